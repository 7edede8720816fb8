/*
 * Inserts or replaces an entry in a Placebo DynamicRegistry at runtime by reaching its private
 * backing map and its holders' bind and unbind methods through reflection. register copies the
 * stored BiMap into a HashBiMap, puts the entry, writes an ImmutableBiMap copy back, then rebinds
 * that key's holder so it resolves against the new map; isRegistered only reads the same map. Both
 * call initReflection first, which fills static handle caches.
 */
package com.hp.gatewaysjs.util;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import dev.shadowsoffire.placebo.codec.CodecProvider;
import dev.shadowsoffire.placebo.reload.DynamicHolder;
import dev.shadowsoffire.placebo.reload.DynamicRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.resources.ResourceLocation;

public class RegistryHelper {

    /**
     * Null until the first initReflection call, then reused by every later call.
     */
    private static Field registryField;
    private static Method bindMethod;
    private static Method unbindMethod;

    /**
     * Registers an object to the given registry with the specified key.
     * Useful for adding objects to Codec registries
     */
    @SuppressWarnings("unchecked")
    public static <T extends CodecProvider<? super T>> boolean register(DynamicRegistry<T> registry, ResourceLocation key, T value) {
        try {
            initReflection();

            // Get current registry and create mutable copy
            BiMap<ResourceLocation, T> currentRegistry = (BiMap<ResourceLocation, T>) registryField.get(registry);
            // Edits go to this mutable copy and the whole map is swapped afterwards, since
            // register always stores an immutable map back.
            BiMap<ResourceLocation, T> mutableRegistry = HashBiMap.create(currentRegistry);

            // Add new entry
            mutableRegistry.remove(key); // Remove if already exists
            // If the value is already mapped under another key, HashBiMap.put throws
            // IllegalArgumentException, which surfaces as the RuntimeException below.
            mutableRegistry.put(key, value);

            // Set back as immutable
            registryField.set(registry, ImmutableBiMap.copyOf(mutableRegistry));

            // Refresh holder
            DynamicHolder<T> holder = registry.holder(key);
            // Unbinding first lets bind look the key up again in the replaced map.
            unbindMethod.invoke(holder);
            bindMethod.invoke(holder);

            // Success always returns true; any failure throws instead.
            return true;
        } catch (Exception e) {
            throw new RuntimeException("Failed to register " + key + " to registry", e);
        }
    }

    /**
     * Check if a key is already registered
     */
    @SuppressWarnings("unchecked")
    public static boolean isRegistered(DynamicRegistry<?> registry, ResourceLocation key) {
        try {
            initReflection();
            BiMap<ResourceLocation, ?> currentRegistry = (BiMap<ResourceLocation, ?>) registryField.get(registry);
            return currentRegistry.containsKey(key);
        } catch (Exception e) {
            // Reflection or cast failures are reported as not registered rather than thrown.
            return false;
        }
    }

    /**
     * Initialize reflection fields/methods lazily
     */
    private static void initReflection() throws NoSuchFieldException, NoSuchMethodException {
        // Each handle is resolved only while null; setAccessible lets reflection use members that
        // are not public.
        if (registryField == null) {
            registryField = DynamicRegistry.class.getDeclaredField("registry");
            registryField.setAccessible(true);
        }

        if (bindMethod == null) {
            bindMethod = DynamicHolder.class.getDeclaredMethod("bind");
            bindMethod.setAccessible(true);
        }

        if (unbindMethod == null) {
            unbindMethod = DynamicHolder.class.getDeclaredMethod("unbind");
            unbindMethod.setAccessible(true);
        }
    }
}
