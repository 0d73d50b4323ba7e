/*
 * Client screen for the sorter, built on a SorterContainer for the same tile. After super's
 * func_73866_w_ and on every func_73876_c, it re-probes the block beside each of the five output
 * rows. For each row it caches, in three parallel arrays, whether that block's tile entity has the
 * item handler capability, a pick-block icon and a display name. Foreground drawing and hover
 * hints read only these caches, the row order from SorterContainer.getOutputRows and the tile's
 * filter handler, so labels, icons and filter slot rows share one ordering.
 */
package io.dallabex.emergingtechnology.machines.sorter;

import io.dallabex.emergingtechnology.gui.GuiHelper;
import io.dallabex.emergingtechnology.gui.classes.GuiPosition;
import io.dallabex.emergingtechnology.init.ModBlocks;
import io.dallabex.emergingtechnology.util.Lang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;

@SuppressWarnings("deprecation")
public class SorterGui extends GuiContainer {

	private static final ResourceLocation TEXTURES = new ResourceLocation("emergingtechnology:textures/gui/sortergui.png");

	private static final int XSIZE = 187;
	private static final int YSIZE = 206;

	private static final GuiPosition TOP_LEFT_POS = GuiHelper.getTopLeft();
	private static final GuiPosition INVENTORY_POS = GuiHelper.getInventory(YSIZE);

	private static final int ROW_HEIGHT = 18;
	private static final int LABEL_WIDTH = 40;
	private static final int FILTERS_WIDTH = 3*ROW_HEIGHT;
	private static final int BUFFER_CAPTION_Y = 73;
	private static final int BUFFER_WIDTH = 3*ROW_HEIGHT;
	private static final int REST_COLOUR = 0xE6EBF2;

	private final InventoryPlayer player;
	private final SorterTileEntity tileEntity;
	private final String name = ModBlocks.smartsorter.func_149732_F();

	/**
	 * Facing and row order are fixed when the screen is built, as are the container's slot rows.
	 */
	private final EnumFacing input;
	private final EnumFacing[] rows;
	/**
	 * These arrays are indexed the same way as rows and start as empty stacks, false and empty
	 * names, so drawing before the first refresh finds no nulls.
	 */
	private final ItemStack[] neighbourIcons = new ItemStack[SorterContainer.OUTPUT_ROWS];
	private final boolean[] neighbourAccepts = new boolean[SorterContainer.OUTPUT_ROWS];
	private final String[] neighbourNames = new String[SorterContainer.OUTPUT_ROWS];

	public SorterGui(InventoryPlayer player, SorterTileEntity tileEntity) {
		super(new SorterContainer(player, tileEntity));
		this.player = player;
		this.tileEntity = tileEntity;
		this.field_146999_f = XSIZE;
		this.field_147000_g = YSIZE;
		this.input = tileEntity.getFacing();
		this.rows = SorterContainer.getOutputRows(input);
		Arrays.fill(neighbourIcons, ItemStack.field_190927_a);
		Arrays.fill(neighbourNames, "");
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		refreshNeighbours();
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		refreshNeighbours();
	}

