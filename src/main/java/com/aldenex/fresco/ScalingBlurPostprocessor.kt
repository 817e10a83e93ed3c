/*
 * Fresco postprocessor that shrinks the decoded bitmap by scaleRatio into a bitmap from the
 * pipeline's factory and then box-blurs that small copy with the native filter. Blurring fewer
 * pixels is cheaper, and the radius is divided by the same ratio so the blur keeps its size once
 * the image is scaled back up.
 */
package com.aldenex.fresco

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.facebook.common.internal.Preconditions
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import com.facebook.imagepipeline.request.BasePostprocessor

class ScalingBlurPostprocessor(private val iterations: Int,
                               private val blurRadius: Int,
                               private val scaleRatio: Int) : BasePostprocessor() {

    private val paint = Paint()

    init {
        // Both bitmap sizes and the blur radius are divided by scaleRatio in process, so zero must
        // be rejected here.
        Preconditions.checkArgument(scaleRatio > 0)
    }

    /**
     * For example, a 1000x600 source with scaleRatio 4 becomes 250x150, and blurRadius 10 becomes
     * radius 2; Math.max keeps the radius at 1 or more when blurRadius is smaller than the ratio.
     */
    override fun process(sourceBitmap: Bitmap, bitmapFactory: PlatformBitmapFactory): CloseableReference<Bitmap> {
        // create a scaled down bitmap
        val destBitmapRef = bitmapFactory.createBitmap(
            sourceBitmap.width / scaleRatio, sourceBitmap.height / scaleRatio
        )
        try {
            val destBitmap = destBitmapRef.get()

            // draw source bitmap in it
            val canvas = Canvas(destBitmap)
            // A null source rect draws the whole source, scaled to fill the smaller destination.
            canvas.drawBitmap(
                sourceBitmap,  /* src */null,  /* dest */
                Rect(0, 0, destBitmap.width, destBitmap.height), paint
            )

            // blur the bitmap with native blur filter
            NativeBlurFilter.iterativeBoxBlur(
                destBitmap, iterations, Math.max(1, blurRadius / scaleRatio)
            )

            // return a CloseableReference which caller should close
            // once you are done with this Bitmap
            return CloseableReference.cloneOrNull(destBitmapRef)!!
        } finally {
            // Closing the factory's reference here leaves the returned clone as the only owner of
            // the bitmap.
            CloseableReference.closeSafely(destBitmapRef)
        }
    }
}
