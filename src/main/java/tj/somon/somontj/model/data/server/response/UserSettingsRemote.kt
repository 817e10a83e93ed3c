package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Body of items/user_settings/. Absent keys stay null; the mapper gives them their defaults.
 */
class UserSettingsRemote(
    @SerializedName("notification_settings")
    val notificationSettings: NotificationSettingsRemote = NotificationSettingsRemote(),
    @SerializedName("default_district")
    val defaultDistrict: DefaultDistrictRemote? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("city")
    val cityId: Int? = null,
    @SerializedName("city_district")
    val districtId: Int? = null,
    @SerializedName("disabled_notifications")
    val disabledNotifications: List<Int>? = null,
    @SerializedName("advert_images_count")
    val advertImagesCount: Int? = null,
    @SerializedName("show_price_changing")
    val showPriceChanging: Boolean = false,
    @SerializedName("credit_allowed")
    val creditAllowed: Boolean = false,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("legal_name")
    val legalName: String? = null,
    @SerializedName("website")
    val website: String? = null,
    @SerializedName("account_type")
    val accountType: String? = null,
    @SerializedName("contact_phone")
    val contactPhone: String? = null,
    @SerializedName("is_emongolia_authorized")
    val isEmongoliaAuthorized: Boolean = false,
    @SerializedName("is_emongolia_enable")
    val isEmongoliaEnable: Boolean = false,
)
