package io.dallabex.emergingtechnology.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraftforge.fml.common.FMLCommonHandler;

import org.junit.jupiter.api.Test;

import standin.Host;

public class FlowMeterTest {

    @Test
    public void ratesAreMeasuredOverServerTickWindows() {
        Host host = Host.boot();
        FlowMeter meter = new FlowMeter();
        meter.addIn(40);
        meter.addOut(-5);
        host.tick(10);
        assertEquals(0, meter.getRateIn());
        // After 20 ticks the open window gives an early reading.
        host.tick(10);
        assertEquals(2.0, meter.getRateIn());
        meter.addIn(260);
        host.tick(130);
        assertEquals(2.0, meter.getRateIn());
        // This entry closes the window: 300 over 150 ticks; the reading holds within the next.
        meter.addIn(11);
        host.tick(50);
        assertEquals(2.0, meter.getRateIn());
        assertEquals(0, meter.getRateOut());
        // A feed that stopped reads what came in since.
        host.tick(60);
        assertEquals(0.1, meter.getRateIn());
    }

    @Test
    public void withNoServerNothingIsMeasured() {
        Host host = Host.boot();
        FlowMeter meter = new FlowMeter();
        FMLCommonHandler.instance().setServer(null);
        try {
            meter.addIn(500);
            assertEquals(0, meter.getRateIn());
        } finally {
            FMLCommonHandler.instance().setServer(host.server);
        }
        host.tick(150);
        assertEquals(0, meter.getRateIn());
    }
}
