/*
 * Reads and writes the app's persisted settings in several private SharedPreferences files, each
 * opened lazily on first use, and forwards other settings to AppSettings. Simple flags are stored
 * as single keys. The location area, filter table and device info are stored as Gson JSON strings,
 * while the drawn polygon is stored as its raw string. Survey and feedback checks pair a flag with
 * a saved timestamp and a period, and clear the flag on read once the period has passed, so those
 * getters also write.
 */
package tj.somon.somontj.model.system

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.android.gms.maps.model.LatLng
import com.google.common.collect.HashMultimap
import com.google.gson.Gson
import com.syverix.core.network.DeviceInfo
import com.syverix.presentation.locationfilter.LocationFilterTable
import java.time.Instant
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.helper.PreferenceKey
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.retrofit.response.MapPolygon
import tj.somon.somontj.ui.filter.AdCity
import tj.somon.somontj.utils.AppSettings

/**
 * Name of the preferences file behind appSettings; KEY_LOCATION_AREA and KEY_DRAW_AREA are keys
 * inside it.
 */
val APPLICATION_SETTINGS = "net.syverix.jacars.application_settings"

val KEY_LOCATION_AREA = "net.syverix.jacars.key_location_area"

val KEY_DRAW_AREA = "net.syverix.jacars.key_draw_area"

class PrefManager @Inject constructor(private val context: Context, private val gson: Gson) {

    private val loginPrefs: SharedPreferences by lazy {
        getSharedPreferences("login")
    }

    /**
     * Opens the same "login" file as loginPrefs, so keys written through either are visible to
     * both, and clearUserKeys wipes both sets.
     */
    private val userPrefs: SharedPreferences by lazy {
        getSharedPreferences("login")
    }

    private val commonPrefs: SharedPreferences by lazy {
        getSharedPreferences("common")
    }

    private val serverPrefs: SharedPreferences by lazy {
        getSharedPreferences("server")
    }

    private val appSettings: SharedPreferences by lazy {
        getSharedPreferences(APPLICATION_SETTINGS)
    }

    /**
     * Runs at construction, so AppSettings is initialized before any method here delegates to it.
     */
    init {
        AppSettings.initialize(context)
    }

    fun clearCitiesUpdateTime() {
        // Zero is also the default read by getCitiesUpdateTime, so after this call the state looks
        // the same as never having saved an update time.
        commonPrefs.edit { putLong("last_cities_update_time", 0) }
    }

    fun disableTokenSending() {
        serverPrefs.edit {
            putBoolean("allowTokenSending", false)
        }
    }

    fun enableTokenSending() {
        serverPrefs.edit {
            putBoolean("allowTokenSending", true)
        }
    }

    fun hideMenuRecommendationBanner() {
        commonPrefs.edit {
            putBoolean(".menu_recommendation_banner_enable", false)
        }
    }

