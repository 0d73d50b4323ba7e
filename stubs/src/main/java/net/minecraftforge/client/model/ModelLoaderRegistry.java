// Stand-in for Forge 1.12.2: loads animation state machines from
// assets/<domain>/<path> on the class path (their "states" list and "start_state"; clips and
// parameters are not read, nothing is drawn). A file that cannot be read gives, as in Forge, a
// machine with the single state "missing" after logging the error.
package net.minecraftforge.client.model;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.common.collect.ImmutableMap;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.animation.Event;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.animation.IAnimationStateMachine;

import org.apache.commons.lang3.tuple.Pair;

public class ModelLoaderRegistry {
    private static final Pattern STATES = Pattern.compile("\"states\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern START = Pattern.compile("\"start_state\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern NAME = Pattern.compile("\"([^\"]*)\"");

    public static IAnimationStateMachine loadASM(ResourceLocation location, ImmutableMap<String, ?> parameters) {
        String file = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        // The file is read from the class path, and only its states list and start state are
        // picked out by pattern. Clips, transitions and the parameters map are not used. Forge
        // instead loads it through the game's resource manager.
        try (InputStream in = ModelLoaderRegistry.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                throw new IllegalArgumentException("no such file " + file);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                bytes.write(buffer, 0, n);
            }
            String json = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            Matcher states = STATES.matcher(json);
            Matcher start = START.matcher(json);
            if (!states.find() || !start.find()) {
                throw new IllegalArgumentException("no \"states\" or \"start_state\" in " + file);
            }
            List<String> names = new ArrayList<String>();
            for (Matcher m = NAME.matcher(states.group(1)); m.find();) {
                names.add(m.group(1));
            }
            if (!names.contains(start.group(1))) {
                throw new IllegalArgumentException("start state " + start.group(1) + " is not a state in " + file);
            }
            return new StateMachine(names, start.group(1));
        } catch (Exception e) {
            System.err.println("Exception loading Animation State Machine " + location + ", skipping: " + e);
            return new StateMachine(Collections.singletonList("missing"), "missing");
        }
    }

    private static final class StateMachine implements IAnimationStateMachine {
        private final List<String> states;
        private String current;

        StateMachine(List<String> states, String start) {
            this.states = states;
            this.current = start;
        }

        @Override
        public Pair<IModelState, Iterable<Event>> apply(float time) {
            // This always gives an empty pose and no events. Forge evaluates the current state's
            // clip at the given time.
            return Pair.<IModelState, Iterable<Event>>of(new IModelState() { }, Collections.<Event>emptyList());
        }

        @Override
        public void transition(String newState) {
            // Here the only check is that the state exists. Forge also refuses a state that has no
            // transition to it from the current one.
            if (!states.contains(newState)) {
                throw new IllegalArgumentException("unknown state: " + newState);
            }
            current = newState;
        }

        @Override
        public String currentState() {
            return current;
        }
    }
}
