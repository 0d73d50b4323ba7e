// Stand-in for an OpenComputers computer with an adapter at a spot in the world: it reaches the
// components on the six blocks beside it by their component names and calls their @Callback methods.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.SimpleComponent;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class Computer implements Context {

    private final World world;
    private final BlockPos pos;

    /** A computer at pos in the world. */
    public Computer(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    /** Calls the callback named method on the component named component beside this computer. */
    public Object[] call(String component, String method, Object... args) {
        for (EnumFacing side : EnumFacing.values()) {
            TileEntity tile = world.func_175625_s(pos.func_177972_a(side));
            if (tile instanceof SimpleComponent && component.equals(((SimpleComponent) tile).getComponentName())) {
                return invoke(tile, method, args);
            }
        }
        throw new IllegalArgumentException("no component " + component + " beside the computer");
    }

    private Object[] invoke(TileEntity tile, String method, Object[] args) {
        for (Method m : tile.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals(method) && m.isAnnotationPresent(Callback.class) && p.length == 2
                    && p[0] == Context.class && p[1] == Arguments.class) {
                try {
                    return (Object[]) m.invoke(tile, this, new Args(args));
                } catch (InvocationTargetException e) {
                    // A failing callback's exception is rethrown to the Java caller here, while
                    // OpenComputers hands it to the Lua program as an error.
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException("no such method: " + method);
    }

    /** Plain arguments over an Object[]. */
    private static final class Args implements Arguments {
        private final Object[] args;

        Args(Object... args) {
            this.args = args == null ? new Object[0] : args;
        }

        /**
         * Args reads only strings, while OpenComputers' Arguments also has checkInteger,
         * checkBoolean, checkTable and count.
         */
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
