package io.dallabex.emergingtechnology.machines.flywheel;

import io.dallabex.emergingtechnology.EmergingTechnology;
import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.energy.ConsumerEnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.handlers.energy.GeneratorEnergyStorageHandler;
import io.dallabex.emergingtechnology.helpers.EnergyNetworkHelper;
import io.dallabex.emergingtechnology.machines.classes.tile.AnimatedMachineTileBase;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.IAnalysable;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.Arrays;
import java.util.List;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.SimpleComponent;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.model.animation.CapabilityAnimation;
import net.minecraftforge.common.model.animation.IAnimationStateMachine;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Optional.Interface(iface = "li.cil.oc.api.network.SimpleComponent", modid = "opencomputers")
public class FlywheelTileEntity extends AnimatedMachineTileBase implements SimpleComponent, IAnalysable {

  // Rotor speed reached when the store is at full capacity.
  public static final int MAX_RPM = 30000;

  // How often the rotational drag is applied, in ticks.
  private static final int LOSS_INTERVAL = 20;

  // How often throughput is measured, in ticks. The accumulated counters are
  // exposed as an average rate over this window.
  private static final int MONITOR_WINDOW = 10;

  // The energy store. Energy moved in and out is counted for the throughput
  // monitor.
  public EnergyStorageHandler energyHandler = new EnergyStorageHandler(getCapacity(), getTransferRate(), getTransferRate()) {

    @Override
    public void onContentsChanged() {
      // Flag the tile for a client sync before the base handler reacts, so every change to the
      // stored amount reaches the client and the spin state.
      markDirtyClient();
      super.onContentsChanged();
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
      int energy = super.extractEnergy(maxExtract, simulate);
      if (!simulate) {
        // Only real transfers count toward throughput. Simulated probes from neighbours would
        // otherwise inflate the output rate.
        pendingOutput += energy;
      }
      return energy;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
      int energy = super.receiveEnergy(maxReceive, simulate);
      if (!simulate) {
        // As with extraction, simulated inserts are not counted toward input.
        pendingInput += energy;
      }
      return energy;
    }
  };

  public GeneratorEnergyStorageHandler generatorStorageHandler = new GeneratorEnergyStorageHandler(energyHandler);
  public ConsumerEnergyStorageHandler consumerStorageHandler = new ConsumerEnergyStorageHandler(energyHandler);
  private int energy = 0;

  // Throughput accumulators: pending counts energy moved during the current
  // monitoring window, total is the resulting per-window average.
  private int pendingInput = 0;
  private int pendingOutput = 0;
  private int totalInput = 0;
  private int totalOutput = 0;
  private int monitorCount = 0;
  private int lossTick = 0;

  // Set after a spin animation transition fails so the error is logged once
  // rather than every time.
  private boolean animationFailed = false;

  // Energy removed by drag per loss cycle, averaged per tick for the
  // analyser readout.
  private int dragRate = 0;

  public FlywheelTileEntity() {
    initialiseClientAnimator("flywheel");
  }

  @Override
  @SideOnly(Side.CLIENT)
  public double func_145833_n() {
    return 1024.0 * 16.0;
  }

  public static int getCapacity() {
    return EmergingTechnologyConfig.ELECTRICS_MODULE.FLYWHEEL.flywheelCapacity;
  }

  private static int getTransferRate() {
    return EmergingTechnologyConfig.ELECTRICS_MODULE.FLYWHEEL.flywheelTransferRate;
  }

  @Override
  public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
    if (capability == CapabilityEnergy.ENERGY) {
      // Energy is offered on every side, including a null facing. Which handler is returned
      // depends on the side.
      return true;
    }

    if (capability == CapabilityAnimation.ANIMATION_CAPABILITY) {
      return getAnimator() != null;
    }

