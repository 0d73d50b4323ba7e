/*
 * Checks a placed tank block through its fluid-handler capability and its open screen. Fills and
 * drains go through the handler, and assertShows reads the drawn screen lines after a tick.
 * placeAndOpen must run first, because it boots the host and sets the host and player fields that
 * assertShows uses.
 */
package io.dallabex.emergingtechnology.machines.tank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dallabex.emergingtechnology.init.ModBlocks;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

public class TankTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private Host host;
    private EntityPlayerMP player;

    /**
     * Boots a fresh host, so each call starts from its own world. The player stands two offsets
     * away from POS, places a tank there and right-clicks its top to open the screen. The handler
     * is then fetched for the given side.
     */
    private IFluidHandler placeAndOpen(EnumFacing side) {
        host = Host.boot();
        player = host.player("Steve", POS.func_177978_c().func_177978_c());
        host.place(player, POS, new ItemStack(Item.func_150898_a(ModBlocks.tank)));
        host.rightClick(player, POS, EnumFacing.UP);
        return host.world.func_175625_s(POS).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side);
    }

    private void assertShows(String... lines) {
        // One tick lets the screen pick up the tank's current contents before it is drawn.
        host.tick(1);
        List<String> drawn = host.draw(host.screen(player));
        for (String line : lines) {
            // Matching on the end of a drawn line ignores whatever precedes it, so an expected
            // line such as "#007F0E Lava" only has to give its colour code and text.
            assertTrue(drawn.stream().anyMatch(d -> d.endsWith(line)), line + " in " + drawn);
        }
    }

    @Test
    public void holdsOneFluidUpTo64000AndTheScreenShowsItsNameAndAmount() {
        IFluidHandler tank = placeAndOpen(EnumFacing.WEST);
        assertEquals(5000, tank.fill(new FluidStack(FluidRegistry.LAVA, 5000), true));
        assertShows("#404040 Tank", "#007F0E Lava", "#007F0E 5000 / 64000 mB");
        // Only the room left is taken from the 70000 offered: 64000 - 5000 = 59000.
        assertEquals(59000, tank.fill(new FluidStack(FluidRegistry.LAVA, 70000), true));
        // With the tank full of lava, the water is refused and 0 is returned.
        assertEquals(0, tank.fill(new FluidStack(FluidRegistry.WATER, 1000), true));

        // Draining the whole 64000 empties the tank. The screen then shows "-" as the fluid name,
        // and the next fill accepts a different fluid.
        tank.drain(64000, true);
        assertShows("#DE4A35 -", "#007F0E 0 / 64000 mB");

        assertEquals(1000, tank.fill(new FluidStack(FluidRegistry.WATER, 1000), true));
        assertShows("#007F0E Water", "#007F0E 1000 / 64000 mB");
    }
}
