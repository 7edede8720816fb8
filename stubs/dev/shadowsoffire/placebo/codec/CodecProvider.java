// Stand-in for Placebo's CodecProvider (Placebo is not on Maven Central): the bound on a registry's entries.
package dev.shadowsoffire.placebo.codec;

public interface CodecProvider<R> {
}
