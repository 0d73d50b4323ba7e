// Stand-in for Minecraft 1.12.2: the vertex buffer; only its translation is kept.
package net.minecraft.client.renderer;

public class BufferBuilder {
    public void func_178969_c(double x, double y, double z) {
    }
}
