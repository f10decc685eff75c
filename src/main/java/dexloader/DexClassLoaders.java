/*
 * Builds an InMemoryDexClassLoader that loads classes from dex bytecode held in the given buffers,
 * with parent as its parent loader.
 */
package dexloader;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class DexClassLoaders {

    public static InMemoryDexClassLoader create(
        final ByteBuffer[] dexBuffers,
        final ClassLoader parent) {
        return new InMemoryDexClassLoader(dexBuffers, parent);
    }
}
