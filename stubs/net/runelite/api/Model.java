// Stand-in for the host's API: the model type the host hands to and takes from the library.
package net.runelite.api;

/**
 * This stub declares no methods, unlike RuneLite's Model, which exposes its mesh.
 */
public interface Model {
}
