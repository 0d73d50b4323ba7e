// Stand-in for Forge 1.12.2: keeps each mod's config file (settings by their names) and writes
// it into the mod's @Config fields when the mod asks for a sync.
package net.minecraftforge.common.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager {

    /** Host plumbing: the @Config class of each mod. */
    public static final Map<String, Class<?>> CLASSES = new HashMap<String, Class<?>>();
    /** Each mod's config file, values by the names of their categories and setting. */
    private static final Map<String, Map<List<String>, String>> FILES = new HashMap<String, Map<List<String>, String>>();

    /** Host plumbing: a setting changed in the file, as the config screen changes it. */
    public static void set(String modid, String value, String... names) {
        FILES.computeIfAbsent(modid, id -> new LinkedHashMap<List<String>, String>()).put(Arrays.asList(names), value);
    }

    /** Writes the mod's config file into its @Config fields. */
    public static void sync(String modid, Config.Type type) {
        Map<List<String>, String> file = FILES.get(modid);
        if (file == null || !CLASSES.containsKey(modid)) {
            return;
        }
        try {
            for (Map.Entry<List<String>, String> setting : file.entrySet()) {
                Object owner = null;
                Class<?> in = CLASSES.get(modid);
                List<String> names = setting.getKey();
                for (int i = 0; i < names.size(); i++) {
                    Field field = field(in, names.get(i), owner == null);
                    if (i < names.size() - 1) {
                        owner = field.get(owner);
                        in = owner.getClass();
                    } else {
                        field.set(owner, parse(field.getType(), setting.getValue()));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The field a setting or category is shown under: its @Name, or its own name. */
    private static Field field(Class<?> in, String name, boolean statics) {
        for (Field f : in.getFields()) {
            Config.Name shown = f.getAnnotation(Config.Name.class);
            if (Modifier.isStatic(f.getModifiers()) == statics && name.equals(shown != null ? shown.value() : f.getName())) {
                return f;
            }
        }
        throw new IllegalArgumentException("no setting " + name + " in " + in.getName());
    }

    private static Object parse(Class<?> type, String value) {
        if (type == int.class) {
            return Integer.parseInt(value);
        }
        if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        }
        return value;
    }
}
