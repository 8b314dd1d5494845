// Stand-in for NeoForge's ModelProperty: a key into ModelData.
package net.neoforged.neoforge.model.data;
public final class ModelProperty<T> {}
