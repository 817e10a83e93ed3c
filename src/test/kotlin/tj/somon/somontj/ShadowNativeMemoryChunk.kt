package tj.somon.somontj

import com.facebook.imagepipeline.memory.NativeMemoryChunk
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import sun.misc.Unsafe

/**
 * The host's stand-in for the native half of Fresco's memory chunks (libimagepipeline, built for
 * Android's C library, which the JVM can't load): a chunk's memory is the JVM's own native memory,
 * so the image pipeline keeps the bytes it fetches, as on a device. Without it every fetch ends in
 * an UnsatisfiedLinkError that Fresco's network executor swallows, and no image ever arrives.
 * Registered in robolectric.properties.
 */
@Implements(NativeMemoryChunk::class)
class ShadowNativeMemoryChunk {
    companion object {
        private val memory = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        private val arrayStart = memory.arrayBaseOffset(ByteArray::class.java).toLong()

        @JvmStatic @Implementation
        protected fun __staticInitializer__() = Unit

        @JvmStatic @Implementation
        protected fun nativeAllocate(size: Int): Long = memory.allocateMemory(size.toLong())

        @JvmStatic @Implementation
        protected fun nativeFree(address: Long) = memory.freeMemory(address)

        @JvmStatic @Implementation
        protected fun nativeCopyToByteArray(address: Long, array: ByteArray, offset: Int, count: Int) =
            memory.copyMemory(null, address, array, arrayStart + offset, count.toLong())

        @JvmStatic @Implementation
        protected fun nativeCopyFromByteArray(address: Long, array: ByteArray, offset: Int, count: Int) =
            memory.copyMemory(array, arrayStart + offset, null, address, count.toLong())

        @JvmStatic @Implementation
        protected fun nativeMemcpy(to: Long, from: Long, count: Int) = memory.copyMemory(from, to, count.toLong())

        @JvmStatic @Implementation
        protected fun nativeReadByte(address: Long): Byte = memory.getByte(address)
    }
}
