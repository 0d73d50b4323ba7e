package io.dallabex.emergingtechnology.machines;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.helpers.AnalyzerHelper;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModFluids;
import io.dallabex.emergingtechnology.machines.flywheel.FlywheelTileEntity;

import net.minecraft.block.Block;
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

import org.junit.jupiter.api.Test;

import standin.Computer;
import standin.Host;

public class OpenComputersTest {

    // Over the top and middle bars of a 175x165 screen.
    private static final int BAR_X = (Host.WIDTH - 175) / 2 + 131;
    private static final int TOP_BAR_Y = (Host.HEIGHT - 165) / 2 + 8;
    private static final int MIDDLE_BAR_Y = TOP_BAR_Y + 12;

    private Host host;
    private EntityPlayerMP player;

    private TileEntity place(Block block, BlockPos pos) {
        host.place(player, pos, new ItemStack(Item.func_150898_a(block)));
        return host.world.func_175625_s(pos);
    }

    /** Opens the screen at pos, drawn with the mouse at x, y. */
    private String screen(BlockPos pos, int x, int y) {
        host.rightClick(player, pos, EnumFacing.UP);
        host.tick(1);
        return String.join("\n", host.draw(host.screen(player), x, y));
    }

    private static Object call(TileEntity tile, String method, Object... args) {
        return Computer.call(tile, method, args)[0];
    }

    private static void shows(String screen, Object... parts) {
        String text = "";
        for (Object part : parts) {
            text += part;
        }
        assertTrue(screen.contains(text), screen);
    }

    @Test
    public void callbacksAnswerAsTheScreensShow() {
        host = Host.boot();
        player = host.player("Steve", new BlockPos(0, 64, -3));

        TileEntity speaker = place(ModBlocks.speaker, new BlockPos(0, 64, 0));
        host.chat(player, "hello");
        host.tick(1);
        shows(host.messages(player).toString(), "<Speaker> ", call(speaker, "ask", "hello"), "]");
        assertArrayEquals(new Object[] { null }, Computer.call(speaker, "ask", "goodbye"));

        BlockPos wheelPos = new BlockPos(3, 64, 0);
        FlywheelTileEntity wheel = (FlywheelTileEntity) place(ModBlocks.flywheel, wheelPos);
        wheel.getCapability(CapabilityEnergy.ENERGY, wheel.getFacing()).receiveEnergy(3000, false);
        String shown = screen(wheelPos, BAR_X, TOP_BAR_Y);
        shows(shown, "Speed: ", AnalyzerHelper.formatNumber((Integer) call(wheel, "getRpm")), " rpm");
        shows(shown, " ", call(wheel, "getEnergyStored"), " / ");

        BlockPos farmPos = new BlockPos(6, 64, 0);
        TileEntity farm = place(ModBlocks.mushroomfarm, farmPos);
        farm.getCapability(CapabilityEnergy.ENERGY, EnumFacing.UP).receiveEnergy(5000, false);
        farm.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)
                .fill(new FluidStack(FluidRegistry.WATER, 3000), true);
        farm.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP)
                .insertItem(0, new ItemStack(Blocks.field_150338_P), false);
        host.world.setLight(farmPos, 12);
        host.tick(40);
        String water = screen(farmPos, BAR_X, TOP_BAR_Y);
        shows(water, "Light ", call(farm, "getLightLevel"), ": ", call(farm, "getGrowthSpeed"), "% speed");
        shows(water, " ", call(farm, "getWater"), " / 8000");
        String energy = screen(farmPos, BAR_X, MIDDLE_BAR_Y);
        shows(energy, " ", call(farm, "getEnergyStored"), " / 10000");
        assertTrue((Integer) call(farm, "getProgress") > 0);
    }

    @Test
    public void otherMachinesReportWhatTheyShow() {
        host = Host.boot();
        player = host.player("Steve", new BlockPos(0, 64, -3));

        BlockPos cisternPos = new BlockPos(0, 64, 0);
        TileEntity cistern = place(ModBlocks.watercistern, cisternPos);
        cistern.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.NORTH)
                .fill(new FluidStack(FluidRegistry.WATER, 1500), true);
        host.rightClick(player, cisternPos, EnumFacing.UP);
        assertEquals("Water: " + AnalyzerHelper.formatNumber((Integer) call(cistern, "getWaterLevel")) + " / "
                + AnalyzerHelper.formatNumber((Integer) call(cistern, "getMaxWaterLevel")) + " mB",
                host.messages(player).get(0));

        BlockPos breederPos = new BlockPos(3, 64, 0);
        TileEntity breeder = place(ModBlocks.crossbreeder, breederPos);
        breeder.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP)
                .fill(new FluidStack(ModFluids.NUTRIENT, 1500), true);
        String nutrient = screen(breederPos, BAR_X, TOP_BAR_Y);
        shows(nutrient, " ", call(breeder, "getNutrient"), " / 4000");
        shows(nutrient, "Put in two plant samples");
        assertEquals("none", call(breeder, "getLastResult"));

        BlockPos controllerPos = new BlockPos(6, 64, 0);
        TileEntity controller = place(ModBlocks.industrialflywheel, controllerPos);
        host.tick(40);
        String status = screen(controllerPos, -1, -1);
        assertEquals(false, call(controller, "isFormed"));
        shows(status, "Speed: ", call(controller, "getRpm"), " rpm");
        shows(status, "No rotor in the middle");
    }
}
