package tj.somon.somontj

import android.graphics.Bitmap
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's stand-in for Fresco's native blur (libnative-filters, built for Android's C library,
 * which the JVM can't load): the same iterative box blur runs in Fresco's Java filter. Without it
 * every photo of the full-screen viewer ends in an UnsatisfiedLinkError on Fresco's background
 * thread, and its blurred backdrop never comes.
 * Registered in robolectric.properties.
 */
@Implements(NativeBlurFilter::class)
class ShadowNativeBlurFilter {
    companion object {
        @JvmStatic @Implementation
        protected fun __staticInitializer__() = Unit

        @JvmStatic @Implementation
        protected fun nativeIterativeBoxBlur(bitmap: Bitmap, iterations: Int, radius: Int) =
            IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, iterations, radius)
    }
}
