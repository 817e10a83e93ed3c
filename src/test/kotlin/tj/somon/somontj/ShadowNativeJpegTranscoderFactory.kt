package tj.somon.somontj

import com.facebook.imageformat.ImageFormat
import com.facebook.imagepipeline.nativecode.NativeJpegTranscoderFactory
import com.facebook.imagepipeline.transcoder.ImageTranscoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's stand-in for Fresco's native JPEG transcoder (libnative-imagetranscoder, built for
 * Android's C library, which the JVM can't load): the factory gives no transcoder, so Fresco falls
 * back to its Java one (SimpleImageTranscoder), as for other formats. Without it every JPEG that
 * reaches the resize step ends in an UnsatisfiedLinkError on whichever thread runs it (the main one
 * too), and no photo arrives.
 * Registered in robolectric.properties.
 */
@Implements(NativeJpegTranscoderFactory::class)
class ShadowNativeJpegTranscoderFactory {
    @Implementation
    fun createImageTranscoder(imageFormat: ImageFormat, isResizingEnabled: Boolean): ImageTranscoder? = null
}
