/*
 * Maps a screen id and a block position to what each side shows. On the server it looks up the
 * tile entity there and wraps it with the player's inventory in a container; on the client it
 * builds the matching screen over the same tile. The two methods run the same switch over the same
 * ids, so each id must pair one tile type with its container on one side and its screen on the
 * other. A machine added here needs a constant, a server case and a client case.
 */
package io.dallabex.emergingtechnology.handlers;

import io.dallabex.emergingtechnology.machines.crossbreeder.CrossbreederContainer;
import io.dallabex.emergingtechnology.machines.crossbreeder.CrossbreederGui;
import io.dallabex.emergingtechnology.machines.crossbreeder.CrossbreederTileEntity;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelContainer;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelGui;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelTileEntity;
import io.dallabex.emergingtechnology.machines.fungal.FungalContainer;
import io.dallabex.emergingtechnology.machines.fungal.FungalGui;
import io.dallabex.emergingtechnology.machines.fungal.FungalTileEntity;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelContainer;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelGui;
import io.dallabex.emergingtechnology.machines.industrialflywheel.IndustrialFlywheelTileEntity;
import io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarmContainer;
import io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarmGui;
import io.dallabex.emergingtechnology.machines.mushroomfarm.MushroomFarmTileEntity;
import io.dallabex.emergingtechnology.machines.sequencer.SequencerContainer;
import io.dallabex.emergingtechnology.machines.sequencer.SequencerGui;
import io.dallabex.emergingtechnology.machines.sequencer.SequencerTileEntity;
import io.dallabex.emergingtechnology.machines.sorter.SorterContainer;
import io.dallabex.emergingtechnology.machines.sorter.SorterGui;
import io.dallabex.emergingtechnology.machines.sorter.SorterTileEntity;
import io.dallabex.emergingtechnology.machines.tank.TankContainer;
import io.dallabex.emergingtechnology.machines.tank.TankGui;
import io.dallabex.emergingtechnology.machines.tank.TankTileEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Opens the machines' screens: the container on the server, the screen over a container of its
 * own on the client. Each block opens its screen by the id below. An id that does not match the
 * tile at the position opens nothing.
 */
public class GuiHandler implements IGuiHandler {

    /**
     * Each id must stay distinct, because two equal constants would give duplicate case labels and
     * the switches below would not compile. These numbers are what gets sent between server and
     * client when a screen opens, so changing one means changing every place that opens that
     * screen.
     */
    public static final int FLYWHEEL = 24;
    public static final int INDUSTRIAL_FLYWHEEL = 25;
    public static final int TANK = 26;
    public static final int MUSHROOM_FARM = 27;
    public static final int SEQUENCER = 28;
    public static final int CROSSBREEDER = 29;
    public static final int FUNGAL = 30;
    public static final int SORTER = 31;

    /**
     * Runs on the server when a player opens a screen; the container returned here is what the
     * server uses for that screen, and null means no screen opens.
     */
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // The tile is read afresh on each call, so a block broken or replaced since the click
        // gives a different tile or a null one.
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        InventoryPlayer inventory = player.field_71071_by;

        // Every case checks the tile's type before casting: a null tile, or a tile of another
        // machine, fails instanceof and yields null instead of a ClassCastException.
        switch (id) {
        case FLYWHEEL:
            return tile instanceof FlywheelTileEntity ? new FlywheelContainer(inventory, (FlywheelTileEntity) tile) : null;
        case INDUSTRIAL_FLYWHEEL:
            // instanceof also accepts subclasses, so a tile type that extends one listed here
            // would pass that case too.
            return tile instanceof IndustrialFlywheelTileEntity ? new IndustrialFlywheelContainer(inventory, (IndustrialFlywheelTileEntity) tile) : null;
        case TANK:
            return tile instanceof TankTileEntity ? new TankContainer(inventory, (TankTileEntity) tile) : null;
        case MUSHROOM_FARM:
            return tile instanceof MushroomFarmTileEntity ? new MushroomFarmContainer(inventory, (MushroomFarmTileEntity) tile) : null;
        case SEQUENCER:
            return tile instanceof SequencerTileEntity ? new SequencerContainer(inventory, (SequencerTileEntity) tile) : null;
        case CROSSBREEDER:
            return tile instanceof CrossbreederTileEntity ? new CrossbreederContainer(inventory, (CrossbreederTileEntity) tile) : null;
        case FUNGAL:
            return tile instanceof FungalTileEntity ? new FungalContainer(inventory, (FungalTileEntity) tile) : null;
        case SORTER:
            return tile instanceof SorterTileEntity ? new SorterContainer(inventory, (SorterTileEntity) tile) : null;
        // Ids not listed here open nothing.
        default:
            return null;
        }
    }

    /**
     * Must accept the same ids and tile types as the server method, since each screen built here
     * is paired with the container built there.
     */
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        InventoryPlayer inventory = player.field_71071_by;

        switch (id) {
        case FLYWHEEL:
            return tile instanceof FlywheelTileEntity ? new FlywheelGui(inventory, (FlywheelTileEntity) tile) : null;
        case INDUSTRIAL_FLYWHEEL:
            return tile instanceof IndustrialFlywheelTileEntity ? new IndustrialFlywheelGui(inventory, (IndustrialFlywheelTileEntity) tile) : null;
        case TANK:
            return tile instanceof TankTileEntity ? new TankGui(inventory, (TankTileEntity) tile) : null;
        case MUSHROOM_FARM:
            return tile instanceof MushroomFarmTileEntity ? new MushroomFarmGui(inventory, (MushroomFarmTileEntity) tile) : null;
        case SEQUENCER:
            return tile instanceof SequencerTileEntity ? new SequencerGui(inventory, (SequencerTileEntity) tile) : null;
        case CROSSBREEDER:
            return tile instanceof CrossbreederTileEntity ? new CrossbreederGui(inventory, (CrossbreederTileEntity) tile) : null;
        case FUNGAL:
            return tile instanceof FungalTileEntity ? new FungalGui(inventory, (FungalTileEntity) tile) : null;
        case SORTER:
            return tile instanceof SorterTileEntity ? new SorterGui(inventory, (SorterTileEntity) tile) : null;
        default:
            return null;
        }
    }
}