    return super.hasCapability(capability, facing);
  }

  @Override
  public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
    if (capability == CapabilityEnergy.ENERGY) {
      // The front face only accepts charge. Every other face only supplies it, matching the push
      // in cycle().
      if (facing == this.getFacing()) {
        return CapabilityEnergy.ENERGY.cast(consumerStorageHandler);
      } else {
        return CapabilityEnergy.ENERGY.cast(generatorStorageHandler);
      }
    }

    if (capability == CapabilityAnimation.ANIMATION_CAPABILITY && getAnimator() != null) {
      return CapabilityAnimation.ANIMATION_CAPABILITY.cast(getAnimator());
    }

    return super.getCapability(capability, facing);
  }

  @Override
  public void func_145839_a(NBTTagCompound compound) {
    super.func_145839_a(compound);
    energyHandler.readFromNBT(compound);

    // Storage settings are applied only on the server; the client only
    // updates the spin animation.
    if (field_145850_b == null || !field_145850_b.field_72995_K) {
      energyHandler.setTransferLimits(getTransferRate(), getTransferRate());
      energyHandler.setCapacity(getCapacity());
    }

    // On the client this read carries the synced charge, so the spin state is refreshed from it
    // here.
    if (field_145850_b != null && field_145850_b.field_72995_K) {
      updateSpin();
    }
  }

  private void updateSpin() {
    IAnimationStateMachine animator = getAnimator();
    if (animator == null) {
      return;
    }

    String current = animator.currentState();
    String wanted = getSpinState(current);
    if (wanted.equals(current)) {
      return;
    }

    try {
      // A transition to a state the animation does not define throws. Catching it keeps a bad
      // state from crashing rendering.
      animator.transition(wanted);
    } catch (RuntimeException e) {
      // The transition failed. Keep the current state rather than crash the
      // client.
      if (!animationFailed) {
        animationFailed = true;
        EmergingTechnology.logger.warn("Kinetic Flywheel animation unavailable: " + e.getMessage());
      }
    }
  }

  // The steady spin states, slowest to fastest.
  private static final String[] SPIN_STATES = new String[] { "default", "slow", "medium", "fast" };

  // Speed fractions at which the rotor crosses into the next spin state.
  private static final double[] SPIN_BOUNDARIES = new double[] { 0.50D, 0.85D };

  // Hysteresis band around every threshold. A speed holding right on a
  // boundary must drift clearly past it before the state flips.
  private static final double SPIN_HYSTERESIS = 0.05D;

  // Maps the rotor's angular speed (square root of the stored fill) to a spin
  // state, with hysteresis so the state doesn't flicker at a boundary.
  private String getSpinState(String current) {
    int capacity = energyHandler.getMaxEnergyStored();
    int stored = energyHandler.getEnergyStored();
    // An empty store or a zero capacity means no spin, and this also avoids dividing by zero.
    if (stored <= 0 || capacity <= 0) {
      return SPIN_STATES[0];
    }

    // Speed goes with the square root of the fill. A quarter-full store gives 0.5, which is
    // already "medium".
    double speed = Math.sqrt((double) stored / capacity);

    // The state the speed alone would place the rotor in, 1 (slow) upwards.
    int level = speed < SPIN_BOUNDARIES[0] ? 1 : speed < SPIN_BOUNDARIES[1] ? 2 : 3;
    // An unknown state gives index -1, which is clamped to 0 and treated as still.
    int now = Math.max(0, Arrays.asList(SPIN_STATES).indexOf(current));

    if (now == 0) {
      // Fully still: start spinning once the speed clearly clears zero.
      return speed >= SPIN_HYSTERESIS ? SPIN_STATES[level] : SPIN_STATES[0];
    }

    if (level > now) {
      // Spinning up: once the speed clearly clears the next threshold, or at
      // once when it is more than one state ahead.
      double boundary = SPIN_BOUNDARIES[now - 1];
      return (speed >= boundary + SPIN_HYSTERESIS) || (level - now > 1) ? SPIN_STATES[level] : current;
    }
    if (level < now) {
      // Spinning down: once the speed clearly drops below this state's lower
      // boundary, or at once when it is more than one state behind.
      double boundary = SPIN_BOUNDARIES[now - 2];
      return (speed < boundary - SPIN_HYSTERESIS) || (now - level > 1) ? SPIN_STATES[level] : current;
    }
    return current;
  }

  @Override
  public NBTTagCompound func_189515_b(NBTTagCompound compound) {
    super.func_189515_b(compound);
    energyHandler.writeToNBT(compound);
    return compound;
  }

  @Override
  public void cycle() {
    // Push charge from every face but the front into the network.
    EnergyNetworkHelper.pushToNeighbours(this.func_145831_w(), this.func_174877_v(), energyHandler, getFacing());

    // Spin the rotor down, then snapshot throughput.
    spinDown();
    // The monitor runs after the push, so this cycle's export is counted in the current window.
    updateEnergyMonitor();
  }

  private void spinDown() {
    // Drag is applied once every LOSS_INTERVAL cycles, not on every cycle.
    if (++lossTick < LOSS_INTERVAL) {
      return;
    }
    lossTick = 0;

    int perMille = EmergingTechnologyConfig.ELECTRICS_MODULE.FLYWHEEL.flywheelSpinDownPerMille;
    int stored = energyHandler.getEnergyStored();
    if (perMille <= 0 || stored <= 0) {
      dragRate = 0;
      return;
    }

    // Spin-down bleeds a fixed fraction of the wheel's energy, at least 1.
    long loss = (long) stored * perMille / 1000L;
    // The floor of 1 lets a nearly empty wheel still run down to zero instead of holding a tiny
    // remainder.
    int removed = energyHandler.dissipate(loss < 1L ? 1 : (int) loss);
    // Spreads the loss over the interval, rounded to the nearest whole. 500 removed gives (500 +
    // 10) / 20 = 25 per tick.
    dragRate = (removed + LOSS_INTERVAL / 2) / LOSS_INTERVAL;
  }

  private void updateEnergyMonitor() {
    if (++monitorCount < MONITOR_WINDOW) {
      return;
    }
    // Integer division truncates, so 25 moved over a 10-cycle window reads as 2.
    totalInput = pendingInput / MONITOR_WINDOW;
    totalOutput = pendingOutput / MONITOR_WINDOW;
    pendingInput = 0;
    pendingOutput = 0;
    monitorCount = 0;
  }

  public int getEnergy() {
    return energyHandler.getEnergyStored();
  }

  public int getTotalInput() {
    return totalInput;
  }

  public int getTotalOutput() {
    // Useful export plus the energy lost to drag.
    return totalOutput + dragRate;
  }

  /** Rotor speed in revolutions per minute, scaled to the energy store. */
  public int getRpm() {
    int capacity = energyHandler.getMaxEnergyStored();
    // A zero capacity would divide by zero, so it reports a stopped rotor.
    if (capacity <= 0) {
      return 0;
    }
    // Same square-root curve as the spin states. A quarter-full store reads 15000 rpm.
    return (int) (MAX_RPM * Math.sqrt((double) getEnergy() / capacity));
  }

  @Override
  public void addAnalysis(List<ITextComponent> lines) {
    lines.add(Lang.getAnalyzerRpm(getRpm()));
    // The drag line is shown only while the wheel holds charge.
    if (getEnergy() > 0) {
      lines.add(Lang.getAnalyzerDrag(dragRate));
    }
  }

  public EnumFacing getFacing() {
    // When the tile is not yet in a world, it faces north by default.
    if (field_145850_b == null) {
      return EnumFacing.NORTH;
    }
    return EnumFacing.func_82600_a(func_145832_p());
  }

  private void setEnergy(int quantity) {
    energy = quantity;
  }

  private void setTotalInput(int quantity) {
    totalInput = quantity;
  }

  private void setTotalOutput(int quantity) {
    totalOutput = quantity;
  }

  @Override
  public int getField(EnumTileField field) {
    switch (field) {
      case ENERGY:
        return getEnergy();
      case BATTERYINPUT:
        return getTotalInput();
      case BATTERYOUTPUT:
        return getTotalOutput();
    }
    // Any field this machine does not track reads as 0.
    return 0;
  }

  @Override
  public void setField(EnumTileField field, int value) {
    switch (field) {
      case ENERGY:
        setEnergy(value);
        break;
      case BATTERYINPUT:
        setTotalInput(value);
        break;
      case BATTERYOUTPUT:
        setTotalOutput(value);
        break;
    }
  }

  @Optional.Method(modid = "opencomputers")
  @Override
  public String getComponentName() {
    return "etech_flywheel";
  }

  @SuppressWarnings("unused")
  @Optional.Method(modid = "opencomputers")
  @Callback(doc = "function():int -- Get the energy stored.")
  public Object[] getEnergyStored(Context context, Arguments args) {
    return new Object[] { getEnergy() };
  }

  @SuppressWarnings("unused")
  @Optional.Method(modid = "opencomputers")
  @Callback(doc = "function():int -- Get the rotor speed in revolutions per minute.")
  public Object[] getRpm(Context context, Arguments args) {
    return new Object[] { getRpm() };
  }

}
