/*
 * Runs a CameraX back-camera preview with still capture, crops each photo to the on-screen border
 * view and returns a URI to a cached JPEG. startCamera binds the preview and a new imageCapture to
 * the lifecycle owner. captureImage saves to a temporary file, then on a background thread decodes
 * it, applies the EXIF rotation, crops it relative to the preview and writes it to the cache
 * directory. The listener gets the URI on the main thread; every failure is only logged, and the
 * listener is not called then.
 */
package com.syverix.presentation.vin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import com.aldenex.createTemporaryFile
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import timber.log.Timber

class VinDocumentScanner(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val borderView: View,
) {
    /**
     * Set here so captureImage always has an instance, but only the one built in startCamera is
     * bound to the camera.
     */
    private var imageCapture: ImageCapture = ImageCapture.Builder().build()
    var onTakePictureListener: ((Uri) -> Unit)? = null

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // The provider future completes asynchronously; this listener runs on the main executor,
        // where the binding happens.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // CameraX configuration
            val preview = Preview.Builder().build().also { prev ->
                prev.setSurfaceProvider(previewView.surfaceProvider)
            }
            imageCapture = ImageCapture.Builder().build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbind previous use cases before rebinding
                cameraProvider.unbindAll()
                // Bind camera to the lifecycle owner
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture
                )
            } catch (exc: Exception) {
                // Binding errors are only logged; no caller is told.
                Timber.e(exc, "Error starting camera")
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun captureImage() {
        // capture image
        val file = createTemporaryFile(context)
        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(file).build()

        // A new single-thread executor is made for each capture. Both callbacks shut it down, so
        // its thread ends after this one capture.
        val executor = Executors.newSingleThreadExecutor()
        imageCapture.takePicture(
            outputOptions,
            executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    executor.shutdown()
                    // Rotation comes before cropping because the crop is computed from the
                    // border's place on the upright preview.
                    try {
                        // load full image as Bitmap
                        val bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)

                        // fix photo rotation
                        val rotatedBitmap: Bitmap = bitmap.fixImageRotation(file.absolutePath)

                        // crop photo to border rectangle size
                        val croppedBitmap: Bitmap = rotatedBitmap.cropCenterRectangle()

                        // save photo in disk
                        val photoFile = croppedBitmap.saveBitmapToCache(context)
                        val photoUri = Uri.fromFile(photoFile)
                        // The listener is posted to the main looper because this callback runs on
                        // the capture executor's thread.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            onTakePictureListener?.invoke(photoUri)
                        }

                    } catch (e: Exception) {
                        // A decode, rotate, crop or save failure ends up here, and no URI is
                        // delivered.
                        Timber.e(e, "Error processing image")
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    executor.shutdown()
                    Timber.e(exception, "Error saving image")
                }
            }
        )
    }

    /**
     * Only 90, 180 and 270 degree tags rotate the image. Any other orientation value, mirrored
     * ones included, leaves the matrix as identity and gives an unrotated copy.
     */
    private fun Bitmap.fixImageRotation(imagePath: String): Bitmap {
        val exif = ExifInterface(imagePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        val matrix = Matrix().apply {
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
            }
        }

        // The matrix is applied to the whole source, so a 4000x3000 bitmap with a 90 degree tag
        // becomes 3000x4000.
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    /**
     * Maps the border's screen rectangle into bitmap pixels by scaling its offset from the
     * preview's top-left corner. Example: a 3000x4000 photo and a 1080x1440 preview give a scale
     * of about 2.78 on both axes. A 900x600 border at offset (90, 300) then crops 2500x1666 pixels
     * starting at (250, 833).
     */
    private fun Bitmap.cropCenterRectangle(): Bitmap {
        // get rectangle border coordinates in the screen
        val borderRect = Rect()
        borderView.getGlobalVisibleRect(borderRect)

        // get preview screen size
        val previewRect = Rect()
        previewView.getGlobalVisibleRect(previewRect)

        // scale factors between photo size and preview size
        val scaleX = width.toFloat() / previewView.width
        val scaleY = height.toFloat() / previewView.height

        // toInt truncates the size, so the crop can be one pixel smaller than the exact product.
        val cropRectHeight = borderRect.height() * scaleY

        val cropRectWidth = borderRect.width() * scaleX

        return Bitmap.createBitmap(
            this,
            ((borderRect.left - previewRect.left) * scaleX).toInt(),
            ((borderRect.top - previewRect.top) * scaleY).toInt(),
            cropRectWidth.toInt(),
            cropRectHeight.toInt()
        )
    }

    /**
     * Writes at JPEG quality 100. If writing fails, the error is logged and the file is still
     * returned.
     */
    private fun Bitmap.saveBitmapToCache(context: Context): File {
        val cacheDir = context.cacheDir
        // Names start with the capture time and get a unique suffix, so each capture has its own
        // file.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "IMG_${timeStamp}_"
        val file = File.createTempFile(imageFileName, ".jpg", cacheDir)

        try {
            val fos = FileOutputStream(file)
            compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            Timber.e(e)
        }

        return file
    }
}
