/*
 * Android build details from the server: version name, code version, download URL and minimum
 * supported version, each a nullable string.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class ApkInfo(
        @SerializedName("android_app_version")
        val appVersion: String? = null,
        @SerializedName("android_code_version")
        val appCodeVersion: String? = null,
        @SerializedName("apk_file")
        val appDownloadUrl: String? = null,
        @SerializedName("android_app_version_supported")
        val minSupportedVersion: String? = null
)
