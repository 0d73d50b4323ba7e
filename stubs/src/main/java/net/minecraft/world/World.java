// Stand-in for Minecraft 1.12.2: a world held in maps (blocks, tile entities, light, biomes, rain, time).
// A server world mirrors block changes and tile data to its client copy (peer), as the game's network would.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public class World implements IBlockAccess {
    /** isRemote: true for the client copy. */
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    /** loadedTileEntityList. */
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();

    /** Host plumbing: the other side (server world <-> client copy). */
    public World peer;
    /** Host plumbing: particles spawned here, e.g. "REDSTONE 1.00 2.00 3.00 x2". */
    public final List<String> particles = new ArrayList<String>();
    /** Host plumbing: random block ticks per 4096 blocks and tick (the randomTickSpeed game rule). */
    public int randomTickSpeed = 3;

    private final Map<BlockPos, IBlockState> states = new LinkedHashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();
    private final Map<BlockPos, Integer> light = new HashMap<BlockPos, Integer>();
    private final Map<Long, Biome> biomes = new HashMap<Long, Biome>();
    private boolean raining;
    private long worldTime;
    private long totalWorldTime;

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    /** Host plumbing: the server (null for a client world). */
    @Nullable
    public MinecraftServer getServer() {
        return null;
    }

    private static boolean isValid(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && Math.abs(pos.func_177958_n()) < 30000000
                && Math.abs(pos.func_177952_p()) < 30000000;
    }

    // ---- blocks ----

    /** isBlockLoaded: every position inside the world's height is loaded. */
    public boolean func_175667_e(BlockPos pos) {
        return isValid(pos);
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** setBlockState with flags 3 (notify neighbours and clients). */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /**
     * setBlockState. Flag 1 tells the neighbours (server), flag 2 sends the change and the tile's
     * data to the client copy. The old block's tile goes when the block changes; a block with a
     * tile entity gets a new one. A server world always mirrors the state to its client copy.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        IBlockState old = func_180495_p(pos);
        if (old == state) {
            return false;
        }
        Block oldBlock = old.func_177230_c();
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (oldBlock != block && !field_72995_K) {
            oldBlock.func_180663_b(this, pos, old);
        }
        TileEntity tile = tiles.get(pos);
        if (tile != null && tile.shouldRefresh(this, pos, old, state)) {
            func_175713_t(pos);
        }
        if (block.hasTileEntity(state) && tiles.get(pos) == null) {
            TileEntity created = block.createTileEntity(this, state);
            if (created != null) {
                func_175690_a(pos, created);
            }
        }
        if (!field_72995_K && peer != null) {
            peer.func_180501_a(pos, state, flags);
        }
        if ((flags & 2) != 0) {
            func_184138_a(pos, old, state, flags);
        }
        if ((flags & 1) != 0 && !field_72995_K) {
            func_175685_c(pos, block, false);
        }
        return true;
    }

    /** notifyNeighborsOfStateChange: the six neighbours hear that the block at pos changed. */
    public void func_175685_c(BlockPos pos, Block changed, boolean updateObservers) {
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            BlockPos neighbour = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(neighbour);
            state.func_177230_c().func_189540_a(state, this, neighbour, changed, pos);
        }
    }

    /**
     * notifyBlockUpdate: a server world with a client copy sends the block's state and its tile's
     * update packet there at once.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        if (field_72995_K || peer == null) {
            return;
        }
        IBlockState current = func_180495_p(pos);
        if (peer.func_180495_p(pos) != current) {
            peer.func_180501_a(pos, current, 2);
        }
        TileEntity tile = tiles.get(pos);
        if (tile != null) {
            SPacketUpdateTileEntity packet = tile.func_189518_D_();
            TileEntity peerTile = peer.func_175625_s(pos);
            if (packet != null && peerTile != null) {
                peerTile.onDataPacket(null, packet);
            }
        }
    }

    /** markBlockRangeForRenderUpdate: nothing is drawn. */
    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    // ---- tile entities ----

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /** setTileEntity: the tile gets this world and the position and joins the loaded list. */
    public void func_175690_a(BlockPos pos, @Nullable TileEntity tile) {
        if (tile == null || tile.func_145837_r() || !isValid(pos)) {
            return;
        }
        TileEntity old = tiles.get(pos);
        if (old == tile) {
            return;
        }
        if (old != null) {
            old.func_145843_s();
            field_147482_g.remove(old);
        }
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tiles.put(pos, tile);
        field_147482_g.add(tile);
        tile.onLoad();
    }

    /** removeTileEntity. */
    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) {
            tile.func_145843_s();
            field_147482_g.remove(tile);
        }
    }

    // ---- ticking ----

    /** Host plumbing: one tick; time advances, ticking tiles tick, a server world gives random block ticks. */
    public void tick() {
        worldTime++;
        totalWorldTime++;
        for (TileEntity tile : new ArrayList<TileEntity>(field_147482_g)) {
            if (tile instanceof ITickable && !tile.func_145837_r() && tile.func_145831_w() == this) {
                ((ITickable) tile).func_73660_a();
            }
        }
        if (!field_72995_K && randomTickSpeed > 0) {
            for (BlockPos pos : new ArrayList<BlockPos>(states.keySet())) {
                IBlockState state = states.get(pos);
                if (state != null && state.func_177230_c().func_149653_t() && field_73012_v.nextInt(4096) < randomTickSpeed) {
                    state.func_177230_c().func_180650_b(this, pos, state, field_73012_v);
                }
            }
        }
    }

    /** getWorldTime: time of day in ticks (0 is 06:00). */
    public long func_72820_D() {
        return worldTime;
    }

    /** setWorldTime: sets the time of day in ticks. */
    public void func_72877_b(long time) {
        worldTime = time;
    }

    /** getTotalWorldTime: ticks since the world began. */
    public long func_82737_E() {
        return totalWorldTime;
    }

    // ---- light, sky, weather, biomes ----

    /** Host plumbing: sets the light level (0..15) at a position; a server world sets it on its client copy too. */
    public void setLight(BlockPos pos, int level) {
        light.put(pos, Math.max(0, Math.min(15, level)));
        if (!field_72995_K && peer != null) {
            peer.setLight(pos, level);
        }
    }

    /** getLightFromNeighbors: none inside an opaque cube; else 15 (daylight) unless the host set another level. */
    public int func_175671_l(BlockPos pos) {
        IBlockState state = states.get(pos);
        if (state != null && state.func_177230_c().func_149662_c(state)) {
            return 0;
        }
        Integer level = light.get(pos);
        return level != null ? level : 15;
    }

    /** Whether a block at the position or above it passes the test. */
    private boolean covered(BlockPos pos, Predicate<IBlockState> test) {
        for (int y = pos.func_177956_o(); y < 256; y++) {
            IBlockState state = states.get(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()));
            if (state != null && test.test(state)) {
                return true;
            }
        }
        return false;
    }

    /** canSeeSky: no opaque block at the position or above it. */
    public boolean func_175678_i(BlockPos pos) {
        return !covered(pos, state -> state.func_177230_c().func_149662_c(state));
    }

    /** Host plumbing: starts or stops rain; a server world sets it on its client copy too. */
    public void setRaining(boolean raining) {
        this.raining = raining;
        if (!field_72995_K && peer != null) {
            peer.setRaining(raining);
        }
    }

    /** isRainingAt: rain falls at the position: open sky, no solid block or liquid at it or above, a biome where it rains. */
    public boolean func_175727_C(BlockPos pos) {
        return raining && func_175678_i(pos) && func_180494_b(pos).func_76738_d()
                && !covered(pos, state -> state.func_185904_a().func_76230_c() || state.func_185904_a().func_76224_d());
    }

    private static long column(BlockPos pos) {
        return ((long) pos.func_177958_n() << 32) ^ (pos.func_177952_p() & 0xffffffffL);
    }

    /** Host plumbing: sets the biome of the column at the position; a server world sets it on its client copy too. */
    public void setBiome(BlockPos pos, Biome biome) {
        biomes.put(column(pos), biome);
        if (!field_72995_K && peer != null) {
            peer.setBiome(pos, biome);
        }
    }

    @Override
    public Biome func_180494_b(BlockPos pos) {
        Biome biome = biomes.get(column(pos));
        return biome != null ? biome : Biomes.field_76772_c;
    }

    // ---- particles ----

    protected void recordParticle(EnumParticleTypes type, double x, double y, double z, int count) {
        particles.add(String.format(Locale.ROOT, "%s %.2f %.2f %.2f x%d", type.name(), x, y, z, count));
    }

    /** spawnParticle (client effects): recorded in particles. */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
            int... parameters) {
        recordParticle(type, x, y, z, 1);
    }
}
