/*
 * Drives an insect farm that has no screen. run tops up energy and water before every tick, as a
 * cable and pipe would, and a Computer above the farm reads the colony size and the starving flag
 * through etech_insectfarm calls. The fields are built per test instance and the constructor
 * places the farm, so each test gets its own world. The first test follows a colony from larvae
 * through growth and output to starvation; the second checks that slots keep to their roles and
 * that a full output stops the farm without feeding it.
 */
package io.dallabex.emergingtechnology.machines.insectfarm;

import static io.dallabex.emergingtechnology.machines.insectfarm.InsectFarmTileEntity.SLOT_FEED;
import static io.dallabex.emergingtechnology.machines.insectfarm.InsectFarmTileEntity.SLOT_LARVAE;
import static io.dallabex.emergingtechnology.machines.insectfarm.InsectFarmTileEntity.SLOT_OUTPUT;
import static io.dallabex.emergingtechnology.machines.insectfarm.InsectFarmTileEntity.SLOT_SEED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;
import io.dallabex.emergingtechnology.config.synthetics.SyntheticsModuleInsectFarm;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.init.ModItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Computer;
import standin.Host;

// No screen: pipes and a cable feed the farm, a computer reads it.
public class InsectFarmTest {

    /**
     * Field initialisers run before the constructor body, so host already exists when the
     * constructor places the farm.
     */
    private final Host host = Host.boot();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final TileEntity farm;
    private final IItemHandler items;
    // A computer on top of the farm.
    private final Computer computer = new Computer(host.world, pos.func_177984_a());

    public InsectFarmTest() {
        EntityPlayerMP player = host.player("Steve", new BlockPos(0, 64, -2));
        host.place(player, pos, new ItemStack(Item.func_150898_a(ModBlocks.insectfarm)));
        farm = host.world.func_175625_s(pos);
        items = farm.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }

    private void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Offers 100 energy and 100 mB of water each tick; what the farm does not take is
            // dropped.
            farm.getCapability(CapabilityEnergy.ENERGY, null).receiveEnergy(100, false);
            farm.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null)
                    .fill(new FluidStack(FluidRegistry.WATER, 100), true);
            host.tick(1);
        }
    }

    private int colony() {
        // Takes the first value the call returns and casts it to Integer, so any other return type
        // throws ClassCastException.
        return (Integer) computer.call("etech_insectfarm", "getColonySize")[0];
    }

    @Test
    public void larvaeAndFeedGrowAColonyThatMakesMealAndLarvaeAndStarvesWithoutFeed() {
        SyntheticsModuleInsectFarm config = EmergingTechnologyConfig.SYNTHETICS_MODULE.INSECTFARM;
        // The config object is shared by every test, so the old value is saved here and restored
        // in finally even if an assertion fails.
        int probability = config.insectFarmLarvaeProbability;
        try {
            // Set to 100 so the larva count asserted below comes out the same on every run.
            config.insectFarmLarvaeProbability = 100;
            items.insertItem(SLOT_SEED, new ItemStack(ModItems.insectlarvae, 4), false);
            items.insertItem(SLOT_FEED, new ItemStack(ModItems.biomass, 20), false);
            run(4);
            // Worked: 4 larvae give a colony of 20, five per larva, which matches the 3 larvae and
            // colony 15 in the second test.
            assertEquals(20, colony());
            // 4 + 1996 makes 2000 ticks of feeding in all.
            run(1996);
        } finally {
            config.insectFarmLarvaeProbability = probability;
        }
        assertEquals(100, colony());
        ItemStack meal = items.extractItem(SLOT_OUTPUT, 64, false);
        assertSame(ModItems.insectmeal, meal.func_77973_b());
        assertEquals(20, meal.func_190916_E());
        // From colony 50 on, each completed cycle also gives a larva.
        assertEquals(15, items.extractItem(SLOT_LARVAE, 64, false).func_190916_E());

        // The 20 feed have run out by now, so the computer reports the farm as starving.
        assertEquals(true, computer.call("etech_insectfarm", "getStarving")[0]);
        // Every third hungry tick takes 5 off the colony.
        run(59);
        // Worked: in 59 hungry ticks, every third one is 19 ticks, and 100 - 19 * 5 = 5.
        assertEquals(5, colony());
        run(1);
        // The 60th tick is the 20th cut and removes the last 5.
        assertEquals(0, colony());
    }

    @Test
    public void aFullOutputBlocksAColonyAboutToProduceWithoutHungerAndSlotsKeepTheirRoles() {
        ItemStack apple = new ItemStack(Items.field_151034_e);
        // An apple in the feed slot is refused and the whole single item comes back.
        assertEquals(1, items.insertItem(SLOT_FEED, apple, false).func_190916_E());
        // The output slot refuses meal from outside, so only the farm itself fills it.
        assertEquals(1, items.insertItem(SLOT_OUTPUT, new ItemStack(ModItems.insectmeal), false).func_190916_E());

        // Colony 15: the next completed cycle grows it to the threshold of 20.
        items.insertItem(SLOT_SEED, new ItemStack(ModItems.insectlarvae, 3), false);
        items.insertItem(SLOT_FEED, new ItemStack(ModItems.shreddedpaper, 8), false);
        // The feed slot gives nothing to an outside extract.
        assertTrue(items.extractItem(SLOT_FEED, 1, false).func_190926_b());
        ((InsectFarmTileEntity) farm).itemHandler.setStackInSlot(SLOT_OUTPUT, new ItemStack(ModItems.insectmeal, 64));
        run(300);
        // After 300 ticks the colony has not grown, the 8 feed are untouched, and the stored
        // energy stays at 10000 although 100 was offered each tick, so the farm did no work.
        assertEquals(15, colony());
        assertEquals(8, items.getStackInSlot(SLOT_FEED).func_190916_E());
        assertEquals(10000, farm.getCapability(CapabilityEnergy.ENERGY, null).getEnergyStored());
    }
}
