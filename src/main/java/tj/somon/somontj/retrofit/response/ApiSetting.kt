/*
 * Holds the app-wide settings returned by the server, filled by Gson through reflection from
 * snake_case keys. Every property is a val, is private, or has a private setter, so no code
 * outside the class can change a value after parsing. Because the class has a no-argument
 * constructor, the initializers run first, and any key missing from the JSON keeps its initial
 * value, such as 80, true, 0 or an empty list. A key sent as explicit null is still written by
 * reflection into non-primitive properties, even where the Kotlin type is non-null, as with
 * featureIcons.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.Location
import tj.somon.somontj.model.data.server.response.CountryPrefixRemote

class ApiSetting {

    @SerializedName("langs")
    var languages: List<Lang>? = null
        private set

    @SerializedName("view_types")
    private var viewTypes: ViewTypes? = null

    /**
     * Stays 80 when the server omits the key; a number in the JSON replaces it through reflection.
     */
    @SerializedName("advert_title_max_length")
    val advertTitleMaxLength: Int = 80

    @SerializedName("paid_service_enabled")
    var paidServiceEnabled: Boolean? = null
        private set

    @SerializedName("top_adverts_in_rotation")
    private var topRotation: Int = 0

    @SerializedName("premium_adverts_in_rotation")
    private var premiumRotation: Int = 0

    @SerializedName("translate_desctiption_languages")
    var translates: List<Translate>? = null
        private set

    @SerializedName("apk")
    var apkInfo: ApkInfo? = null
        private set

    @SerializedName("emongolia")
    var emongolia: Emongolia? = null
        private set

    @SerializedName("sms_support_phone")
    var authSupportPhone: String? = null
        private set

    @SerializedName("cloudinary_api_key")
    var cloudinaryApiKey: String? = null
        private set

    @SerializedName("countries")
    var countries: List<CountryPrefixRemote>? = null
        private set

    @SerializedName("location_settings")
    var locationSettings: Location? = null
        private set

    @SerializedName("phone_format")
    var phoneFormats: Map<String, String>? = null
        private set

    @SerializedName("admin_chat_name")
    var adminChatName: String? = null
        private set

    @SerializedName("carcheck_request_price")
    var carcheckRequestPrice: String? = null
        private set

    @SerializedName("askwire_survey_frequency_days")
    var askWireSurveyFrequencyDays: Int? = null
        private set

    @SerializedName("search_survey_frequency_days")
    var searchSurveyFrequencyDays: Int = 0
        private set

    @SerializedName("askwire_survey_slug")
    var askWireSurveySlug: String? = null
        private set

    @SerializedName("auth_type")
    var authType: List<String>? = null
        private set

    @SerializedName("days_to_delete")
    private var daysToDelete: Int? = null

    // A missing or zero value from the server falls back to six digits
    @SerializedName("pin_code_lenght")
    var pinCodeLength: Int = 0
        get() {
            // The check runs on every read, so the stored field keeps the raw server value: a
            // stored 0 reads as 6, and a stored 4 reads as 4.
            return if (field == 0) 6 else field
        }
        private set

    @SerializedName("phone_prefixes")
    var phonePrefixes: Array<String>? = null
        private set

    @SerializedName("free_up_period")
    var freeUpPeriod: Int = 0
        private set

    /**
     * Reads true when the key is absent or null, because Gson skips null for primitive fields;
     * only an explicit false turns it off.
     */
    @SerializedName("maestra_enabled")
    val maestraEnabled: Boolean = true

    @SerializedName("exclude_city_from_posting")
    var excludeCityFromPosting: List<Int>? = null
        private set

    @SerializedName("allow_pin_code")
    var isAllowPinCode: Boolean? = null
        private set

    @SerializedName("hide_phone")
    private var hidePhone: Boolean = false

    /**
     * Like the other non-null Boolean flags here, an absent or null key leaves it at its
     * initializer, false.
     */
    @SerializedName("newbuildings_enable")
    var isNewBuildingsEnable: Boolean = false
        private set

    @SerializedName("multicurrency")
    var isMultiCurrencyEnable: Boolean = false
        private set

    @SerializedName("payment_options")
    val paymentOptions: List<String>? = null

    @SerializedName("payment_options_android")
    val paymentOptionsAndroid: List<String>? = null

    @SerializedName("home_valuation")
    var homeValuation: HomeValuation? = null
        private set

    @SerializedName("send_recommendation_event")
    var isSendRecommendationEvent: Boolean? = null
        private set

    /**
     * Empty when the key is absent, so callers can iterate without a null check unless the server
     * sends an explicit null.
     */
    @SerializedName("feature_icons")
    val featureIcons: List<FeatureIcon> = emptyList()

    @SerializedName("similar_deals_category_ids")
    private var similarDealsCategoryIds: List<Int>? = null

    @SerializedName("building_analytics_category_ids")
    private var buildingAnalyticsCategoryIds: List<Int>? = null

    @SerializedName("is_show_rating_dialog")
    val isShowRatingDialog: Boolean = true

    @SerializedName("panorama_enabled")
    var panoramaEnabled: Boolean = false
        private set

    @SerializedName("timezone")
    var timezone: String? = null
        private set
}
