// Stand-in for the game's host: loads the mods found on the class path, runs a server world with
// its client copy, and plays the players' part (placing, clicking, chatting, opening screens).
package standin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Host {

    /** Screen size handed to opened screens. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    private static Host current;

    private static boolean loaded;
    /** Loaded mods by modid, @Mod.EventBusSubscriber classes, and what JEI plugins registered. */
    public static final Map<String, Object> MODS = new LinkedHashMap<String, Object>();
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<Class<?>>();
    public static final JeiRecorder JEI = new JeiRecorder();
    /** The id of the mod the host is running code of now, "minecraft" outside the mods. */
    public static String activeMod = "minecraft";

    public MinecraftServer server;
    public WorldServer world;
    public World client;

    private final Map<EntityPlayer, EntityPlayer> twins = new IdentityHashMap<EntityPlayer, EntityPlayer>();
    private final Map<EntityPlayer, GuiScreen> screens = new IdentityHashMap<EntityPlayer, GuiScreen>();
    private int windowId;

    private Host() {
    }

    /**
     * Loads the mods on the class path as a client would (once per run, like the game), then
     * starts a fresh world.
     */
    public static Host boot() {
        if (!loaded) {
            loaded = true;
            load();
        }
        Host host = new Host();
        current = host;
        host.startWorld();
        return host;
    }

    private static void load() {
        List<Class<?>> modClasses = new ArrayList<Class<?>>();
        List<Class<?>> plugins = new ArrayList<Class<?>>();
        for (Class<?> c : scan()) {
            if (c.isAnnotationPresent(Mod.class)) {
                modClasses.add(c);
            }
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                SUBSCRIBERS.add(c);
            }
            if (c.isAnnotationPresent(JEIPlugin.class)) {
                plugins.add(c);
            }
            if (c.isAnnotationPresent(Config.class)) {
                ConfigManager.CLASSES.put(c.getAnnotation(Config.class).modid(), c);
            }
        }
        try {
            // Construction: proxies first (the mod's static init may use them), then the instance.
            for (Class<?> c : modClasses) {
                activeMod = c.getAnnotation(Mod.class).modid();
                injectProxies(c);
                Object mod = c.newInstance();
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(null, mod);
                    }
                }
                MODS.put(c.getAnnotation(Mod.class).modid(), mod);
            }
            // A subscriber belongs to the mod its annotation names; the bus remembers it.
            for (Class<?> c : SUBSCRIBERS) {
                activeMod = c.getAnnotation(Mod.EventBusSubscriber.class).modid();
                MinecraftForge.EVENT_BUS.register(c);
            }
            for (Map.Entry<String, Object> e : MODS.entrySet()) {
                lifecycle(e.getKey(), e.getValue(), new FMLPreInitializationEvent(e.getKey()));
            }
            activeMod = "minecraft";
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(Block.class, ForgeRegistries.BLOCKS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(Item.class, ForgeRegistries.ITEMS));
            for (Map.Entry<String, Object> e : MODS.entrySet()) {
                lifecycle(e.getKey(), e.getValue(), new FMLInitializationEvent());
            }
            for (Map.Entry<String, Object> e : MODS.entrySet()) {
                lifecycle(e.getKey(), e.getValue(), new FMLPostInitializationEvent());
            }
            activeMod = "minecraft";
            for (Class<?> c : plugins) {
                ((IModPlugin) c.newInstance()).register(JEI);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            activeMod = "minecraft";
        }
    }

    private static void injectProxies(Class<?> modClass) throws ReflectiveOperationException {
        for (Field f : modClass.getDeclaredFields()) {
            SidedProxy sp = f.getAnnotation(SidedProxy.class);
            if (sp != null && Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, Class.forName(sp.clientSide()).newInstance());
            }
        }
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event, with the mod active. */
    private static void lifecycle(String modid, Object mod, Object event) throws ReflectiveOperationException {
        activeMod = modid;
        for (Method m : mod.getClass().getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.isAnnotationPresent(Mod.EventHandler.class) && p.length == 1 && p[0].isInstance(event)) {
                m.setAccessible(true);
                try {
                    m.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                }
            }
        }
    }

    /**
     * Every class in the class path's directories (jars are libraries and are skipped). The class
     * loader's roots are asked too, for runs whose class path sits in a manifest.
     */
    private static Set<Class<?>> scan() {
        Set<File> dirs = new LinkedHashSet<File>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            dirs.add(new File(entry).getAbsoluteFile());
        }
        try {
            for (URL url : Collections.list(Host.class.getClassLoader().getResources(""))) {
                if ("file".equals(url.getProtocol())) {
                    dirs.add(new File(url.toURI()).getAbsoluteFile());
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
        Set<Class<?>> found = new LinkedHashSet<Class<?>>();
        for (File dir : dirs) {
            if (dir.isDirectory()) {
                scan(dir, "", found);
            }
        }
        return found;
    }

    private static void scan(File dir, String pkg, Set<Class<?>> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                scan(f, pkg + name + ".", found);
            } else if (name.endsWith(".class")) {
                try {
                    found.add(Class.forName(pkg + name.substring(0, name.length() - 6), false,
                            Host.class.getClassLoader()));
                } catch (Throwable e) {
                    // a class that cannot be loaded is no mod class
                }
            }
        }
    }

    /** The server world and its client copy, joined as peers. */
    private void startWorld() {
        server = new MinecraftServer();
        world = new WorldServer(server);
        client = new World(true);
        world.peer = client;
        client.peer = world;
        FMLCommonHandler.instance().setServer(server);
        Minecraft.func_71410_x().field_71441_e = client;
    }

    /** A player standing at the given spot on the server, with its twin on the client world. */
    public EntityPlayerMP player(String name, BlockPos at) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        EntityPlayer twin = new EntityPlayer(client, name);
        player.func_70107_b(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
        twin.func_70107_b(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
        twins.put(player, twin);
        player.clientTwin = twin;
        server.func_184103_al().func_72377_c(player);
        Minecraft.func_71410_x().field_71439_g = twin;
        return player;
    }

    /** The client twin of a server player (the player itself if it has none). */
    public EntityPlayer twin(EntityPlayer player) {
        EntityPlayer twin = twins.get(player);
        return twin == null ? player : twin;
    }

    /**
     * Places the block of an item at pos as a player does: clicks the top of the block below
     * (or pos itself when below is air) holding the stack, in both hands of the two twins.
     */
    public boolean place(EntityPlayer player, BlockPos pos, ItemStack stack) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        BlockPos below = pos.func_177977_b();
        BlockPos clicked = world.func_175623_d(below) ? pos : below;
        EnumActionResult result = stack.func_77973_b().func_180614_a(player, world, clicked, EnumHand.MAIN_HAND,
                EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        twin(player).func_184611_a(EnumHand.MAIN_HAND, player.func_184586_b(EnumHand.MAIN_HAND).func_77946_l());
        return result == EnumActionResult.SUCCESS;
    }

    /**
     * Right-clicks a block's face: the block's activation on the client, then on the server,
     * where the held item is used if the block did not act.
     */
    public boolean rightClick(EntityPlayer player, BlockPos pos, EnumFacing face) {
        IBlockState seen = client.func_180495_p(pos);
        seen.func_177230_c().func_180639_a(client, pos, seen, twin(player), EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F)) {
            return true;
        }
        return sneakClick(player, pos, face);
    }

    /** Right-clicks a block's face while sneaking: the block is passed by and the held item used, on the server. */
    public boolean sneakClick(EntityPlayer player, BlockPos pos, EnumFacing face) {
        ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
        return !held.func_190926_b() && held.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, face,
                0.5F, 0.5F, 0.5F) == EnumActionResult.SUCCESS;
    }

    /** Runs n game ticks: server tasks, server world, client world and screens, then open containers sync. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            world.tick();
            client.tick();
            for (GuiScreen screen : screens.values()) {
                if (Minecraft.func_71410_x().field_71462_r == screen) {
                    screen.func_73876_c();
                }
            }
            for (EntityPlayer player : twins.keySet()) {
                Container open = player.field_71070_bA;
                if (open != null) {
                    open.func_75142_b();
                }
            }
        }
    }

    /** Changes a setting of a mod's config by its names, as the game's config screen does, then tells the mods. */
    public void changeConfig(String modid, String value, String... names) {
        ConfigManager.set(modid, value, names);
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modid));
    }

    /** Posts a chat line from a player, then shows it to everyone as the server does. */
    public void chat(EntityPlayerMP player, String message) {
        ServerChatEvent event = new ServerChatEvent(player, message);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            server.func_184103_al().func_148539_a(new TextComponentString("<" + player.func_70005_c_() + "> " + message));
        }
    }

    /** EntityPlayer.openGui goes here: container on the server, screen on the client twin. */
    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        Host host = current;
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (host == null || handler == null || world.field_72995_K) {
            return;
        }
        Object element = handler.getServerGuiElement(id, player, world, x, y, z);
        if (!(element instanceof Container)) {
            return;
        }
        Container container = (Container) element;
        if (player.field_71070_bA != null) {
            player.field_71070_bA.func_75134_a(player);
        }
        GuiScreen old = host.screens.remove(player);
        if (old != null) {
            old.func_146281_b();
        }
        container.field_75152_c = ++host.windowId;
        player.field_71070_bA = container;
        EntityPlayer twin = host.twin(player);
        Object screen = handler.getClientGuiElement(id, twin, host.client, x, y, z);
        if (screen instanceof GuiContainer) {
            Container shown = ((GuiContainer) screen).field_147002_h;
            shown.field_75152_c = container.field_75152_c;
            twin.field_71070_bA = shown;
        }
        if (screen instanceof GuiScreen) {
            GuiScreen gui = (GuiScreen) screen;
            host.screens.put(player, gui);
            Minecraft.func_71410_x().field_71462_r = gui;
            gui.func_146280_a(Minecraft.func_71410_x(), WIDTH, HEIGHT);
        }
        // The listener gets every value at once, then each change after a tick.
        if (player instanceof EntityPlayerMP) {
            container.func_75132_a((EntityPlayerMP) player);
        }
    }

    /** The screen last opened for the player (on its client twin), or null. */
    public GuiScreen screen(EntityPlayer player) {
        return screens.get(player);
    }

    /** Draws a screen with the mouse off to the side and returns its text as "x,y #colour text". */
    public List<String> draw(GuiScreen screen) {
        return draw(screen, -1, -1);
    }

    /** Draws a screen with the mouse at a screen point (so tooltips there show). */
    public List<String> draw(GuiScreen screen, int mouseX, int mouseY) {
        screen.drawn.clear();
        screen.func_73863_a(mouseX, mouseY, 0.0F);
        List<String> out = new ArrayList<String>();
        for (String d : screen.drawn) {
            // recorded as "text|x|y|#RRGGBB"; the text itself may hold '|'
            int c = d.lastIndexOf('|');
            int b = d.lastIndexOf('|', c - 1);
            int t = d.lastIndexOf('|', b - 1);
            out.add(d.substring(t + 1, b) + "," + d.substring(b + 1, c) + " " + d.substring(c + 1) + " " + d.substring(0, t));
        }
        return out;
    }

    /** Messages the player has been sent, as plain text. */
    public List<String> messages(EntityPlayer player) {
        List<String> out = new ArrayList<String>();
        for (ITextComponent c : player.messages) {
            out.add(c.func_150260_c());
        }
        return out;
    }
}
