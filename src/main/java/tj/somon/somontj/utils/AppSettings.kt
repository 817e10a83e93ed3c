/*
 * Wraps several SharedPreferences files in one singleton and exposes typed getters and setters
 * over fixed keys. initialize must run first, because every other member reads one of the lateinit
 * preference fields and throws if it is unset. The server file is the exception: it is opened on
 * each call from a passed Context. Selected cities are stored as a JSON list of AdCity and turned
 * back into a city-to-district multimap on read. Feature icons are parsed once and kept in memory.
 */
package tj.somon.somontj.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.common.collect.HashMultimap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.model.CachedFeatureIcons
import tj.somon.somontj.model.system.APPLICATION_SETTINGS
import tj.somon.somontj.model.system.KEY_LOCATION_AREA
import tj.somon.somontj.retrofit.response.FeatureIcon
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.ui.filter.AdCity

@Deprecated("use prefManager")
object AppSettings {

    lateinit var appSettings: SharedPreferences
    lateinit var loginPref: SharedPreferences
    lateinit var commonPref: SharedPreferences
    lateinit var iconPref: SharedPreferences
    lateinit var domainPref: SharedPreferences
    /**
     * Memo for featureIcons, where null means not yet loaded. Once set, it is never cleared in
     * this object, so later changes in iconPref go unseen for the life of the process.
     */
    private var cachedFeatureIcons: List<FeatureIcon>? = null

    /**
     * Stored profile id that means no profile; it is also the default when the key is missing.
     */
    val NO_PROFILE_ID = -1
    val KEY_TOKEN = "net.syverix.jacars.token"
    private const val KEY_PROFILE_ID = "net.syverix.jacars.profile_id"
    private const val KEY_PAID_SERVICE_ENABLED = "net.syverix.jacars.paid_service_enabled"
    private const val KEY_TIMEZONE = "net.syverix.jacars.timezone"
    private const val KEY_CAR_CHECK_PRICE = "net.syverix.jacars.car_check_price"
    private const val KEY_PUSH_TOKEN = "net.syverix.jacars.push_token"
    private const val KEY_SELECTED_CITY = "net.syverix.jacars.key_selected_city"
    private val gson = Gson()

    fun initialize(context: Context) {
        // All five files are assigned together, so checking appSettings alone tells whether
        // initialization already happened. Repeat calls keep the preferences opened from the first
        // Context.
        if (!this::appSettings.isInitialized) {
            appSettings = context.getSharedPreferences(APPLICATION_SETTINGS, MODE_PRIVATE)
            loginPref = context.getSharedPreferences("login", MODE_PRIVATE)
            commonPref = context.getSharedPreferences("common", MODE_PRIVATE)
            iconPref = context.getSharedPreferences("feature_icons_pref_file", MODE_PRIVATE)
            domainPref = context.getSharedPreferences("domain", MODE_PRIVATE)
        }
    }

    fun setSelectedCity(aSelectedCity: HashMultimap<Int, Int>?) {
        val editor = appSettings.edit()
        if (aSelectedCity != null) {
            val adCities: MutableList<AdCity> = ArrayList()
            // Each map key becomes one AdCity; for example {5=[-1], 7=[3, 4]} is saved as city 5
            // with no districts and city 7 with districts 3 and 4.
            for ((key, cityDistricts) in aSelectedCity.asMap()) {
                val city = AdCity(key)
                // -1 marks "whole city" and is not stored as a district
                val ids = cityDistricts?.filter { id -> id != -1 }.orEmpty()
                city.setDistricts(ids.toIntArray())
                adCities.add(city)
            }
            editor.putString(KEY_SELECTED_CITY, gson.toJson(adCities))
        } else {
            // Null clears the selection entirely rather than storing an empty list.
            editor.remove(KEY_SELECTED_CITY)
        }
        editor.apply()
    }

