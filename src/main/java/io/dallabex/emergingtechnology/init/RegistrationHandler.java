/*
 * Registers the mod's blocks, tile entity classes and items through Forge's registry events,
 * filling the ModBlocks and ModItems fields as it goes. registerBlocks passes each machine and
 * aquaponic block through machine(), which records it in BLOCKS_WITH_ITEMS, and registers that
 * list in one call. It then builds and registers the eight hybrid crops, which are kept out of the
 * list, and ends by registering the tile entity classes. registerItems relies on that shared list
 * and on the crop fields: it gives every listed block an ItemBlock, then builds and registers the
 * seeds, produce, materials and tools.
 */
package io.dallabex.emergingtechnology.init;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.block.crops.HybridCrop;
import io.dallabex.emergingtechnology.item.ItemBase;
import io.dallabex.emergingtechnology.item.hydroponics.HybridSeed;
import io.dallabex.emergingtechnology.item.synthetics.SyringeItemBase;
import io.dallabex.emergingtechnology.item.utility.Analyzer;
import io.dallabex.emergingtechnology.machines.classes.block.MachineBase;
import io.dallabex.emergingtechnology.machines.crossbreeder.Crossbreeder;
import io.dallabex.emergingtechnology.machines.crossbreeder.CrossbreederTileEntity;
import io.dallabex.emergingtechnology.machines.flywheel.Flywheel;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelTileEntity;
import io.dallabex.emergingtechnology.machines.fungal.Fungal;
import io.dallabex.emergingtechnology.machines.fungal.FungalTileEntity;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheel;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelCasing;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelInput;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelOutput;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelPortTileEntity;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelRotor;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelRotorTileEntity;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelTileEntity;
import io.dallabex.emergingtechnology.machines.insectfarm.InsectFarm;
import io.dallabex.emergingtechnology.machines.insectfarm.InsectFarmTileEntity;
import io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarm;
import io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarmTileEntity;
import io.dallabex.emergingtechnology.machines.optimiser.Optimiser;
import io.dallabex.emergingtechnology.machines.optimiser.OptimiserTileEntity;
import io.dallabex.emergingtechnology.machines.sequencer.Sequencer;
import io.dallabex.emergingtechnology.machines.sequencer.SequencerTileEntity;
import io.dallabex.emergingtechnology.machines.sorter.Sorter;
import io.dallabex.emergingtechnology.machines.sorter.SorterTileEntity;
import io.dallabex.emergingtechnology.machines.speaker.Speaker;
import io.dallabex.emergingtechnology.machines.speaker.SpeakerTileEntity;
import io.dallabex.emergingtechnology.machines.tank.Tank;
import io.dallabex.emergingtechnology.machines.tank.TankTileEntity;
import io.dallabex.emergingtechnology.machines.watercistern.WaterCistern;
import io.dallabex.emergingtechnology.machines.watercistern.WaterCisternTileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Registers the blocks with their tile entities, then the items, block items included. Forge
 * fires the block event before the item event, so the seeds can name their crops.
 */
@Mod.EventBusSubscriber(modid = EmergingTechnology.MODID)
public class RegistrationHandler {

    /** Blocks that get an item form; crops are planted from their seeds instead. */
    private static final List<Block> BLOCKS_WITH_ITEMS = new ArrayList<>();

    /**
     * Every machine() call must come before the registerAll that reads BLOCKS_WITH_ITEMS. A block
     * recorded after that call would still get an ItemBlock in registerItems, but its block would
     * never be registered.
     */
    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // Empties the list first, so if the event fires again no block is recorded twice.
        // Otherwise registerItems would build two ItemBlocks under one registry name.
        BLOCKS_WITH_ITEMS.clear();

        // machine() records the block and returns it, so one expression both sets the ModBlocks
        // field and queues the block for an ItemBlock. The order of these calls is the order in
        // which blocks are registered and their ItemBlocks are created.
        ModBlocks.flywheel = machine(new Flywheel());
        ModBlocks.industrialflywheel = machine(new IndustrialFlywheel());
        ModBlocks.industrialflywheelcasing = machine(new IndustrialFlywheelCasing());
        ModBlocks.industrialflywheelrotor = machine(new IndustrialFlywheelRotor());
        ModBlocks.industrialflywheelinput = machine(new IndustrialFlywheelInput());
        ModBlocks.industrialflywheeloutput = machine(new IndustrialFlywheelOutput());
        ModBlocks.optimiser = machine(new Optimiser());
        ModBlocks.speaker = machine(new Speaker());
        ModBlocks.sequencer = machine(new Sequencer());
        ModBlocks.crossbreeder = machine(new Crossbreeder());
        ModBlocks.mushroomfarm = machine(new MushroomFarm());
        ModBlocks.watercistern = machine(new WaterCistern());
        ModBlocks.tank = machine(new Tank());
        ModBlocks.smartsorter = machine(new Sorter());
        ModBlocks.fungalbioreactor = machine(new Fungal());
        ModBlocks.insectfarm = machine(new InsectFarm());

