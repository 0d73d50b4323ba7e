// Stand-in for Forge 1.12.2: calls @SubscribeEvent methods by the type of their one parameter.
// register(object) takes its instance methods, register(SomeClass.class) its static methods.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;
import standin.Host;

public class EventBus {

    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Type filter; // type argument of a generic event parameter, or null
        final String owner; // the mod that was active when it was registered

        Listener(Object target, Method method, Class<?> eventType, Type filter) {
            this.target = target;
            this.method = method;
            this.eventType = eventType;
            this.filter = filter;
            this.owner = Host.activeMod;
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Object> registered = new ArrayList<Object>();

    public void register(Object target) {
        for (Object done : registered) {
            if (done == target) {
                return;
            }
        }
        registered.add(target);
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)
                    || Modifier.isStatic(method.getModifiers()) != statics) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + method);
            }
            Type filter = null;
            Type generic = method.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(params[0]) && generic instanceof ParameterizedType) {
                filter = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (filter instanceof ParameterizedType) {
                    filter = ((ParameterizedType) filter).getRawType();
                }
            }
            method.setAccessible(true);
            listeners.add(new Listener(statics ? null : target, method, params[0], filter));
        }
    }

    /**
     * Calls every listener whose parameter accepts the event; returns false (nothing cancels). A
     * registry event runs each listener with its owner as the active mod.
     */
    public boolean post(Event event) {
        // Listeners run in the order they were registered, whereas Forge sorts them by the
        // priority set on @SubscribeEvent, which this stub's annotation lacks.
        for (Listener l : new ArrayList<Listener>(listeners)) {
            if (!l.eventType.isInstance(event)) {
                continue;
            }
            if (l.filter instanceof Class && event instanceof GenericEvent
                    && !l.filter.equals(((GenericEvent<?>) event).getGenericType())) {
                continue;
            }
            String active = Host.activeMod;
            if (event instanceof RegistryEvent) {
                Host.activeMod = l.owner;
            }
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } finally {
                Host.activeMod = active;
            }
        }
        return false;
    }
}
