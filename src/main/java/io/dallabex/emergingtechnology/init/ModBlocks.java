package io.dallabex.emergingtechnology.init;

import net.minecraft.block.Block;

/**
 * The mod's blocks, set by RegistrationHandler when blocks are registered. Blocks of machines
 * the mod does not have are declared for their callers and stay null.
 */
public class ModBlocks {

    // Electrics
    public static Block flywheel;
    public static Block industrialflywheel;
    public static Block industrialflywheelcasing;
    public static Block industrialflywheelrotor;
    public static Block industrialflywheelinput;
    public static Block industrialflywheeloutput;
    public static Block optimiser;
    public static Block speaker;

    // Hydroponics
    public static Block sequencer;
    public static Block crossbreeder;
    public static Block mushroomfarm;
    public static Block watercistern;

    // Hybrid crops (no item form; their seeds plant them)
    public static Block tomatocrop;
    public static Block cucumbercrop;
    public static Block corncrop;
    public static Block ricecrop;
    public static Block onioncrop;
    public static Block strawberrycrop;
    public static Block grapecrop;
    public static Block chilipeppercrop;

    // Polymers
    public static Block tank;
    public static Block smartsorter;

    // Synthetics
    public static Block fungalbioreactor;
    public static Block insectfarm;

    // Aquaponic tank parts: plain blocks
    public static Block aquaponic;
    public static Block aquaponicbase;
    public static Block aquaponicblock;
    public static Block aquaponicglass;
    public static Block aquaponicport;

    // Machines the mod does not have: stay null
    public static Block solar;
    public static Block solarglass;
    public static Block wind;
    public static Block tidalgenerator;
    public static Block battery;
    public static Block piezoelectric;
    public static Block thermoelectric;
    public static Block filler;
    public static Block harvester;
    public static Block atmospheric;
    public static Block industrialcollector;
    public static Block industrialhopper;
    public static Block polluteddirt;
    public static Block pollutedsand;
    public static Block pollutedgravel;
    public static Block nutrientblock;
    public static Block carbondioxideblock;
}