        // The aquaponic parts are plain blocks, so that JEI's page for them has real stacks.
        ModBlocks.aquaponic = machine(new MachineBase(Material.field_151573_f, "aquaponic"));
        // Each aquaponic part is a bare MachineBase with only a material and a name. None of the
        // five appears in registerTileEntities, so they have no tile entity.
        ModBlocks.aquaponicbase = machine(new MachineBase(Material.field_151573_f, "aquaponicbase"));
        ModBlocks.aquaponicport = machine(new MachineBase(Material.field_151573_f, "aquaponicport"));
        ModBlocks.aquaponicblock = machine(new MachineBase(Material.field_151573_f, "aquaponicblock"));
        ModBlocks.aquaponicglass = machine(new MachineBase(Material.field_151573_f, "aquaponicglass"));

        // toArray takes a snapshot of the list as it stands, so this registers exactly the blocks
        // recorded above. The crops are not in it yet.
        event.getRegistry().registerAll(BLOCKS_WITH_ITEMS.toArray(new Block[0]));

        // The suppliers are read when a crop drops, long after the items exist.
        ModBlocks.tomatocrop = new HybridCrop("tomatocrop", () -> ModItems.tomatoseeds, () -> ModItems.tomato);
        // The ModItems fields these lambdas read are still null at this point. registerItems
        // assigns them, and nothing here calls the suppliers.
        ModBlocks.cucumbercrop = new HybridCrop("cucumbercrop", () -> ModItems.cucumberseeds, () -> ModItems.cucumber);
        ModBlocks.corncrop = new HybridCrop("corncrop", () -> ModItems.cornseeds, () -> ModItems.corn);
        ModBlocks.ricecrop = new HybridCrop("ricecrop", () -> ModItems.riceseeds, () -> ModItems.rice);
        ModBlocks.onioncrop = new HybridCrop("onioncrop", () -> ModItems.onionseeds, () -> ModItems.onion);
        ModBlocks.strawberrycrop = new HybridCrop("strawberrycrop", () -> ModItems.strawberryseeds, () -> ModItems.strawberry);
        ModBlocks.grapecrop = new HybridCrop("grapecrop", () -> ModItems.grapeseeds, () -> ModItems.grapes);
        ModBlocks.chilipeppercrop = new HybridCrop("chilipeppercrop", () -> ModItems.chilipepperseeds, () -> ModItems.chilipepper);

        // The crops are registered on their own because they never pass through machine(). A crop
        // left out here would stay unregistered, even though its seed still refers to it.
        event.getRegistry().registerAll(ModBlocks.tomatocrop, ModBlocks.cucumbercrop, ModBlocks.corncrop,
                ModBlocks.ricecrop, ModBlocks.onioncrop, ModBlocks.strawberrycrop, ModBlocks.grapecrop,
                ModBlocks.chilipeppercrop);

