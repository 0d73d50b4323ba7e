// Stand-in for Minecraft 1.12.2: translations from every assets/<domain>/lang/en_us.lang on the
// class path (key=value lines, # comments), over the few of the game's own entries the mod shows.
// An unknown key translates to itself.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class I18n {
    private static Map<String, String> table;

    public static String func_74838_a(String key) {
        String value = table().get(key);
        return value == null ? key : value;
    }

    public static String func_74837_a(String key, Object... args) {
        String pattern = func_74838_a(key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<String, String>();
            try {
                load();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
        }
        return table;
    }

    private static void load() throws IOException {
        ClassLoader loader = I18n.class.getClassLoader();
        Enumeration<URL> roots = loader.getResources("assets");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] domains = new File(toUri(root)).listFiles();
                for (File domain : domains == null ? new File[0] : domains) {
                    File lang = new File(domain, "lang/en_us.lang");
                    if (lang.isFile()) {
                        read(lang.toURI().toURL().openStream());
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                    JarEntry entry = e.nextElement();
                    if (entry.getName().matches("assets/[^/]+/lang/en_us\\.lang")) {
                        read(jar.getInputStream(entry));
                    }
                }
            }
        }
    }

    private static java.net.URI toUri(URL url) throws IOException {
        try {
            return url.toURI();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static void read(InputStream in) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null;) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) {
                    // Values are kept exactly as written, while the game's loader also rewrites
                    // each %d or %f placeholder to %s; so a numeric placeholder given a string
                    // argument yields the "Format error" text here, but formats normally in the
                    // game.
                    table.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        }
    }
}
