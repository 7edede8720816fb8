// Stand-in for Minecraft's ResourceLocation (the engine is not rebuilt): an id made of a namespace and a path.
package net.minecraft.resources;

/**
 * This stub accepts any strings, unlike Minecraft, which rejects invalid ids.
 */
public record ResourceLocation(String namespace, String path) {

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