    val selectedCity: HashMultimap<Int, Int>
        get() {
            val json = appSettings.getString(KEY_SELECTED_CITY, null)
            val cities = HashMultimap.create<Int, Int>()
            if (TextUtils.isEmpty(json)) {
                return cities
            }
            // A malformed value falls back to an empty multimap instead of throwing.
            val adCities: ArrayList<AdCity>? = try {
                gson.fromJson<ArrayList<AdCity>>(
                    json,
                    object : TypeToken<ArrayList<AdCity?>?>() {}.type
                )
            } catch (e: Exception) {
                null
            }
            if (adCities == null) {
                return cities
            }
            for (adCity in adCities) {
                // An empty district list restores the -1 whole-city marker, so a city stored alone
                // round-trips unchanged. A city saved with both -1 and districts, such as {7=[-1,
                // 3]}, reads back as {7=[3]}.
                if (adCity.districts.size == 0) {
                    cities.put(adCity.cityId, -1)
                } else {
                    for (district in adCity.districts) {
                        cities.put(adCity.cityId, district)
                    }
                }
            }
            return cities
        }

    /**
     * Same file and key as PrefManager.setLocationArea, which reads the area back; null removes it.
     */
    fun setLocationArea(area: LocationArea?) {
        val editor = appSettings.edit()
        if (area != null) editor.putString(KEY_LOCATION_AREA, Gson().toJson(area)) else editor.remove(KEY_LOCATION_AREA)
        editor.apply()
    }

    /**
     * Writes the same key as setSelectedCity, so selectedCity and cities are two views of one
     * stored list.
     */
    fun setCities(cities: List<AdCity>) {
        val gson = Gson()
        appSettings.edit()
            .putString(KEY_SELECTED_CITY, gson.toJson(cities))
            .apply()
    }

    val cities: List<AdCity>
        get() {
            val json = appSettings.getString(KEY_SELECTED_CITY, "")
            if (json != null && json.isNotEmpty()) {
                val gson = Gson()
                // Unlike selectedCity, a parse failure here is not caught and reaches the caller.
                return gson.fromJson<List<AdCity>>(
                    json,
                    object : TypeToken<List<AdCity>>() {}.type
                )
            }
            return emptyList()
        }

    @JvmStatic
    fun setPaidService(aEnabled: Boolean) {
        appSettings
            .edit()
            .putBoolean(KEY_PAID_SERVICE_ENABLED, aEnabled)
            .apply()
    }

    fun isPaidServiceEnabled(): Boolean {
        return appSettings.getBoolean(KEY_PAID_SERVICE_ENABLED, false)
    }

    fun setPushToken(aPushToken: String?) {
        appSettings
            .edit()
            .putString(KEY_PUSH_TOKEN, aPushToken)
            .apply()
    }

    val pushToken: String?
        get() = appSettings.getString(KEY_PUSH_TOKEN, null)

    @JvmStatic
    fun setTimezone(aTimezone: String?) {
        appSettings
            .edit()
            .putString(KEY_TIMEZONE, aTimezone)
            .apply()
    }

    @JvmStatic
    fun getTimezone(): String? {
        return appSettings.getString(KEY_TIMEZONE, null)
    }

    fun setCarcheckPrice(price: String?) {
        appSettings
            .edit()
            .putString(KEY_CAR_CHECK_PRICE, price)
            .apply()
    }

    val carcheckPrice: String
        get() = appSettings.getString(KEY_CAR_CHECK_PRICE, "")!!

    fun setPrefixPhone(aPrefix: String?) {
        loginPref
            .edit()
            .putString("prefix", aPrefix)
            .apply()
    }

    fun getPhonePrefix(): String? {
        return loginPref.getString("prefix", null)
    }

    fun setLoginPhone(aPhone: String?) {
        loginPref.edit()
            .putString("phone", aPhone)
            .apply()
    }

    @JvmStatic
    fun getLoginPhone(): String? {
        var phone = loginPref.getString("phone", null)
        // A doubled plus sign is collapsed and written back, so a read can also update loginPref;
        // for example "++123" becomes "+123".
        if (phone != null && phone.contains("++")) {
            phone = phone.replace("++", "+")
            setLoginPhone(phone)
        }
        return phone
    }

    @JvmStatic
    fun setChatToken(aChatToken: String?) {
        loginPref
            .edit()
            .putString("chat_token", aChatToken)
            .commit()
    }