    fun isAskWireSurveyComplete(): Boolean {
        // -1 means no show-again period is stored, either never saved or reset by
        // clearCredentials; in that case the survey counts as complete.
        val period = commonPrefs.getInt("ask_wire_survey_period_to_show_again_key", -1)
        when (period) {
            -1 -> {
                return true
            }

            else -> {
                val completeDate =
                    commonPrefs.getLong("ask_wire_survey_complete_date_key", -1)
                val now = System.currentTimeMillis()
                // Expiry is the complete date plus period days in the default time zone: period 30
                // with completion on day 0 gives day 30. With no stored date, the current moment
                // is taken without adding days.
                val pollCompleteDate = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(if (completeDate == -1L) now else completeDate),
                    TimeZone.getDefault().toZoneId()
                ).run {
                    if (completeDate == -1L) {
                        this
                    } else {
                        plusDays(period.toLong())
                    }
                }

                // Once expiry is past, the flag is cleared before it is read, so this getter also
                // writes.
                if (pollCompleteDate.isBefore(LocalDateTime.now())) {
                    commonPrefs.edit { putBoolean("ask_wire_survey_complete_key", false) }
                }

                return commonPrefs.getBoolean("ask_wire_survey_complete_key", false)
            }

        }
    }

    /**
     * Date and flag go in one edit, so they are committed together and the period check in
     * isAskWireSurveyComplete starts from this moment.
     */
    fun saveAskWireSurveyComplete() {
        commonPrefs.edit {
            putLong(
                "ask_wire_survey_complete_date_key",
                System.currentTimeMillis()
            )
            putBoolean("ask_wire_survey_complete_key", true)
        }
    }

    /**
     * The default -1 removes the period, which makes isAskWireSurveyComplete return true.
     */
    fun saveAskWireSurveyPeriodToShowAgain(period: Int = -1) {
        commonPrefs.edit {
            putInt("ask_wire_survey_period_to_show_again_key", period)
        }
    }

    /**
     * Stores both the language key and the server prefix; getLanguage and getLanguagePrefix read
     * them back.
     */
    fun saveLanguage(lang: Lang) {
        val edit = commonPrefs.edit()
        edit.putString("pref_selected_language", lang.key)
        edit.putString("pref_selected_language_server", lang.prefix)
        edit.apply()
    }

    fun setChuckerEnable(isEnable: Boolean) {
        appSettings.edit {
            putBoolean("chucker", isEnable)
        }
    }

    fun setFirstSearchNotificationShown() {
        userPrefs.edit {
            putBoolean("first_search_notification_shown", true)
        }
    }

    /**
     * Written into AppSettings.loginPref under KEY_TOKEN, the same place token() and isSingIn read
     * from.
     */
    fun setLoginToken(token: String) {
        AppSettings.loginPref.edit {
            putString(AppSettings.KEY_TOKEN, token)
        }
    }

    fun setMaestroEnabled(isEnabled: Boolean) {
        commonPrefs.edit {
            putBoolean("maestra_enabled_key", isEnabled)
        }
    }

    fun setMaestroUuid(uuid: String) {
        appSettings.edit {
            putString("maestro_uuid_key", uuid)
        }
    }

    fun setNewYearDialogShown() {
        commonPrefs.edit {
            putBoolean("new_year_dialog_shown_key", true)
        }
    }

    fun setTokenSent(aSent: Boolean) {
        serverPrefs.edit {
            putBoolean("sentTokenToServer", aSent)
        }
    }


    fun showMenuRecommendationBanner() {
        commonPrefs.edit {
            putBoolean(".menu_recommendation_banner_enable", true)
        }
    }


    /**
     * Opens MODE_PRIVATE files; Android returns one shared instance per name, so the two lazies
     * that use "login" hold the same object.
     */
    private fun getSharedPreferences(prefsName: String): SharedPreferences =
        this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Defaults to true until setFirstLaunch(false) is stored; this key is kept in the "server"
     * file, unlike isFirstStart, which lives in "common".
     */
    fun getFirstLaunch(): Boolean = serverPrefs.getBoolean("net.syverix.jacars.first_launch", true)

    fun setFirstLaunch(value: Boolean) =
        serverPrefs.edit().putBoolean("net.syverix.jacars.first_launch", value).apply()


    /**
     * True until the main screen has loaded once; the first start asks for no recommendations.
     */
    fun isFirstStart(): Boolean = commonPrefs.getBoolean("net.syverix.jacars.first_start", true)

    fun firstStartDone() = commonPrefs.edit().putBoolean("net.syverix.jacars.first_start", false).apply()

    fun isImagesScreenClosedInLandscape() =
        commonPrefs.getBoolean("net.syverix.jacars.isImagesScreenCompletedInLandscape", false)

    fun setImagesScreenClosedInLandscape(value: Boolean) =
        commonPrefs.edit().putBoolean("net.syverix.jacars.isImagesScreenCompletedInLandscape", value).apply()


    fun getDeviceInfo(): DeviceInfo {
        // With nothing stored, the "{}" default parses to a DeviceInfo with no stored fields
        // applied.
        val deviceInfoJson = loginPrefs.getString("net.syverix.jacars.device_info", "{}")
        return gson.fromJson(deviceInfoJson, DeviceInfo::class.java)
    }

    fun setDeviceInfo(value: DeviceInfo) =
        loginPrefs.edit().putString("net.syverix.jacars.device_info", gson.toJson(value)).apply()


    /**
     * Each access calls AppSettings again; nothing is cached in this class.
     */
    val server: String
        get() = AppSettings.getChosenServer(context)
    val apiVersion: String?
        get() = AppSettings.getChosenApiVersion(context)
    val port: String?
        get() = AppSettings.getChosenPort(context)

    fun setPort(port: String) {
        AppSettings.setChosenPort(context, port)
    }

    @Deprecated("")
    fun setSelectedCity(city: HashMultimap<Int, Int>?) {
        AppSettings.setSelectedCity(city)
    }

    fun getSelectedCities(): HashMultimap<Int, Int> {
        return AppSettings.selectedCity
    }

    fun saveLocationFilters(table: LocationFilterTable) {
        val filtersStr = gson.toJson(table)
        commonPrefs.edit().putString("pref_location_table", filtersStr).apply()
    }

    fun getLocationFilters(): LocationFilterTable {
        // An absent or empty entry, and JSON that Gson cannot parse, both yield a fresh
        // LocationFilterTable().
        val filtersStr = commonPrefs.getString("pref_location_table", "")
        if (filtersStr.isNullOrEmpty()) {
            return LocationFilterTable()
        }
        try {
            return gson.fromJson(filtersStr, LocationFilterTable::class.java)
        } catch (e: Exception) {
            //ignore
        }
        return LocationFilterTable()
    }

    fun shouldShowNotificationSettings(): Boolean {
        // The counter lives in its own file and grows only when true is returned. Stored counts 0
        // to 3 each return true, so the first four calls show the settings. From the fifth call
        // on, the count stays at 4 and the method returns false.
        val repeatCountPrefs = getSharedPreferences("repeat_count_store_key")
        val repeatCount = repeatCountPrefs.getInt("repeat_count_key", 0)

        val shouldShow = repeatCount <= 3 //show while repeat count is not more than 3

        //increment repeat count if was shown
        if (shouldShow) {
            repeatCountPrefs.edit().putInt("repeat_count_key", repeatCount + 1).apply()
        }

        return shouldShow
    }

    @Deprecated("")
    fun cities(): List<AdCity> = AppSettings.cities


    fun getLocationArea(): LocationArea? {
        // The "" default means an unset key returns null; setLocationArea(null) removes the key
        // and gives the same result.
        val locationAreaStr = appSettings.getString(KEY_LOCATION_AREA, "")!!
        if (locationAreaStr.length > 0) {
            return Gson().fromJson(locationAreaStr, LocationArea::class.java)
        }
        return null
    }

    fun setLocationArea(area: LocationArea?) {
        val preferenceEditor = appSettings.edit()
        if (area != null) {
            preferenceEditor.putString(KEY_LOCATION_AREA, Gson().toJson(area))
        } else {
            preferenceEditor.remove(KEY_LOCATION_AREA)
        }
        preferenceEditor.apply()
    }

    fun getMapPolygon(): MapPolygon? {
        // The polygon is stored as its raw string, not as JSON, and rebuilt by passing that string
        // to MapPolygon.
        val drawAreaJson = appSettings.getString(KEY_DRAW_AREA, "")!!
        if (drawAreaJson.length > 0) {
            return MapPolygon(drawAreaJson)
        }
        return null
    }

    fun setMapPolygon(area: MapPolygon?) {
        val preferenceEditor = appSettings.edit()
        if (area != null) {
            preferenceEditor.putString(KEY_DRAW_AREA, area.polygon)
        } else {
            preferenceEditor.remove(KEY_DRAW_AREA)
        }
        preferenceEditor.apply()
    }

    fun clearSettings() {
        AppSettings.clearSettings(context)
    }


    fun getCarcheckPrice() = AppSettings.carcheckPrice

    fun storeServer(apiServer: String, apiVersion: String) {
        AppSettings.storeServer(context, apiServer, apiVersion)
    }

    fun isChuckerEnable(): Boolean {
        return appSettings.getBoolean("chucker", false)
    }

    fun isPaidServiceEnabled(): Boolean {
        return AppSettings.isPaidServiceEnabled()
    }

    /**
     * Signed in means a non-empty token; null and "" both count as signed out.
     */
    val isSingIn: Boolean
        get() {
            val token: String? = token()
            return !token.isNullOrEmpty()
        }

    fun token(): String? {
        return AppSettings.loginPref.getString(AppSettings.KEY_TOKEN, null)
    }

    fun pushToken(): String? {
        return AppSettings.pushToken
    }

    fun saveLogInPhone(phone: String) =
        loginPrefs.edit().putString(PreferenceKey.LOG_IN_PHONE.key, phone).apply()

    /**
     * A missing key returns ""; the elvis operator only satisfies the nullable return type of
     * getString.
     */
    fun getLogInPhone(): String =
        loginPrefs.getString(PreferenceKey.LOG_IN_PHONE.key, "") ?: ""

    fun phone(): String? {
        return AppSettings.getLoginPhone()
    }

    fun user(): String? {
        return AppSettings.getProfileIdAsString()
    }

    fun getProfileId(): Int {
        return AppSettings.getProfileId()
    }

    val isTokenSendingAllowed: Boolean
        get() = serverPrefs.getBoolean("allowTokenSending", false)

    val isTokenSent: Boolean
        get() = serverPrefs.getBoolean("sentTokenToServer", false)

    fun getLanguagePrefix(): String {
        return commonPrefs.getString("pref_selected_language_server", "") ?: ""
    }

    fun getLanguage(): String {
        return commonPrefs.getString("pref_selected_language", "") ?: ""
    }

    fun getPushToken(): String? = AppSettings.pushToken

    fun saveCitiesUpdateTime() =
        commonPrefs.edit().putLong("last_cities_update_time", System.currentTimeMillis())
            .apply()

    fun getCitiesUpdateTime() =
        commonPrefs.getLong("last_cities_update_time", 0)

    /**
     * Resets the selected cities and both survey periods to -1. With -1, the ask-wire check
     * returns true, while the listing check returns its stored flag unchanged.
     */
    fun clearCredentials() {
        AppSettings.setSelectedCity(null)
        saveAskWireSurveyPeriodToShowAgain()
        saveListingSurveyPeriodToShowAgain()
    }

    fun isUpdateDialogShowingEnable() =
        commonPrefs.getBoolean("update_dialog_enable_key", true)

    fun changeUpdateDialogShowingState(isEnable: Boolean) =
        commonPrefs.edit().putBoolean("update_dialog_enable_key", isEnable).apply()

    /**
     * Returns -1 while no theme mode has been stored.
     */
    fun getThemeModeCode() = commonPrefs.getInt("theme_code_key", -1)

    fun changeThemeModeCode(modeCode: Int) =
        commonPrefs.edit().putInt("theme_code_key", modeCode).apply()

    fun isThemeModeOrLanguageChanged() =
        commonPrefs.getBoolean("theme_change_key", false)

    fun changedThemeModeOrLanguage(isChanged: Boolean) =
        commonPrefs.edit().putBoolean("theme_change_key", isChanged).apply()

    fun clearFeedbackEvent() {
        // Only a low rating stores a real timestamp; after a high rating the period is -1 and the
        // sent flag is left as it is.
        val period = commonPrefs.getLong("feedback_period_pref_key", -1)
        if (period != -1L) {
            commonPrefs.edit().putBoolean("feedback_pref_key", false).apply()
        }
    }

    /**
     * Both branches mark feedback as sent. Ratings up to 3 also store the current time, so
     * isFeedbackSent expires them after 30 days; higher ratings store -1 and never expire.
     */
    fun saveFeedbackEvent(rating: Int) {
        if (rating <= 3) {
            commonPrefs.edit().putLong("feedback_period_pref_key", Date().time).apply()
            commonPrefs.edit().putBoolean("feedback_pref_key", true).apply()
        } else {
            commonPrefs.edit().putLong("feedback_period_pref_key", -1).apply()
            commonPrefs.edit().putBoolean("feedback_pref_key", true).apply()
        }
    }

    fun isFeedbackSent(): Boolean {
        val feedbackPeriod =
            commonPrefs.getLong("feedback_period_pref_key", -1)

        // Expiry is the timestamp plus 30 days: feedback on day 0 counts as sent through day 30.
        // When the period is -1, the check below ignores the calendar result.
        val c = Calendar.getInstance()
        c.timeInMillis = feedbackPeriod
        c.add(Calendar.DAY_OF_YEAR, 30)

        if (feedbackPeriod != -1L && c.timeInMillis < Date().time) {
            commonPrefs.edit().putBoolean("feedback_pref_key", false).apply()
            return false
        }

        return commonPrefs.getBoolean("feedback_pref_key", false)
    }

    /**
     * Defaults to true until saveIsShowRatingDialog stores a value.
     */
    val isShowRatingDialog: Boolean
        get() = commonPrefs.getBoolean("is_show_rating_dialog", true)

    fun isListingSurveyComplete(): Boolean {
        val period = commonPrefs.getInt("listing_survey_period_to_show_again_key", -1)
        if (period != -1) {
            // A missing date defaults to now, so now plus the period is still ahead and the flag
            // is not reset.
            val completeDate = commonPrefs.getLong(
                "listing_survey_complete_date_key",
                Date().time
            )
            val c = Calendar.getInstance()
            c.timeInMillis = completeDate
            // Example: period 14 with completion on day 0 keeps the stored flag until day 14;
            // after that the flag is cleared and false is returned.
            c.add(Calendar.DAY_OF_YEAR, period)

            if (c.timeInMillis < Date().time) {
                commonPrefs.edit().putBoolean("listing_survey_complete_key", false)
                    .apply()
            }
        }
        return commonPrefs.getBoolean("listing_survey_complete_key", false)
    }

    fun saveListingSurveyComplete() {
        commonPrefs.edit()
            .putLong("listing_survey_complete_date_key", Date().time).apply()
        commonPrefs.edit().putBoolean("listing_survey_complete_key", true)
            .apply()
    }

    fun saveListingSurveyPeriodToShowAgain(askListingSurveyPeriodDays: Int = -1) {
        commonPrefs.edit()
            .putInt("listing_survey_period_to_show_again_key", askListingSurveyPeriodDays)
            .apply()
    }

    /**
     * Dates become 0, the epoch, so once a period is set both expiry checks see an old date and
     * keep the flags false.
     */
    fun clearAllSurveysCompleteFlags() {
        commonPrefs.edit()
            .putLong("listing_survey_complete_date_key", 0).apply()
        commonPrefs.edit().putBoolean("listing_survey_complete_key", false)
            .apply()
        commonPrefs.edit()
            .putLong("ask_wire_survey_complete_date_key", 0).apply()
        commonPrefs.edit().putBoolean("ask_wire_survey_complete_key", false)
            .apply()
    }

    fun getListingSurveyPath(): String? =
        commonPrefs.getString("listing_survey_path_key", "")

    /**
     * Android treats a null value as a remove, after which getListingSurveyPath returns the ""
     * default.
     */
    fun saveListingSurveyPath(path: String?) =
        commonPrefs.edit().putString("listing_survey_path_key", path).apply()

    fun saveIsShowRatingDialog(isShowRatingDialog: Boolean) {
        commonPrefs.edit().putBoolean("is_show_rating_dialog", isShowRatingDialog)
            .apply()
    }

    val isPushEnable: Boolean
        get() = commonPrefs.getBoolean(".notifications_push_enabled", true)

    fun setPushEnable(isEnabled: Boolean) {
        commonPrefs.edit().putBoolean(".notifications_push_enabled", isEnabled)
            .apply()
    }

    /**
     * Needs the build flag and the global switch, which defaults to true. Signed-out users pass,
     * while signed-in users also need the per-user opt-in, which defaults to false. Example: flag
     * and switch on, signed in, no opt-in stored gives false.
     */
    fun isEmongoliaEnabled(): Boolean =
        BuildConfig.EMONGOLIA_ENABLED &&
                commonPrefs.getBoolean("emongolia_enabled_key", true) &&
                (!isSingIn || isEmongoliaEnabledByUser())

    fun setEmongoliaEnabled(isEnabled: Boolean) =
        commonPrefs.edit().putBoolean("emongolia_enabled_key", isEnabled).apply()

    fun isEmongoliaEnabledByUser(): Boolean =
        userPrefs.getBoolean("emongolia_enabled_by_user_key", false)

    fun setEmongoliaEnabledByUser(isEnabled: Boolean) =
        userPrefs.edit().putBoolean("emongolia_enabled_by_user_key", isEnabled).apply()

    fun lastEmongoliaCheck(): Long =
        userPrefs.getLong("emongolia_auth_check_key", 0L)

    fun setEmongoliaCheck(time: Long) =
        userPrefs.edit().putLong("emongolia_auth_check_key", time).apply()

    fun isEmongoliaAuthorized(): Boolean =
        userPrefs.getBoolean("emongolia_authorized_key", false)


    fun setEmongoliaAuthorized(isAuthorized: Boolean) =
        userPrefs.edit().putBoolean("emongolia_authorized_key", isAuthorized).apply()


    /**
     * Clears the whole "login" file, which also holds the device info and the log-in phone written
     * through loginPrefs.
     */
    fun clearUserKeys() {
        userPrefs.edit().clear().apply()
    }

    fun hasLastFilterLocation(): Boolean {
        // Only the latitude key is checked; getLastFilterCenter falls back to 0 for each missing
        // coordinate.
        return commonPrefs.contains("last_filter_latetude")
    }

    fun getLastFilterCenter(): LatLng {
        val latitude = commonPrefs.getFloat("last_filter_latetude", 0f)
        val longitude = commonPrefs.getFloat("last_filter_longetude", 0f)
        // Coordinates are stored as floats, so they are widened to double and keep only float
        // precision.
        return LatLng(latitude.toDouble(), longitude.toDouble())
    }

    fun getLastFilterRadius(defValue: Int): Int {
        return commonPrefs.getInt("last_filter_radius", defValue)
    }

    fun needDrawHint(): Boolean {
        return userPrefs.getBoolean("location_filter_draw_hint", true)
    }

    fun setDrawHint(needShowHint: Boolean) {
        userPrefs.edit().putBoolean("location_filter_draw_hint", needShowHint).apply()
    }

    /**
     * Returns "" while no uuid has been stored; the uuid lives in appSettings, while the enabled
     * flag lives in commonPrefs.
     */
    fun getMaestroUuid(): String {
        return appSettings.getString("maestro_uuid_key", "") ?: ""
    }

    fun isMaestraEnabled(): Boolean {
        return commonPrefs.getBoolean("maestra_enabled_key", false)
    }

    fun firstSearchNotificationShown(): Boolean {
        return userPrefs.getBoolean("first_search_notification_shown", false)
    }

    /**
     * Defaults to true until hideMenuRecommendationBanner writes false.
     */
    fun isMenuRecommendationBannerEnabled(): Boolean =
        commonPrefs.getBoolean(".menu_recommendation_banner_enable", true)

    fun isNewYearDialogShown(): Boolean =
        commonPrefs.getBoolean("new_year_dialog_shown_key", false)

}
