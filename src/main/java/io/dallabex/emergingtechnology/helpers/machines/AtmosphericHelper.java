package io.dallabex.emergingtechnology.helpers.machines;

import io.dallabex.emergingtechnology.config.EmergingTechnologyConfig;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class AtmosphericHelper {

	/**
	 * Returns humidity from biome
	 */
	public static int getHumidity(World world, BlockPos pos) {
		// When disabled, humidity is always reported as the full 100.
		if (EmergingTechnologyConfig.HYDROPONICS_MODULE.ATMOSPHERIC.humidityRequirementDisabled) {
			return 100;
		}

		Biome biome = world.func_180494_b(pos);

		// A missing biome counts as fully dry, so no water is made whenever the configured minimum
		// is above 0.
		if (biome == null) {
			return 0;
		}

		// Convert Vanilla Humidity from float (e.g. 0.2f) to int (e.g. 20)
		int humidity = Math.round(biome.func_76727_i() * 100);

		// Clamp to 0..100 so the percentage maths below never exceeds the base amount.
		if (humidity < 0)
			humidity = 0;

		if (humidity > 100)
			humidity = 100;

		return humidity;
	}

	/**
	 * Returns whether rain can fall on the block above the given position
	 */
	public static boolean isCatchingRain(World world, BlockPos pos) {
		if (!world.func_175727_C(pos.func_177984_a()))
			return false;
		return world.func_175678_i(pos.func_177984_a());
	}

	/**
	 * Generates water based on humidity and rain modifier
	 */
	public static int getWaterGenerated(World world, BlockPos pos) {
		int humidity = getHumidity(world, pos);

		if (humidity < EmergingTechnologyConfig.HYDROPONICS_MODULE.ATMOSPHERIC.atmosphericMinimumHumidity) {
			return 0;
		}

		int base = EmergingTechnologyConfig.HYDROPONICS_MODULE.ATMOSPHERIC.atmosphericWaterGenerated;

		// Integer percent of base, e.g. base 50 at humidity 40 gives 20.
		int generated = (base * humidity) / 100;

		// Rain bonus
		if (isCatchingRain(world, pos)) {
			int bonus = EmergingTechnologyConfig.HYDROPONICS_MODULE.ATMOSPHERIC.atmosphericRainBonus;
			// The bonus is a percent of the humidity-scaled amount, e.g. 20 with a bonus of 50
			// becomes 30.
			generated += (generated * bonus) / 100;
		}

		// Once the minimum humidity is met, at least 1 unit is always produced, even if the
		// scaling rounds down to 0.
		if (generated < 1)
			generated = 1;

		return generated;
	}
}
