package tj.somon.somontj

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Build-wide settings and the runtime permissions that the media screens ask for.
 */
object Environment {

    /**
     * Native ads in the listings; on when the build has an ad network switched on.
     */
    @JvmField
    val ADS_ENABLED: Boolean = BuildConfig.YANDEX_ADS || BuildConfig.GOOGLE_ADS

    /**
     * Size of the HTTP response cache.
     */
    const val CACHE_SIZE_BYTES: Int = 10 * 1024 * 1024

    /**
     * Light logo colours (lowercase hex) that need a shadow to stand out from the background.
     */
    private val COMPATIBLE_COLORS = listOf("#ffffff", "#fff", "#fafafa", "#f5f5f5")

    @JvmStatic
    fun getCompatibleColors(): List<String> = COMPATIBLE_COLORS

    /**
     * Camera permission, with the microphone when a video is recorded.
     */
    @JvmStatic
    @JvmOverloads
    fun getCameraPermissions(isVideo: Boolean = false): Array<String> =
        if (isVideo) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(Manifest.permission.CAMERA)
        }

    /**
     * Permissions to read the user's photos and videos: the media permissions from Android 13,
     * external storage before.
     */
    @JvmStatic
    fun getReadPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /**
     * The permissions of the list that are not granted yet; empty when all are.
     */
    @JvmStatic
    fun getNotGrantedPermissions(context: Context, permissions: Array<String>): Array<String> =
        permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
}