	/**
	 * All three cache entries of every row are rewritten on each call, so a neighbour that was
	 * removed or threw falls back to no inventory, no icon and no name.
	 */
	private void refreshNeighbours() {

		World world = tileEntity.func_145831_w();
		BlockPos pos = tileEntity.func_174877_v();

		for (int row = 0; row < rows.length; row++) {

			EnumFacing side = rows[row];
			BlockPos neighbour = pos.func_177972_a(side);

			boolean accepts = false;
			ItemStack icon = ItemStack.field_190927_a;
			String neighbourName = "";

			try {
				// Nothing is looked up unless world is non-null and func_175667_e(neighbour)
				// holds. The capability is requested on side.func_176734_d(), not on side itself.
				if (world != null && world.func_175667_e(neighbour)) {
					TileEntity tile = world.func_175625_s(neighbour);
					accepts = tile != null && tile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side.func_176734_d());
					if (accepts) {
						icon = getIcon(world, neighbour, side);
						// The name comes from the icon when there is one, and otherwise from the
						// block's func_149732_F.
						neighbourName = icon.func_190926_b() ? world.func_180495_p(neighbour).func_177230_c().func_149732_F() : icon.func_82833_r();
					}
				}
			} catch (RuntimeException e) {
				// Fail soft - other mods' tile entities may throw here.
				// The next refresh simply tries again.
				accepts = false;
				icon = ItemStack.field_190927_a;
				neighbourName = "";
			}

			neighbourAccepts[row] = accepts;
			neighbourIcons[row] = icon;
			neighbourNames[row] = neighbourName;
		}
	}

	/**
	 * Asks the block for its pick result for a hit at the block centre on side.func_176734_d(),
	 * passing the player from field_146297_k.field_71439_g. If that result is empty or throws, it
	 * falls back to one item of Item.func_150898_a(block) with meta func_180651_a(state).
	 */
	private ItemStack getIcon(World world, BlockPos pos, EnumFacing side) {

		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();

		try {
			RayTraceResult hit = new RayTraceResult(new Vec3d(pos).func_72441_c(0.5D, 0.5D, 0.5D), side.func_176734_d(), pos);
			ItemStack stack = block.getPickBlock(state, hit, world, pos, field_146297_k.field_71439_g);
			if (!stack.func_190926_b())
				return stack;
		} catch (RuntimeException ignored) {
			// Some blocks throw from getPickBlock.
			// Fall back to the block's own item form below.
		}

		return new ItemStack(Item.func_150898_a(block), 1, block.func_180651_a(state));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
		// Hints are drawn last, after the container and func_191948_b, so they appear over both.
		renderHints(mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {

		this.field_146289_q.func_78276_b(name, TOP_LEFT_POS.x, TOP_LEFT_POS.y, 4210752);
		this.field_146289_q.func_78276_b(GuiHelper.inventoryLabel(player), INVENTORY_POS.x, INVENTORY_POS.y, 4210752);
		this.field_146289_q.func_78276_b(Lang.get(Lang.GUI_SORTER_BUFFER), SorterContainer.BUFFER_X, BUFFER_CAPTION_Y, 4210752);

		for (int row = 0; row < rows.length; row++) {

			int y = SorterContainer.ROW_Y + row * ROW_HEIGHT;
			boolean accepts = neighbourAccepts[row];

			// Labels are passed through func_78269_a with LABEL_WIDTH and drawn 4 pixels into
			// their 18-pixel row. The colour is 0x828282 when the neighbour has no item handler.
			this.field_146289_q.func_78276_b(
				this.field_146289_q.func_78269_a(getRowLabel(row), LABEL_WIDTH),
				SorterContainer.LABEL_X, y + 4,
				accepts ? 4210752 : 0x828282);

			// A row with an inventory but no filters shows the rest caption, centred across the
			// 54-pixel strip that starts at FILTER_X - 1. If func_78256_a gives 20, the text
			// starts at 126 + (54 - 20) / 2 = 143.
			if (accepts && !hasFilters(rows[row])) {
				String rest = this.field_146289_q.func_78269_a(Lang.get(Lang.GUI_SORTER_REST), FILTERS_WIDTH - 2);
				int x = SorterContainer.FILTER_X - 1 + (FILTERS_WIDTH - this.field_146289_q.func_78256_a(rest)) / 2;
				this.field_146289_q.func_78276_b(rest, x, y + 4, REST_COLOUR);
			}
		}

		// Icons are drawn at ICON_X on each row that has a non-empty cached icon, between the two
		// RenderHelper calls.
		RenderHelper.func_74520_c();
		for (int row = 0; row < rows.length; row++) {
			if (!neighbourIcons[row].func_190926_b()) {
				this.field_146296_j.func_180450_b(neighbourIcons[row], SorterContainer.ICON_X, SorterContainer.ROW_Y + row * ROW_HEIGHT);
			}
		}
		RenderHelper.func_74518_a();
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// The colour is reset to opaque white before the texture is bound, and then the full XSIZE
		// by YSIZE region is drawn at the GUI origin.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(TEXTURES);
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}

	private void renderHints(int mouseX, int mouseY) {

		// Mouse coordinates are made GUI-relative so they can be compared with the same layout
		// constants as the slots.
		int x = mouseX - field_147003_i;
		int y = mouseY - field_147009_r;

		// The checks stop at the first match, in this order: the icon and label band of a row, the
		// buffer caption box (x 7–60, y 72–81), then an empty slot under the mouse.
		if (x >= SorterContainer.ICON_X && x < SorterContainer.FILTER_X - 1) {
			int row = getRowAt(y);
			if (row >= 0) {
				this.func_146283_a(getRowHint(row), mouseX, mouseY);
				return;
			}
		}
		if (x >= SorterContainer.BUFFER_X - 1 && x < SorterContainer.BUFFER_X - 1 + BUFFER_WIDTH && y >= BUFFER_CAPTION_Y - 1 && y < BUFFER_CAPTION_Y + 9) {
			this.func_146283_a(getBufferHint(), mouseX, mouseY);
			return;
		}

		Slot slot = getSlotUnderMouse();
		if (slot != null && !slot.func_75216_d()) {
			// Empty ghost slots get the set and clear instructions, and empty slots with an index
			// below BUFFER_SLOTS get the buffer hint. Occupied slots get nothing here.
			if (slot instanceof SorterContainer.GhostSlot) {
				this.func_146283_a(
					Arrays.asList(Lang.get(Lang.GUI_SORTER_FILTER_SET), TextFormatting.GRAY + Lang.get(Lang.GUI_SORTER_FILTER_CLEAR)),
					mouseX, mouseY);
			} else if (slot.field_75222_d < SorterTileEntity.BUFFER_SLOTS) {
				this.func_146283_a(getBufferHint(), mouseX, mouseY);
			}
		}
	}

	private List<String> getBufferHint() {
		return Arrays.asList(Lang.get(Lang.GUI_SORTER_BUFFER), TextFormatting.GRAY + Lang.get(Lang.GUI_SORTER_BUFFER_HINT));
	}

	private int getRowAt(int y) {
		// For example, y = 40 gives offset 21 and row 1, while y = 18 gives -1. Any y of 109 or
		// more reaches row 5 or higher and also gives -1.
		int offset = y - SorterContainer.ROW_Y - 1;
		if (offset < 0) {
			return -1;
		}
		int row = offset / ROW_HEIGHT;
		return row < rows.length ? row : -1;
	}

	private List<String> getRowHint(int row) {

		EnumFacing side = rows[row];
		List<String> lines = new ArrayList<>();

		String label = getRowLabel(row);
		String compass = Lang.getSideName(side);
		// The compass name is appended in parentheses only when the label differs from it, which
		// is not the case for rows already labelled by compass name.
		lines.add(label.equals(compass) ? label : (label + " (" + compass + ")"));

		// Without an inventory, the hint stops after the label and the grey line, skipping the
		// neighbour name and the filter state.
		if (!neighbourAccepts[row]) {
			lines.add(TextFormatting.GRAY + Lang.get(Lang.GUI_SORTER_NO_INVENTORY));
			return lines;
		}

		lines.add(Lang.getSorterNeighbour(neighbourNames[row]));
		lines.add(TextFormatting.GRAY + Lang.get(hasFilters(side) ? Lang.GUI_SORTER_FILTERED : Lang.GUI_SORTER_CATCHALL));
		return lines;
	}

	private String getRowLabel(int row) {

		EnumFacing side = rows[row];

		// Back, left and right are derived only when both the row side and the input are
		// horizontal; every other row uses its compass name.
		if (side.func_176740_k() == EnumFacing.Axis.Y || input.func_176740_k() == EnumFacing.Axis.Y) {
			return Lang.getSideName(side);
		}

		EnumFacing back = input.func_176734_d();
		if (side == back) {
			return Lang.get(Lang.GUI_SORTER_BACK);
		}
		// Only the two horizontal sides beside back reach here, so any side that is not left is
		// right.
		return Lang.get(side == back.func_176735_f() ? Lang.GUI_SORTER_LEFT : Lang.GUI_SORTER_RIGHT);
	}

	/**
	 * Returns true as soon as any of the side's FILTERS_PER_SIDE slots is non-empty, reading the
	 * tile's filter handler directly rather than the container.
	 */
	private boolean hasFilters(EnumFacing side) {
		for (int k = 0; k < SorterTileEntity.FILTERS_PER_SIDE; k++) {
			if (!tileEntity.filterHandler.getStackInSlot(SorterTileEntity.getFilterSlot(side, k)).func_190926_b()) {
				return true;
			}
		}
		return false;
	}
}
