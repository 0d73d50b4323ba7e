package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.handlers.energy.EnergyStorageHandler;
import io.dallabex.emergingtechnology.helpers.AnalyzerHelper;
import io.dallabex.emergingtechnology.helpers.StructureEffects;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.IAnalysable;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.ArrayList;
import java.util.List;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.SimpleComponent;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerChunkMapEntry;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Without OpenComputers loaded, the interface and the methods marked Optional.Method are stripped.
 */
@Optional.Interface(iface = "li.cil.oc.api.network.SimpleComponent", modid = "opencomputers")
public class IndustrialFlywheelTileEntity extends MachineTileBase implements SimpleComponent, IAnalysable {

  // The revolutions per minute the rotor reports at a full charge. The reading
  // below is this scaled by the square root of the charge fraction.
  public static final int MAX_RPM = 16000;

  // The results of a structure check: not yet checked, complete, rotor missing,
  // a wrong block in the shell, or part of the cube unloaded.
  public static final int STATUS_UNCHECKED = 0;
  public static final int STATUS_FORMED = 1;
  public static final int STATUS_NO_ROTOR = 2;
  public static final int STATUS_WRONG_BLOCK = 3;
  public static final int STATUS_UNLOADED = 4;

  // Ticks between two structure checks.
  private static final int CHECK_INTERVAL = 20;

  // Ticks between two serves of friction.
  private static final int LOSS_INTERVAL = 20;

  // Ticks between two reports of the stored energy to nearby players.
  private static final int SYNC_INTERVAL = 10;

  // The throughput readouts average over this many ticks at a time.
  private static final int MONITOR_WINDOW = 10;

  // The oredict id of "blockGlass", resolved on first use.
  private static int glassOreId = -1;

  public EnergyStorageHandler energyHandler = new EnergyStorageHandler(getConfiguredCapacity(), getConfiguredRate(),
      getConfiguredRate()) {
    @Override
    public void onContentsChanged() {
      // Only a flag is set here. cycle marks the tile dirty at most once per tick however many
      // transfers happen.
      contentsChanged = true;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
      int received = super.receiveEnergy(maxReceive, simulate);
      if (!simulate) {
        // Counts every real transfer through the handler, not just port transfers, for the
        // averaged input readout.
        pendingInput += received;
      }
      return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
      int extracted = super.extractEnergy(maxExtract, simulate);
      if (!simulate) {
        pendingOutput += extracted;
      }
      return extracted;
    }
  };

  private int status = STATUS_UNCHECKED;

  private BlockPos problem = BlockPos.field_177992_a;

  private int inputCount = 0;

  private int outputCount = 0;

  private final List<BlockPos> inputPorts = new ArrayList<>();

  private final List<BlockPos> outputPorts = new ArrayList<>();

  private int checkTick = 0;

  private int lossTick = 0;

  private int syncTick = 0;

  private int receivedThisTick = 0;

  private int extractedThisTick = 0;

  private boolean contentsChanged = false;

  /**
   * -1 never matches a real reading, so the first sync always goes out. Status starts at 0, so
   * that first sync is a full update.
   */
  private int lastSyncedEnergy = -1;

  private int lastSyncedStatus = -1;

  // Energy moved through the handler since the last monitor update, and the
  // averaged per-tick rates shown to the player.
  private int pendingInput = 0;

  private int pendingOutput = 0;

  private int totalInput = 0;

  private int totalOutput = 0;

  private int monitorCount = 0;

  // Friction served on the last spin-down, per tick.
  private int dragRate = 0;

  // Whether the structure was complete on the last check, so the formed effect
  // plays only when it becomes complete.
  private boolean wasFormed = false;

  public static int getConfiguredCapacity() {
    return EmergingTechnologyConfig.ELECTRICS_MODULE.INDUSTRIALFLYWHEEL.industrialFlywheelCapacity;
  }

  public static int getConfiguredRate() {
    return EmergingTechnologyConfig.ELECTRICS_MODULE.INDUSTRIALFLYWHEEL.industrialFlywheelTransferRate;
  }

