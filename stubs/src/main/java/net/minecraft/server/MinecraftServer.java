// Stand-in for Minecraft 1.12.2: the server; its tick counter, its players and tasks queued for the server thread.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.management.PlayerList;

public class MinecraftServer {
    /** Host plumbing: ticks run so far, advanced by tick(). */
    public int tickCounter;

    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> scheduled = new ArrayDeque<Runnable>();

    /** getPlayerList. */
    public PlayerList func_184103_al() {
        return playerList;
    }

    /** addScheduledTask: runs on the next runScheduledTasks(). */
    public void func_152344_a(Runnable task) {
        synchronized (scheduled) {
            scheduled.add(task);
        }
    }

    /** Host plumbing: runs the tasks queued so far (tasks they queue wait for the next call). */
    public void runScheduledTasks() {
        int count;
        synchronized (scheduled) {
            count = scheduled.size();
        }
        for (int i = 0; i < count; i++) {
            Runnable task;
            synchronized (scheduled) {
                task = scheduled.poll();
            }
            task.run();
        }
    }

    /** Host plumbing: one server tick; the counter advances, then the queued tasks run. */
    public void tick() {
        tickCounter++;
        runScheduledTasks();
    }

    /** getTickCounter. */
    public int func_71259_af() {
        return tickCounter;
    }
}
