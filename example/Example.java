// A caller of RegistryHelper: registers two values under one key and reads the key back.
import com.hp.gatewaysjs.util.RegistryHelper;

import dev.shadowsoffire.placebo.codec.CodecProvider;
import dev.shadowsoffire.placebo.reload.DynamicRegistry;

import net.minecraft.resources.ResourceLocation;

public class Example {

    record Gate(String name) implements CodecProvider<Gate> {
    }

    public static void main(String[] args) {
        DynamicRegistry<Gate> registry = new DynamicRegistry<>();
        ResourceLocation key = new ResourceLocation("gatewaysjs", "gate");
        // Asked before any register call, so this reports an empty registry.
        System.out.println("registered before: " + RegistryHelper.isRegistered(registry, key));
        RegistryHelper.register(registry, key, new Gate("first"));
        // Same key again, so the last print shows which of the two Gates the key ends up with.
        RegistryHelper.register(registry, key, new Gate("second"));
        System.out.println("registered after: " + RegistryHelper.isRegistered(registry, key));
        // holder(key) hands back one holder per key, creating it on first request.
        System.out.println("holder gives: " + registry.holder(key).get());
    }
}