  @Override
  public void func_145839_a(NBTTagCompound compound) {
    super.func_145839_a(compound);

    energyHandler.readFromNBT(compound);

    // With no world yet, the server branch runs. This happens while loading from disk before the
    // tile is placed.
    boolean client = field_145850_b != null && field_145850_b.field_72995_K;

    // On the server, reapply the configured limits and restore the formed flag;
    // the structure report is only read by clients.
    if (!client) {
      // Limits read from NBT are replaced with the current config, so config changes apply to
      // saved flywheels.
      energyHandler.setTransferLimits(getConfiguredRate(), getConfiguredRate());
      energyHandler.setCapacity(getConfiguredCapacity());

      wasFormed = compound.func_74767_n("Formed");

      return;
    }

    int oldStatus = status;

    status = compound.func_74762_e("Status");
    problem = new BlockPos(compound.func_74762_e("ProblemX"), compound.func_74762_e("ProblemY"), compound.func_74762_e("ProblemZ"));
    inputCount = compound.func_74762_e("Inputs");
    outputCount = compound.func_74762_e("Outputs");

    // Only redraw when the formed state changes.
    if ((oldStatus == STATUS_FORMED) != (status == STATUS_FORMED)) {
      // Rerenders only this block, because the formed state changes how it is drawn.
      field_145850_b.func_175704_b(field_174879_c, field_174879_c);
    }
  }

  @Override
  public NBTTagCompound func_189515_b(NBTTagCompound compound) {
    super.func_189515_b(compound);

    energyHandler.writeToNBT(compound);

    // Status, problem position and port counts are written for clients. The server-side read
    // ignores them.
    compound.func_74768_a("Status", status);
    compound.func_74768_a("ProblemX", problem.func_177958_n());
    compound.func_74768_a("ProblemY", problem.func_177956_o());
    compound.func_74768_a("ProblemZ", problem.func_177952_p());
    compound.func_74768_a("Inputs", inputCount);
    compound.func_74768_a("Outputs", outputCount);

    // Saved so a reload does not replay the formed effect for a structure that was already
    // complete.
    compound.func_74757_a("Formed", wasFormed);

    return compound;
  }

  @Override
  public void cycle() {
    // The per-tick port budgets restart here. Everything taken in or out through ports until the
    // next cycle counts against them.
    receivedThisTick = 0;
    extractedThisTick = 0;

    // checkTick starts at 0, so the first cycle checks the structure right away.
    if (--checkTick <= 0) {
      checkTick = CHECK_INTERVAL;
      checkStructure();
    }

    // Only a formed flywheel pushes energy out. Spin-down runs regardless.
    if (isFormed()) {
      pushThroughOutputs();
    }

    spinDown();
    updateMonitor();

    if (contentsChanged) {
      contentsChanged = false;

      func_70296_d();
    }

    syncToClients();
  }

  /**
   * The middle of the cube, one block behind the controller.
   */
  public BlockPos getCentre() {
    // The centre is one step opposite the facing, so the controller always sits in the middle of
    // one face.
    return field_174879_c.func_177972_a(getFacing().func_176734_d());
  }

  /**
   * Walks the 3x3x3 cube around the centre. The centre must be a rotor, and every
   * other position except the controller must be a port, a casing or glass.
   */
  private void checkStructure() {
    List<BlockPos> inputs = new ArrayList<>();
    List<BlockPos> outputs = new ArrayList<>();

    int found = STATUS_FORMED;

    BlockPos centre = getCentre();
    BlockPos problem = BlockPos.field_177992_a;

    // Unloaded positions are reported rather than read.
    if (!field_145850_b.func_175667_e(centre)) {
      found = STATUS_UNLOADED;
      problem = centre;
    } else if (!(field_145850_b.func_180495_p(centre).func_177230_c() instanceof IndustrialFlywheelRotor)) {
      found = STATUS_NO_ROTOR;
      problem = centre;
    }

    // Every loop tests found, so a break from the inner loop also ends the outer ones. When the
    // centre check already failed, the walk never starts.
    for (int y = -1; y <= 1 && found == STATUS_FORMED; y++) {
      for (int x = -1; x <= 1 && found == STATUS_FORMED; x++) {
        for (int z = -1; z <= 1 && found == STATUS_FORMED; z++) {
          BlockPos position = centre.func_177982_a(x, y, z);

          // The centre was already checked as the rotor, and the controller sits in the shell
          // itself, so both are skipped.
          if (position.equals(centre) || position.equals(field_174879_c)) {
            continue;
          }

          if (!field_145850_b.func_175667_e(position)) {
            found = STATUS_UNLOADED;
            problem = position;

            break;
          }

          IBlockState state = field_145850_b.func_180495_p(position);
          Block block = state.func_177230_c();

          if (block instanceof IndustrialFlywheelInput) {
            inputs.add(position);
          } else if (block instanceof IndustrialFlywheelOutput) {
            outputs.add(position);
          } else if (block instanceof IndustrialFlywheelCasing || isGlass(state)) {
            // Fine, nothing to record.
          } else {
            found = STATUS_WRONG_BLOCK;
            problem = position;

            break;
          }
        }
      }
    }

    // The port lists are emptied on every check, so after any failed or unloaded check hasPort is
    // false and nothing is pushed out.
    inputPorts.clear();
    outputPorts.clear();

    // Ports are only kept while the full structure stands, and each is linked to
    // this controller.
    if (found == STATUS_FORMED) {
      inputPorts.addAll(inputs);
      outputPorts.addAll(outputs);

      linkPorts(inputPorts);
      linkPorts(outputPorts);
    }

    // The formed effect plays only when the structure becomes complete. An
    // unloaded result leaves the previous state untouched.
    if (found != STATUS_UNLOADED) {
      if (found == STATUS_FORMED && !wasFormed) {
        StructureEffects.showFormed(field_145850_b, centre.func_177982_a(-1, -1, -1), centre.func_177982_a(1, 1, 1));
      }

      wasFormed = found == STATUS_FORMED;
    }

    // An unloaded result still replaces the status, so isFormed turns false and ports stop working
    // even though wasFormed keeps its old value.
    status = found;
    this.problem = problem;
    inputCount = inputPorts.size();
    outputCount = outputPorts.size();
  }

