/*
 * Grows crops in mushroom farms placed by a player. farm places a farm, sets its light level and
 * inserts a culture, and grow counts ticks until the output count changes while topping up energy
 * and water each tick, as a cable and pipe would. The tests compare growth in darkness and full
 * light and read the screen and the client block state, check the tint taken from another mod's
 * mushroom texture, and check that a full output holds a grown crop without using energy. host and
 * player are field initialisers, so each test gets a fresh world.
 */
package io.dallabex.emergingtechnology.machines.mushroomfarm;

import static io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarmTileEntity.SLOT_CULTURE;
import static io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarmTileEntity.SLOT_OUTPUT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.init.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

public class MushroomFarmTest {

    private final Host host = Host.boot();
    private final EntityPlayerMP player = host.player("Steve", new BlockPos(0, 64, -2));

    private TileEntity farm(BlockPos pos, int light, ItemStack culture) {
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.mushroomfarm)));
        // Light is set per position, so two farms in one world can grow under different light
        // levels.
        host.world.setLight(pos, light);
        TileEntity tile = host.world.func_175625_s(pos);
        // The insert result is ignored, so a culture the slot refuses leaves the farm empty with
        // no error.
        items(tile).insertItem(SLOT_CULTURE, culture, false);
        return tile;
    }

    private static IItemHandler items(TileEntity tile) {
        return tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }

    // Ticks until the output changes, topped up as a cable and a pipe would.
    private int grow(TileEntity tile, int limit) {
        int ticks = 0;
        // The count before growing is the reference, so the loop ends on any change, not only on a
        // slot going from empty to full.
        int before = items(tile).getStackInSlot(SLOT_OUTPUT).func_190916_E();
        // The limit check keeps a farm that never produces from looping forever; it then returns
        // limit.
        while (items(tile).getStackInSlot(SLOT_OUTPUT).func_190916_E() == before && ticks < limit) {
            tile.getCapability(CapabilityEnergy.ENERGY, null).receiveEnergy(1000, false);
            tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null)
                    .fill(new FluidStack(FluidRegistry.WATER, 100), true);
            host.tick(1);
            ticks++;
        }
        return ticks;
    }

    @Test
    public void redCultureGrowsSlowerInLightWithSpeedOnScreen() {
        BlockPos dark = new BlockPos(0, 64, 0);
        BlockPos lit = new BlockPos(2, 64, 0);
        TileEntity darkFarm = farm(dark, 0, new ItemStack(Blocks.field_150337_Q));
        TileEntity litFarm = farm(lit, 15, new ItemStack(Blocks.field_150337_Q));

        // A simulated insert of another block into the filled culture slot hands the 1 item back
        // and changes nothing.
        assertEquals(1, items(darkFarm).insertItem(SLOT_CULTURE, new ItemStack(Blocks.field_150346_d), true).func_190916_E());

        assertEquals(200, grow(darkFarm, 2000));
        ItemStack crop = items(darkFarm).getStackInSlot(SLOT_OUTPUT);
        assertEquals(Item.func_150898_a(Blocks.field_150337_Q), crop.func_77973_b());
        // One finished cycle adds the configured yield, starting from an empty output.
        assertEquals(EmergingTechnologyConfig.HYDROPONICS_MODULE.MUSHROOMFARM.mushroomFarmYield, crop.func_190916_E());

        host.rightClick(player, lit, EnumFacing.UP);
        host.tick(1);
        // Each line is position, colour and text, and the whole line must match.
        assertTrue(host.draw(host.screen(player)).contains("134,99 #DE4A35 Light 15: 25% speed"));
        // The block shows the growth on the client.
        assertEquals(MushroomFarm.Crop.RED1, ModBlocks.mushroomfarm.func_176221_a(host.client.func_180495_p(lit), host.client, lit)
                .func_177229_b(MushroomFarm.CROP));
        // Worked: at 25% speed the 200 ticks a dark farm needs become 200 / 0.25 = 800.
        assertEquals(800, grow(litFarm, 2000));
    }

    @Test
    public void otherModsMushroomGrowsTintedFromItsTexture() {
        BlockPos pos = new BlockPos(0, 64, 0);
        TileEntity tile = farm(pos, 0, new ItemStack(Item.func_150898_a(OtherMushroomMod.glowshroom)));
        host.tick(1);
        // The blue texture (0x2040C0), brightened, tints the client's model.
        assertEquals(0x2B55FF, Minecraft.func_71410_x().func_184125_al()
                .func_186724_a(host.client.func_180495_p(pos), host.client, pos, 0));
        // Up to 400 ticks are given, twice what a dark farm needed for red culture.
        grow(tile, 400);
        assertEquals(2, items(tile).getStackInSlot(SLOT_OUTPUT).func_190916_E());
    }

    @Test
    public void aFullOutputHoldsTheGrownCropWithoutUsingEnergy() {
        TileEntity tile = farm(new BlockPos(0, 64, 0), 0, new ItemStack(Blocks.field_150338_P, 5));
        IItemHandler items = items(tile);
        // The culture slot gives nothing to an outside extract.
        assertTrue(items.extractItem(SLOT_CULTURE, 1, false).func_190926_b());
        ItemStack brown = new ItemStack(Blocks.field_150338_P, 63);
        // The output slot refuses all 63 mushrooms from outside.
        assertEquals(63, items.insertItem(SLOT_OUTPUT, brown, false).func_190916_E());

        ((MushroomFarmTileEntity) tile).itemHandler.setStackInSlot(SLOT_OUTPUT, brown);
        // 205 ticks is past the 200 a dark farm needs, so the crop is grown; with a yield of 2, 63
        // + 2 = 65 would pass 64, so it stays in the farm.
        grow(tile, 205);
        int energy = tile.getCapability(CapabilityEnergy.ENERGY, null).getEnergyStored();
        host.tick(5);
        // Stored energy is the same after five ticks, so a farm holding a finished crop spends
        // nothing while it waits.
        assertEquals(energy, tile.getCapability(CapabilityEnergy.ENERGY, null).getEnergyStored());
        assertEquals(63, items.extractItem(SLOT_OUTPUT, 64, false).func_190916_E());
        host.tick(1);
        // Once the output is emptied, one tick releases the held crop of 2.
        assertEquals(2, items.getStackInSlot(SLOT_OUTPUT).func_190916_E());
    }
}
