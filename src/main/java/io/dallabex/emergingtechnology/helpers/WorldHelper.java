package io.dallabex.emergingtechnology.helpers;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class WorldHelper {

	/**
	 * Private constructor: the class holds only static helpers and is never instantiated.
	 */
	private WorldHelper() {
	}

	/**
	 * Attempts to get a tile entity if it is loaded. Does not cause chunk loading.
	 */
	@Nullable
	public static TileEntity getLoadedTileEntity(World world, BlockPos pos) {
		// A null world gives null rather than throwing.
		if (world != null && world.func_175667_e(pos)) {
			return world.func_175625_s(pos);
		}
		return null;
	}
}