  private void linkPorts(List<BlockPos> ports) {
    for (BlockPos port : ports) {
      TileEntity tile = field_145850_b.func_175625_s(port);

      if (tile instanceof IndustrialFlywheelPortTileEntity) {
        ((IndustrialFlywheelPortTileEntity) tile).setController(field_174879_c);
      }
    }
  }

  private static boolean isGlass(IBlockState state) {
    Block block = state.func_177230_c();

    Item item = Item.func_150898_a(block);

    // A block with no item form cannot carry an ore dictionary entry, so it is never glass.
    if (item == Items.field_190931_a) {
      return false;
    }

    ItemStack stack = new ItemStack(item, 1, block.func_180651_a(state));

    if (stack.func_190926_b()) {
      return false;
    }

    // -1 means not yet resolved. The id is looked up once and shared by all flywheels.
    if (glassOreId < 0) {
      glassOreId = OreDictionary.getOreID("blockGlass");
    }

    for (int id : OreDictionary.getOreIDs(stack)) {
      if (id == glassOreId) {
        return true;
      }
    }

    return false;
  }

  public boolean isFormed() {
    return status == STATUS_FORMED;
  }

  /**
   * Whether a port at the given position belongs to this build.
   */
  public boolean hasPort(BlockPos port) {
    return inputPorts.contains(port) || outputPorts.contains(port);
  }

  public ITextComponent getStatusText() {
    switch (status) {
    case STATUS_FORMED:
      return Lang.getIndustrialFlywheelFormed(inputCount, outputCount);
    case STATUS_NO_ROTOR:
      return Lang.getIndustrialFlywheelNoRotor();
    case STATUS_WRONG_BLOCK:
      return Lang.getIndustrialFlywheelWrongBlock(problem.func_177958_n(), problem.func_177956_o(), problem.func_177952_p());
    case STATUS_UNLOADED:
      return Lang.getIndustrialFlywheelUnloaded();
    default:
      return Lang.getIndustrialFlywheelChecking();
    }
  }

  /**
   * Takes energy in through the input ports, limited to the transfer rate per tick
   * and only while the structure is formed.
   */
  public int receiveFromPort(int maxReceive, boolean simulate) {
    if (!isFormed() || maxReceive <= 0) {
      return 0;
    }

    // The budget is the configured rate minus what this tick already took in. With a rate of 1000,
    // 600 received and 800 offered, only 400 is admitted.
    int admitted = Math.min(maxReceive, getConfiguredRate() - receivedThisTick);

    if (admitted <= 0) {
      return 0;
    }

    int received = energyHandler.receiveEnergy(admitted, simulate);

    if (!simulate) {
      receivedThisTick += received;
    }

    return received;
  }

  /**
   * Pulls energy out through the output ports, limited to the transfer rate per
   * tick and only while the structure is formed.
   */
  public int extractFromPort(int maxExtract, boolean simulate) {
    if (!isFormed() || maxExtract <= 0) {
      return 0;
    }

    int admitted = Math.min(maxExtract, getConfiguredRate() - extractedThisTick);

    if (admitted <= 0) {
      return 0;
    }

    int extracted = energyHandler.extractEnergy(admitted, simulate);

    if (!simulate) {
      extractedThisTick += extracted;
    }

    return extracted;
  }

