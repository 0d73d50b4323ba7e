// Stand-in for Minecraft 1.12.2: the flower block; the kind of flower is the item metadata.
package net.minecraft.block;

import net.minecraft.util.IStringSerializable;

public class BlockFlower extends BlockBush {

    public enum EnumFlowerType implements IStringSerializable {
        POPPY(0, "poppy"),
        ALLIUM(2, "allium");

        private final int meta;
        private final String name;

        EnumFlowerType(int meta, String name) {
            this.meta = meta;
            this.name = name;
        }

        /** getMeta. */
        public int func_176968_b() {
            return meta;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}
