package io.dallabex.emergingtechnology.handlers;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Counts units in and out over windows of WINDOW server ticks, timed by the server tick counter.
 * With no server running nothing is recorded and both rates read zero.
 */
public class FlowMeter {

    public static final int WINDOW = 100; // server ticks per measuring window (5 seconds)
    private static final int FIRST_READING = 20; // ticks before a fallback reading exists

    private long windowStart = -1;
    private long in = 0;
    private long out = 0;

    private double lastIn = 0;
    private double lastOut = 0;
    private boolean hasReading = false;

    public void addIn(int amount) {
        if (amount > 0) {
            record(amount, true);
        }
    }

    public void addOut(int amount) {
        if (amount > 0) {
            record(amount, false);
        }
    }

    /** Measured units per tick entering, over the last completed window. */
    public double getRateIn() {
        return rate(true);
    }

    /** Measured units per tick leaving, over the last completed window. */
    public double getRateOut() {
        return rate(false);
    }

    private void record(int amount, boolean isIn) {
        long now = now();

        if (now < 0) {
            return; // No server running, nothing to measure against
        }

        roll(now);

        if (isIn) {
            in += amount;
        } else {
            out += amount;
        }
    }

    private void roll(long now) {
        // On first use, or when the tick counter has gone backwards, restart the window and keep
        // any earlier reading.
        if (windowStart < 0 || now < windowStart) {
            windowStart = now;
            in = 0;
            out = 0;
            return;
        }

        long elapsed = now - windowStart;

        if (elapsed < WINDOW) {
            return;
        }

        // Divides by the ticks that actually elapsed, not by WINDOW, because a roll only happens
        // on the next record: 300 units over 150 ticks reads 2.0 per tick.
        lastIn = (double) in / elapsed;
        lastOut = (double) out / elapsed;
        hasReading = true;

        in = 0;
        out = 0;
        windowStart = now;
    }

    private double rate(boolean isIn) {
        long now = now();

        if (now < 0 || windowStart < 0 || now < windowStart) {
            return 0;
        }

        long elapsed = now - windowStart;

        // Once a whole window has gone by with nothing rolling it, count what
        // is in it so a stopped feed reads zero rather than freezing on the
        // old reading.
        if (elapsed >= WINDOW || (!hasReading && elapsed >= FIRST_READING)) {
            // Before the first roll, a partial window of at least FIRST_READING ticks gives an
            // early rate: 40 units after 20 ticks reads 2.0.
            return (double) (isIn ? in : out) / elapsed;
        }

        return isIn ? lastIn : lastOut;
    }

    private static long now() {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();

        return server == null ? -1 : server.func_71259_af();
    }
}