  /**
   * Tops up whatever is connected to the output ports from the flywheel,
   * simulating each push first so only what the consumer accepts is extracted.
   */
  private void pushThroughOutputs() {
    for (BlockPos outputPort : outputPorts) {
      // Stops the whole pass once the store is empty or the tick budget is used up. Later ports
      // get nothing that tick.
      if (energyHandler.getEnergyStored() <= 0 || extractedThisTick >= getConfiguredRate()) {
        return;
      }

      if (!field_145850_b.func_175667_e(outputPort)) {
        continue;
      }

      IBlockState state = field_145850_b.func_180495_p(outputPort);

      if (!(state.func_177230_c() instanceof IndustrialFlywheelOutput)) {
        continue;
      }

      EnumFacing facing = state.func_177229_b(IndustrialFlywheelPort.FACING);
      BlockPos targetPosition = outputPort.func_177972_a(facing);

      if (!field_145850_b.func_175667_e(targetPosition)) {
        continue;
      }

      TileEntity target = field_145850_b.func_175625_s(targetPosition);

      if (target == null) {
        continue;
      }

      // Skip ports of this same flywheel, which would only feed the energy back in.
      if (target instanceof IndustrialFlywheelPortTileEntity && field_174879_c.equals(((IndustrialFlywheelPortTileEntity) target).getControllerPos())) {
        continue;
      }

      // The capability is requested for the face of the neighbour that touches this port.
      EnumFacing side = facing.func_176734_d();

      if (!target.hasCapability(CapabilityEnergy.ENERGY, side)) {
        continue;
      }

      IEnergyStorage storage = target.getCapability(CapabilityEnergy.ENERGY, side);

      if (storage == null || !storage.canReceive()) {
        continue;
      }

      // This is a simulated extract with no cap of its own, so it returns what the store and this
      // tick's remaining budget allow.
      int available = extractFromPort(Integer.MAX_VALUE, true);

      int accepted = storage.receiveEnergy(available, true);

      if (accepted <= 0) {
        continue;
      }

      // The real extraction may come back lower than accepted, so the consumer is handed only what
      // actually left the store.
      int extracted = extractFromPort(accepted, false);

      storage.receiveEnergy(extracted, false);
    }
  }

  /**
   * Bleeds a share of the stored energy off as friction once per loss interval.
   */
  private void spinDown() {
    if (++lossTick < LOSS_INTERVAL) {
      return;
    }

    lossTick = 0;

    // Friction is a share of what is currently stored, so a fuller rotor bleeds
    // away faster and a near-empty one barely at all. Served per spin-down
    // interval, so it is reported per tick for the gauge.
    int perTenThousand = EmergingTechnologyConfig.ELECTRICS_MODULE.INDUSTRIALFLYWHEEL.industrialFlywheelSpinDownPerTenThousand;

    int stored = energyHandler.getEnergyStored();

    // A rate of zero or less turns friction off, and an empty store has nothing to lose. Either
    // way the drag readout is reset.
    if (perTenThousand <= 0 || stored <= 0) {
      dragRate = 0;

      return;
    }

    // Work out in `long` so a full flywheel at a generous rate cannot overflow.
    long loss = (long) stored * perTenThousand / 10000L;

    if (loss < 1L) {
      loss = 1L;
    }

    int removed = energyHandler.dissipate((int) loss);

    // Rounds to the nearest per-tick value by adding half the interval first. For example 500
    // removed over 20 ticks gives (500 + 10) / 20 = 25.
    dragRate = (removed + (LOSS_INTERVAL / 2)) / LOSS_INTERVAL;
  }

  /**
   * Folds the energy that moved this window into the averaged rates, divided
   * down to per tick to match the gauge readouts.
   */
  private void updateMonitor() {
    if (++monitorCount < MONITOR_WINDOW) {
      return;
    }

    // Integer division truncates. 95 moved in a 10-tick window shows as 9 per tick.
    totalInput = pendingInput / MONITOR_WINDOW;
    totalOutput = pendingOutput / MONITOR_WINDOW;

    pendingInput = 0;
    pendingOutput = 0;

    monitorCount = 0;
  }

