/*
 * JUnit tests that fix RegistryHelper's contract against an empty DynamicRegistry, which JUnit
 * creates anew for each test instance. They require register to add a key, replace an existing
 * value and update a holder taken earlier, isRegistered to report only added keys, and failures to
 * throw with the key in the message or to answer false.
 */
package com.hp.gatewaysjs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import dev.shadowsoffire.placebo.codec.CodecProvider;
import dev.shadowsoffire.placebo.reload.DynamicHolder;
import dev.shadowsoffire.placebo.reload.DynamicRegistry;

import net.minecraft.resources.ResourceLocation;

import org.junit.Test;

public class RegistryHelperTest {

    record Entry(String name) implements CodecProvider<Entry> {
    }

    private final DynamicRegistry<Entry> registry = new DynamicRegistry<>();
    private final ResourceLocation first = new ResourceLocation("test", "first");
    private final ResourceLocation second = new ResourceLocation("test", "second");
    private final Entry a = new Entry("a");

    @Test
    public void registerAddsThenReplacesAndRebindsHolder() {
        // The holder is taken before any registration, so the checks below prove register updates
        // a holder that already exists.
        DynamicHolder<Entry> holder = registry.holder(first);
        assertTrue(RegistryHelper.register(registry, first, a));
        assertEquals(a, holder.get());
        Entry b = new Entry("b");
        RegistryHelper.register(registry, first, b);
        assertEquals(b, holder.get());
        // Registering a different key must leave the first key's holder at b.
        RegistryHelper.register(registry, second, new Entry("c"));
        assertEquals(b, holder.get());
    }

    @Test
    public void isRegisteredTellsRegisteredKeys() {
        RegistryHelper.register(registry, first, a);
        assertTrue(RegistryHelper.isRegistered(registry, first));
        assertFalse(RegistryHelper.isRegistered(registry, second));
    }

    @Test
    public void failuresThrowNamingKeyOrAnswerFalse() {
        RegistryHelper.register(registry, first, a);
        // Entry a is already under first, and the registry keeps entries in a BiMap, where one
        // value can't sit under two keys.
        RuntimeException e = assertThrows(RuntimeException.class, () -> RegistryHelper.register(registry, second, a));
        // "test:second" is the namespace:path form that ResourceLocation.toString builds.
        assertTrue(e.getMessage().contains("test:second"));
        assertFalse(RegistryHelper.isRegistered(registry, second));
        // The failed call must leave the earlier mapping intact.
        assertEquals(a, registry.holder(first).get());
        // A null registry must give false rather than throw.
        assertFalse(RegistryHelper.isRegistered(null, first));
    }
}
