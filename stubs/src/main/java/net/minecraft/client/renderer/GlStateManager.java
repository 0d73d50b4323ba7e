// Stand-in for Minecraft 1.12.2: OpenGL state calls; nothing is drawn, so they do nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179140_f() {
    }

    public static void func_179097_i() {
    }

    public static void func_179126_j() {
    }
}