  private void syncToClients() {
    if (++syncTick < SYNC_INTERVAL) {
      return;
    }

    syncTick = 0;

    int energy = energyHandler.getEnergyStored();

    // A status change sends a full client update and records the energy too, so the same value is
    // not sent again on the next interval.
    if (status != lastSyncedStatus) {
      lastSyncedStatus = status;
      lastSyncedEnergy = energy;

      markDirtyClient();

      return;
    }

    if (energy == lastSyncedEnergy) {
      return;
    }

    lastSyncedEnergy = energy;

    // Only the stored energy changed, so send the update packet straight to the
    // players watching this chunk.
    if (field_145850_b instanceof WorldServer) {
      // Chunk coordinates are block coordinates shifted right by 4. The entry is null when no
      // player has the chunk loaded, and then nothing is sent.
      PlayerChunkMapEntry entry = ((WorldServer) field_145850_b).func_184164_w().func_187301_b(field_174879_c.func_177958_n() >> 4, field_174879_c.func_177952_p() >> 4);

      if (entry != null) {
        entry.func_187267_a(func_189518_D_());
      }
    }
  }

  public int getEnergy() {
    return energyHandler.getEnergyStored();
  }

  public int getCapacity() {
    return energyHandler.getMaxEnergyStored();
  }

  public int getTotalInput() {
    return totalInput;
  }

  /**
   * How much the flywheel is paying out on average per tick: the energy extracted
   * from the store plus the friction it is bled off by.
   */
  public int getTotalOutput() {
    return totalOutput + dragRate;
  }

  public int getDragRate() {
    return dragRate;
  }

  /**
   * How full the flywheel is, as a fraction of its capacity, clamped to 0..1.
   */
  public double getChargeFraction() {
    int capacity = getCapacity();

    if (capacity <= 0) {
      return 0.0;
    }

    // The clamp keeps the fraction in 0..1 even when the stored energy exceeds the capacity.
    return Math.max(0.0D, Math.min(1.0D, (double) getEnergy() / capacity));
  }

  /**
   * The revolutions per minute, rising with the square root of the charge.
   */
  public int getRpm() {
    // RPM grows with the square root of the charge. A quarter charge gives sqrt(0.25) = 0.5, which
    // is 8000 RPM.
    return (int) (MAX_RPM * Math.sqrt(getChargeFraction()));
  }

  /**
   * The side the controller faces, read from the block metadata. Vertical facings
   * fall back to north.
   */
  public EnumFacing getFacing() {
    // Metadata cannot be read before the tile has a world, so north is assumed.
    if (field_145850_b == null) {
      return EnumFacing.NORTH;
    }

    EnumFacing facing = EnumFacing.func_82600_a(func_145832_p());

    return facing.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : facing;
  }

  @Optional.Method(modid = "opencomputers")
  public String getComponentName() {
    // Scripts address the component by this name, so renaming it breaks them.
    return "etech_industrial_flywheel";
  }

  @Optional.Method(modid = "opencomputers")
  @Callback(doc = "function():int -- Get the energy stored.")
  public Object[] getEnergyStored(Context context, Arguments args) {
    return new Object[] { getEnergy() };
  }

  @Optional.Method(modid = "opencomputers")
  @Callback(doc = "function():int -- Get the energy the flywheel can hold.")
  public Object[] getMaxEnergyStored(Context context, Arguments args) {
    return new Object[] { getCapacity() };
  }

  @Optional.Method(modid = "opencomputers")
  @Callback(doc = "function():int -- Get the rotor speed in revolutions per minute.")
  public Object[] getRpm(Context context, Arguments args) {
    return new Object[] { getRpm() };
  }

  @Optional.Method(modid = "opencomputers")
  @Callback(doc = "function():boolean -- Whether the structure is complete.")
  public Object[] isFormed(Context context, Arguments args) {
    return new Object[] { isFormed() };
  }

  @Override
  public void addAnalysis(List<ITextComponent> analysis) {
    ITextComponent energy = AnalyzerHelper.describeEnergy(energyHandler);

    if (energy != null) {
      analysis.add(energy);
    }

    analysis.add(Lang.getAnalyzerRpm(getRpm()));

    // The drag line is shown only while there is energy left to lose.
    if (getEnergy() > 0) {
      analysis.add(Lang.getAnalyzerDrag(dragRate));
    }

    analysis.add(Lang.getAnalyzerStructure(getStatusText()));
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
    default:
      return 0;
    }
  }

  @Override
  public void setField(EnumTileField field, int value) {
    switch (field) {
    case BATTERYINPUT:
      totalInput = value;

      break;
    case BATTERYOUTPUT:
      totalOutput = value;

      break;
    default:
      break;
    }
  }
}