    fun storeAntiblockServer(aDomain: String?) {
        domainPref
            .edit()
            .putString("domain", aDomain)
            .commit()
    }

    @JvmStatic
    fun getAntiblockServer(): String? {
        return domainPref.getString("domain", null)
    }

    fun clearSettings(aContext: Context) {
        // Clears the domain, login and server files only. appSettings, commonPref, iconPref and
        // the in-memory icon memo are left as they are.
        domainPref.edit().clear().commit()
        loginPref.edit().clear().commit()
        aContext.getSharedPreferences("server", MODE_PRIVATE)
            .edit()
            .clear()
            .commit()
    }

    @JvmStatic
    fun clearLoginPreferences() {
        loginPref.edit().clear().apply()
    }

    fun storeServer(aContext: Context, aServer: String?, aApiVersion: String?) {
        // Server and API version go in one commit, so they are saved together.
        aContext.getSharedPreferences("server", MODE_PRIVATE)
            .edit()
            .putString("server", aServer)
            .putString("api_version", aApiVersion)
            .commit()
    }

    @JvmStatic
    fun getChosenServer(aContext: Context): String {
        // With nothing stored, a fixed default base URL is returned, so the !! does not fail on a
        // missing key.
        return aContext.getSharedPreferences("server", MODE_PRIVATE)
            .getString("server", "https://www.marketplace.example")!!
    }

    fun getChosenApiVersion(aContext: Context): String? {
        return aContext.getSharedPreferences("server", MODE_PRIVATE)
            .getString("api_version", null)
    }

    @JvmStatic
    fun getChosenPort(aContext: Context): String? {
        // Returns an empty string, not null, when no port was ever set.
        return aContext.getSharedPreferences("server", MODE_PRIVATE)
            .getString("port", "")
    }

    fun setChosenPort(context: Context, port: String?) {
        context.getSharedPreferences("server", MODE_PRIVATE)
            .edit()
            .putString("port", port)
            .apply()
    }

    fun getProfileIdAsString(): String? {
        // The contains check returns null for an absent id instead of turning the -1 default into
        // "-1". An explicitly stored -1 still yields "-1".
        if (loginPref.contains(KEY_PROFILE_ID)) {
            return loginPref.getInt(KEY_PROFILE_ID, -1).toString()
        }
        return null
    }

    fun hasProfileId(): Boolean {
        // True only when an id is stored and it differs from NO_PROFILE_ID.
        return loginPref.contains(KEY_PROFILE_ID)
            && loginPref.getInt(KEY_PROFILE_ID, NO_PROFILE_ID) != NO_PROFILE_ID
    }

    @JvmStatic
    fun getProfileId(): Int {
        return loginPref.getInt(KEY_PROFILE_ID, NO_PROFILE_ID)
    }

    fun setProfileId(aProfileId: Int): Boolean {
        // Returns the commit result, which is true when the id was written to disk.
        return loginPref
            .edit()
            .putInt(KEY_PROFILE_ID, aProfileId)
            .commit()
    }

    @JvmStatic
    fun getToken(): String? {
        return loginPref.getString(KEY_TOKEN, null)
    }

    @JvmStatic
    val isLogged: Boolean
        get() = !TextUtils.isEmpty(getToken())

    fun getAdvertPeriod(): Int {
        // The build-time period is the default until a value is stored under this key.
        return appSettings.getInt("advert_period", BuildConfig.ADVERT_PERIOD)
    }

    fun featureIcons(): List<FeatureIcon> {
        // The first call parses the stored CachedFeatureIcons JSON, and a missing key is cached as
        // an empty list. The file is therefore read at most once per process, unless parsing
        // throws, in which case the next call tries again.
        if (cachedFeatureIcons == null) {
            val json: String? = iconPref.getString("feature_icons_key", null)
            var featureIcons: List<FeatureIcon>? = null
            if (json != null) {
                featureIcons = Gson().fromJson(json, CachedFeatureIcons::class.java).featureIcons
            }
            AppSettings.cachedFeatureIcons = featureIcons ?: emptyList()
        }
        return cachedFeatureIcons ?: emptyList()
    }
}
