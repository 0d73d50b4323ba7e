// Stand-in for the OpenComputers API: the computer making a call (the project uses nothing of it).
package li.cil.oc.api.machine;

public interface Context {
}
