// Stand-in for Forge 1.12.2: the fluid handler capabilities of blocks and of items.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY =
            new Capability<IFluidHandler>("IFluidHandler");
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY =
            new Capability<IFluidHandlerItem>("IFluidHandlerItem");
}
