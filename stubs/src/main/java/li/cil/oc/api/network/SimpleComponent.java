// Stand-in for the OpenComputers API: a tile entity seen by computers as a component.
package li.cil.oc.api.network;

public interface SimpleComponent {
    String getComponentName();
}
