/*
 * Carries one feedback submission together with device, locale and app details. Gson writes the
 * version and name fields under the snake_case keys given by SerializedName.
 */
package tj.somon.somontj.ui.personal.detail

import com.google.gson.annotations.SerializedName

/**
 * Every field is private and nullable, so Gson reads the fields by reflection and any of them may
 * be null.
 */
data class FeedbackModel(
    private val stars: String?,
    private val text: String?,
    private val country: String?,
    private val ip: String?,
    private val device: String?,
    private val os: String?,
    @SerializedName("os_version") private val osVersion: String?,
    private val language: String?,
    @SerializedName("app_version") private val appVersion: String?,
    @SerializedName("app_name") private val appName: String?,
    @SerializedName("app_version_code") private val appVersionCode: String?,
)
