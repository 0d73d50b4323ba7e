package io.dallabex.emergingtechnology;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.dallabex.emergingtechnology.init.ModBlocks;

import org.junit.jupiter.api.Test;

import standin.Host;

public class StartTest {

    @Test
    public void hostLoadsTheModThroughItsModClass() {
        Host.boot();
        assertSame(EmergingTechnology.instance, Host.MODS.get("emergingtechnology"));
        assertNotNull(EmergingTechnology.proxy);
        assertNotNull(ModBlocks.flywheel.getRegistryName());
    }
}
