/*
 * Declares an empty helper class with no fields or methods.
 */
package io.dallabex.emergingtechnology.helpers.machines;

public class ScaffolderHelper {

}