        // Tile entity classes are registered last, once every block in this event is registered.
        registerTileEntities();
    }

    /**
     * This method needs registerBlocks to have run first. Otherwise BLOCKS_WITH_ITEMS would be
     * empty and every HybridSeed would receive a null crop.
     */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Only blocks that passed through machine() get an item form. That covers all machines and
        // the five aquaponic parts, and no crops.
        for (Block block : BLOCKS_WITH_ITEMS) {
            // The ItemBlock reuses its block's registry name, so the item and the block share one
            // id. Two blocks with the same name would give two items with the same name.
            Item item = new ItemBlock(block).setRegistryName(block.getRegistryName());
            event.getRegistry().register(item);
        }

        // Seeds take the crop block itself rather than a supplier, so they can only be built after
        // registerBlocks has set these ModBlocks fields.
        ModItems.tomatoseeds = new HybridSeed("tomatoseeds", ModBlocks.tomatocrop);
        ModItems.cucumberseeds = new HybridSeed("cucumberseeds", ModBlocks.cucumbercrop);
        ModItems.cornseeds = new HybridSeed("cornseeds", ModBlocks.corncrop);
        ModItems.riceseeds = new HybridSeed("riceseeds", ModBlocks.ricecrop);
        ModItems.onionseeds = new HybridSeed("onionseeds", ModBlocks.onioncrop);
        ModItems.strawberryseeds = new HybridSeed("strawberryseeds", ModBlocks.strawberrycrop);
        ModItems.grapeseeds = new HybridSeed("grapeseeds", ModBlocks.grapecrop);
        ModItems.chilipepperseeds = new HybridSeed("chilipepperseeds", ModBlocks.chilipeppercrop);

        // The produce is built after the seeds without harm, because the crops reach these items
        // only through suppliers.
        ModItems.tomato = new ItemBase("tomato");
        ModItems.cucumber = new ItemBase("cucumber");
        ModItems.corn = new ItemBase("corn");
        ModItems.rice = new ItemBase("rice");
        ModItems.onion = new ItemBase("onion");
        ModItems.strawberry = new ItemBase("strawberry");
        ModItems.grapes = new ItemBase("grapes");
        ModItems.chilipepper = new ItemBase("chilipepper");

        // Plain items are built from a name alone. Only the empty syringe and the analyzer use
        // their own classes.
        ModItems.plantsample = new ItemBase("plantsample");
        ModItems.testtube = new ItemBase("testtube");
        ModItems.biomass = new ItemBase("biomass");
        ModItems.shreddedplant = new ItemBase("shreddedplant");
        ModItems.shreddedstarch = new ItemBase("shreddedstarch");
        ModItems.shreddedpaper = new ItemBase("shreddedpaper");
        ModItems.insectlarvae = new ItemBase("insectlarvae");
        ModItems.insectmeal = new ItemBase("insectmeal");
        ModItems.insectfrass = new ItemBase("insectfrass");
        ModItems.mycoprotein = new ItemBase("mycoprotein");
        ModItems.seasalt = new ItemBase("seasalt");
        ModItems.emptysyringe = new SyringeItemBase("emptysyringe");
        ModItems.analyzer = new Analyzer();

        // Every ModItems field set above is registered in this one call. A new item that is
        // assigned but left out here would exist in ModItems and never reach the registry.
        event.getRegistry().registerAll(
                ModItems.tomatoseeds, ModItems.cucumberseeds, ModItems.cornseeds, ModItems.riceseeds,
                ModItems.onionseeds, ModItems.strawberryseeds, ModItems.grapeseeds, ModItems.chilipepperseeds,
                ModItems.tomato, ModItems.cucumber, ModItems.corn, ModItems.rice,
                ModItems.onion, ModItems.strawberry, ModItems.grapes, ModItems.chilipepper,
                ModItems.plantsample, ModItems.testtube, ModItems.biomass, ModItems.shreddedplant,
                ModItems.shreddedstarch, ModItems.shreddedpaper, ModItems.insectlarvae, ModItems.insectmeal,
                ModItems.insectfrass, ModItems.mycoprotein, ModItems.seasalt, ModItems.emptysyringe,
                ModItems.analyzer);
    }

    /**
     * Returns the block it is given, unchanged, so recording and assignment happen in one
     * expression.
     */
    private static Block machine(Block block) {
        BLOCKS_WITH_ITEMS.add(block);
        return block;
    }

    /**
     * Registers fourteen tile entity classes, each under its own name. The names mostly match the
     * block names, though the sorter's is "smartsorter" and one port class covers
     * "industrialflywheelport".
     */
    private static void registerTileEntities() {
        tile(FlywheelTileEntity.class, "flywheel");
        tile(IndustrialFlywheelTileEntity.class, "industrialflywheel");
        tile(IndustrialFlywheelRotorTileEntity.class, "industrialflywheelrotor");
        tile(IndustrialFlywheelPortTileEntity.class, "industrialflywheelport");
        tile(OptimiserTileEntity.class, "optimiser");
        tile(SpeakerTileEntity.class, "speaker");
        tile(SequencerTileEntity.class, "sequencer");
        tile(CrossbreederTileEntity.class, "crossbreeder");
        tile(MushroomFarmTileEntity.class, "mushroomfarm");
        tile(WaterCisternTileEntity.class, "watercistern");
        tile(TankTileEntity.class, "tank");
        tile(SorterTileEntity.class, "smartsorter");
        tile(FungalTileEntity.class, "fungalbioreactor");
        tile(InsectFarmTileEntity.class, "insectfarm");
    }

    private static void tile(Class<? extends TileEntity> type, String name) {
        // The id is the mod id plus the given name. Renaming an entry changes the id under which
        // that tile entity is saved and looked up.
        GameRegistry.registerTileEntity(type, new ResourceLocation(EmergingTechnology.MODID, name));
    }
}
