// Stand-in for Placebo's DynamicRegistry (Placebo is not on Maven Central): entries by id, one holder per id.
package dev.shadowsoffire.placebo.reload;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import dev.shadowsoffire.placebo.codec.CodecProvider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class DynamicRegistry<R extends CodecProvider<? super R>> {

    private BiMap<ResourceLocation, R> registry = HashBiMap.create();
    private final Map<ResourceLocation, DynamicHolder<R>> holders = new HashMap<>();

    public DynamicHolder<R> holder(ResourceLocation id) {
        return holders.computeIfAbsent(id, key -> new DynamicHolder<>(() -> registry.get(key)));
    }
}
