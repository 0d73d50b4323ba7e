// Stand-in for the OpenComputers API: the arguments of a component call.
package li.cil.oc.api.machine;

public interface Arguments {
    /** The string at index; throws IllegalArgumentException if it is missing or not a string. */
    String checkString(int index);
}
