// Stand-in for Placebo's DynamicHolder (Placebo is not on Maven Central): the value its registry holds for one id.
package dev.shadowsoffire.placebo.reload;

import java.util.function.Supplier;

public class DynamicHolder<T> {

    private final Supplier<T> source;
    private T value;

    DynamicHolder(Supplier<T> source) {
        this.source = source;
    }

    void bind() {
        value = source.get();
    }

    void unbind() {
        value = null;
    }

    public T get() {
        return value;
    }
}
