/*
 * Tile entity for a flywheel port. It keeps the position of its controller, given from outside
 * through setController, and checks that link again on every lookup. Energy is offered only on the
 * port's facing side, or when no side is given. Energy calls pass to the controller: input ports
 * receive and output ports extract. When there is no valid controller, every energy call returns
 * 0. addAnalysis reports whether the link currently holds.
 */
package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.handlers.FlowMeter;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.machines.classes.tile.IAnalysable;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;

public class IndustrialFlywheelPortTileEntity extends TileEntity implements IAnalysable {

    @Nullable
    private BlockPos controllerPos = null;

    private final PortEnergyHandler energyHandler = new PortEnergyHandler();

    public void setController(BlockPos controller) {
        this.controllerPos = controller;
    }

    @Nullable
    public BlockPos getControllerPos() {
        return this.controllerPos;
    }

    @Nullable
    public IndustrialFlywheelTileEntity getController() {

        // Returns null when the port is unlinked, when it has no world, or when the world check on
        // controllerPos fails. In those cases the tile lookup below is skipped.
        if (this.controllerPos == null || this.field_145850_b == null || !this.field_145850_b.func_175667_e(this.controllerPos)) {
            return null;
        }

        TileEntity tile = this.field_145850_b.func_175625_s(this.controllerPos);

        // If the block at the stored position is no longer a flywheel controller, for example
        // because it was replaced, the link counts as broken.
        if (!(tile instanceof IndustrialFlywheelTileEntity)) {
            return null;
        }

        IndustrialFlywheelTileEntity controller = (IndustrialFlywheelTileEntity) tile;

        // A found controller is still refused if it has been invalidated, if it is not formed, or
        // if it no longer lists this port's position. A stale link therefore gives null.
        if (controller.func_145837_r() || !controller.isFormed() || !controller.hasPort(this.field_174879_c)) {
            return null;
        }

        return controller;
    }

    public boolean isInput() {
        // The port's role comes only from its block's class, so any port that is not
        // IndustrialFlywheelInput acts as an output.
        return func_145838_q() instanceof IndustrialFlywheelInput;
    }

    public EnumFacing getFacing() {

        if (this.field_145850_b == null) {
            return EnumFacing.NORTH;
        }

        return EnumFacing.func_82600_a(func_145832_p());
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {

        // hasCapability and getCapability use the same side test, so they must change together.
        // Other sides and other capabilities fall through to the base class.
        if (capability == CapabilityEnergy.ENERGY && (facing == null || facing == getFacing())) {
            return true;
        }

        return super.hasCapability(capability, facing);
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {

        if (capability == CapabilityEnergy.ENERGY && (facing == null || facing == getFacing())) {
            return CapabilityEnergy.ENERGY.cast(this.energyHandler);
        }

        return super.getCapability(capability, facing);
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // A new tile is made only when the block itself changes. A state change on the same block
        // keeps this tile and its controller link.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    public void addAnalysis(List<ITextComponent> lines) {
        lines.add(Lang.getAnalyzerPort(getController() != null));
    }

    /**
     * Thin energy proxy for a port. It stores nothing itself: the flywheel
     * controller owns the energy buffer, and this capability passes energy
     * into (input ports) or out of (output ports) the controller.
     */
    private class PortEnergyHandler extends EnergyStorageHandler {

        PortEnergyHandler() {
            // The proxy's own capacity is 0; real amounts come from the controller.
            super(0);
        }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {

            // Output ports refuse to receive. For input ports, the amount limit and simulate
            // handling are left to receiveFromPort on the controller.
            if (!isInput()) {
                return 0;
            }

            IndustrialFlywheelTileEntity controller = getController();

            return controller == null ? 0 : controller.receiveFromPort(maxReceive, simulate);
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {

            // Mirror of receiveEnergy: input ports refuse to extract, and output ports defer to
            // extractFromPort on the controller.
            if (isInput()) {
                return 0;
            }

            IndustrialFlywheelTileEntity controller = getController();

            return controller == null ? 0 : controller.extractFromPort(maxExtract, simulate);
        }

        @Override
        public int getEnergyStored() {
            // Every port linked to one controller reports the same stored and maximum values,
            // because these come from the shared buffer.
            IndustrialFlywheelTileEntity controller = getController();
            return controller == null ? 0 : controller.getEnergy();
        }

        @Override
        public int getMaxEnergyStored() {
            IndustrialFlywheelTileEntity controller = getController();
            return controller == null ? 0 : controller.getCapacity();
        }

        @Override
        public boolean canReceive() {
            // canReceive and canExtract follow only the port's role. An unlinked input port still
            // claims it can receive, but receiveEnergy returns 0.
            return isInput();
        }

        @Override
        public boolean canExtract() {
            return !isInput();
        }

        @Override
        public FlowMeter getMeter() {
            IndustrialFlywheelTileEntity controller = getController();
            // While linked, flow through any port is counted on the controller's single meter. An
            // unlinked port uses its own meter.
            return controller == null ? super.getMeter() : controller.energyHandler.getMeter();
        }
    }
}
