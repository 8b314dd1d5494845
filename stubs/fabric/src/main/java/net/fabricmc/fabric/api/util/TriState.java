// Stand-in for Fabric API's TriState.
package net.fabricmc.fabric.api.util;
/**
 * Constants only, without Fabric's helper methods.
 */
public enum TriState { FALSE, DEFAULT, TRUE }
