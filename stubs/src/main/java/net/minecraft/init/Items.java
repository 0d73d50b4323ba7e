// Stand-in for Minecraft 1.12.2: the vanilla items the project names, plus an ItemBlock for each
// vanilla block in Blocks that has an item form; all registered in ForgeRegistries.ITEMS.
package net.minecraft.init;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    /** Vanilla blocks that have no item form. */
    private static final Set<String> NO_ITEM = new HashSet<String>(Arrays.asList("air", "water", "flowing_water",
            "lava", "flowing_lava", "fire", "lit_furnace", "frosted_ice"));
    /** Vanilla blocks whose item keeps its metadata (variants). */
    private static final Set<String> SUBTYPES = new HashSet<String>(Arrays.asList("stone", "dirt", "red_flower"));

    /** AIR: the item of empty stacks and of blocks without an item */
    public static final Item field_190931_a = item("air", new Item(), "air");
    /** APPLE */
    public static final Item field_151034_e = item("apple", new Item(), "apple");
    /** BUCKET (empty) */
    public static final Item field_151133_ar = item("bucket", new ItemBucket(Blocks.field_150350_a), "bucket").func_77625_d(16);
    /** WATER_BUCKET */
    public static final Item field_151131_as = item("water_bucket", new ItemBucket(Blocks.field_150358_i), "bucketWater");
    /** LAVA_BUCKET */
    public static final Item field_151129_at = item("lava_bucket", new ItemBucket(Blocks.field_150356_k), "bucketLava");
    /** WHEAT_SEEDS */
    public static final Item field_151014_N = item("wheat_seeds", new Item(), "seeds");
    /** WHEAT */
    public static final Item field_151015_O = item("wheat", new Item(), "wheat");
    /** REEDS (sugar cane) */
    public static final Item field_151120_aE = item("reeds", new Item(), "reeds");
    /** MELON (slice) */
    public static final Item field_151127_ba = item("melon", new Item(), "melon");
    /** PUMPKIN_SEEDS */
    public static final Item field_151080_bb = item("pumpkin_seeds", new Item(), "seeds_pumpkin");
    /** MELON_SEEDS */
    public static final Item field_151081_bc = item("melon_seeds", new Item(), "seeds_melon");
    /** ROTTEN_FLESH */
    public static final Item field_151078_bh = item("rotten_flesh", new Item(), "rottenFlesh");
    /** NETHER_WART */
    public static final Item field_151075_bm = item("nether_wart", new Item(), "netherStalkSeeds");
    /** DYE: metadata is the colour, 15 = bone meal */
    public static final Item field_151100_aR = item("dye", new ItemDye(), "dyePowder");
    /** DIAMOND */
    public static final Item field_151045_i = item("diamond", new Item(), "diamond");
    /** REDSTONE (dust) */
    public static final Item field_151137_ax = item("redstone", new Item(), "redstone");
    /** GLOWSTONE_DUST */
    public static final Item field_151114_aO = item("glowstone_dust", new Item(), "yellowDust");
    /** POTATO */
    public static final Item field_151174_bG = item("potato", new Item(), "potato");

    static {
        registerBlockItems();
    }

    private static Item item(String name, Item item, String unlocalizedName) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        item.func_77655_b(unlocalizedName);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    /** One ItemBlock for every block constant in Blocks that has an item form. */
    private static void registerBlockItems() {
        for (Field field : Blocks.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || !Block.class.isAssignableFrom(field.getType())) {
                continue;
            }
            Block block;
            try {
                block = (Block) field.get(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            ResourceLocation name = block == null ? null : block.getRegistryName();
            if (name == null || NO_ITEM.contains(name.func_110623_a()) || Item.BLOCK_TO_ITEM.containsKey(block)) {
                continue;
            }
            // As the game's ItemMultiTexture, a flower is named by its kind: tile.flower2.allium.
            ItemBlock item = !(block instanceof BlockFlower) ? new ItemBlock(block) : new ItemBlock(block) {
                @Override
                public String func_77667_c(ItemStack stack) {
                    BlockFlower.EnumFlowerType kind = BlockFlower.EnumFlowerType.POPPY;
                    for (BlockFlower.EnumFlowerType type : BlockFlower.EnumFlowerType.values()) {
                        kind = type.func_176968_b() == stack.func_77960_j() ? type : kind;
                    }
                    return super.func_77667_c(stack) + "." + kind.func_176610_l();
                }
            };
            item.func_77627_a(SUBTYPES.contains(name.func_110623_a()));
            item.setRegistryName(name);
            ForgeRegistries.ITEMS.register(item);
        }
    }
}
