// Stand-in for an OpenComputers computer: calls a component's @Callback methods by name.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;

public final class Computer implements Context {

    private Computer() {
    }

    /** Calls the callback named method on tile with args, returning what it returns. */
    public static Object[] call(Object tile, String method, Object... args) {
        Method m = methods(tile).get(method);
        if (m == null) {
            throw new IllegalArgumentException("no such method: " + method);
        }
        try {
            return (Object[]) m.invoke(tile, new Computer(), new Args(args));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The tile's callbacks by name, sorted. */
    public static Map<String, Method> methods(Object tile) {
        Map<String, Method> found = new TreeMap<String, Method>();
        for (Method m : tile.getClass().getMethods()) {
            Callback cb = m.getAnnotation(Callback.class);
            Class<?>[] p = m.getParameterTypes();
            if (cb != null && p.length == 2 && p[0] == Context.class && p[1] == Arguments.class) {
                found.put(m.getName(), m);
            }
        }
        return found;
    }

    /** Plain arguments over an Object[]. */
    public static final class Args implements Arguments {
        private final Object[] args;

        public Args(Object... args) {
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String checkString(int index) {
            if (index < 0 || index >= args.length || args[index] == null) {
                throw new IllegalArgumentException("argument " + (index + 1) + ": a string is wanted, none was given");
            }
            Object v = args[index];
            if (v instanceof byte[]) {
                return new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8);
            }
            if (!(v instanceof String)) {
                throw new IllegalArgumentException("argument " + (index + 1) + ": a string is wanted, not a " + v.getClass().getSimpleName());
            }
            return (String) v;
        }
    }
}
