/*
 * Rotor block of the flywheel: a metal block with a PART property that is either SHAFT or DISK. A
 * placed block is always SHAFT, because the part is not kept in metadata. DISK is set only on a
 * copied state inside the rotor renderer, to look up the disk model. Each rotor creates an
 * IndustrialFlywheelRotorTileEntity, which works out the spin angle.
 */
package io.dallabex.emergingtechnology.machines.industrialflywheel;

import io.dallabex.emergingtechnology.machines.classes.block.SimpleMachineBase;
import io.dallabex.emergingtechnology.util.KeyBindings;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.List;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IStringSerializable;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The spinning part of the Industrial Flywheel: a shaft core plus a disk
 * part that the rotor TESR draws rotated.
 */
public class IndustrialFlywheelRotor extends SimpleMachineBase implements ITileEntityProvider {

    /**
     * The serialized names "shaft" and "disk" are the values of the part property in the block
     * state.
     */
    public enum Part implements IStringSerializable {
        SHAFT("shaft"),
        DISK("disk");

        private final String name;

        Part(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return this.name;
        }
    }

    public static final PropertyEnum<Part> PART = PropertyEnum.func_177709_a("part", Part.class);

    public IndustrialFlywheelRotor() {

        super(Material.field_151573_f, "industrialflywheelrotor");

        func_149672_a(SoundType.field_185852_e);
        func_149711_c(2.0f);

        // SHAFT is the default state, so a newly placed rotor uses the shaft model.
        this.func_180632_j(field_176227_L.func_177621_b().func_177226_a(PART, Part.SHAFT));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {

        // The rotor description appears only while extended tooltips are on; otherwise the tooltip
        // shows the shift hint.
        if (KeyBindings.showExtendedTooltips()) {
            tooltip.add(Lang.get(Lang.INDUSTRIALFLYWHEELROTOR_DESC));
        } else {
            tooltip.add(Lang.get(Lang.INTERACT_SHIFT));
        }
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new IndustrialFlywheelRotorTileEntity();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { PART });
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // The part is not stored in metadata.
        return func_176223_P();
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Always 0, matching func_176203_a, which ignores meta; saved rotors therefore come back
        // with the default part, SHAFT.
        return 0;
    }
}
