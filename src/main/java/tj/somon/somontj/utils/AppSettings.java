/*
 * Persists app and session settings in Android SharedPreferences through static getters and
 * setters, and each call opens its preference file by name. Most values are single primitives or
 * strings, while the city selection and the location area are stored as Gson JSON. The city
 * selection lives under one key but is read and written in two shapes: a multimap from city id to
 * district ids, where -1 marks a city chosen without districts, and a list of AdCity objects. Some
 * methods take the caller's Context, while others reach preferences through the Application
 * singleton, which must already exist when they run.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.collect.HashMultimap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import tj.somon.somontj.Application;
import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.retrofit.response.LocationArea;
import tj.somon.somontj.ui.filter.AdCity;

/**
 * Static accessors over the "net.syverix.jacars.application_settings", "login", "server" and
 * "domain" preference files. Writes made with apply() return before reaching disk; writes made
 * with commit() block until written.
 */
public final class AppSettings {
    /**
     * Private constructor so the class is used only through its static methods.
     */
    private AppSettings() {}

    /**
     * Converts the multimap into a list of AdCity objects and stores it as JSON, and a null map
     * removes the key instead. Example: {5 -> [-1], 7 -> [12, 13]} is saved as city 5 with no
     * districts and city 7 with districts 12 and 13.
     */
    public static void setSelectedCity(@NonNull Context aContext, HashMultimap<Integer, Integer> aSelectedCity) {
        SharedPreferences.Editor editor = aContext.getSharedPreferences("net.syverix.jacars.application_settings",
                Context.MODE_PRIVATE).edit();
        if (aSelectedCity != null) {
            Gson gson = new Gson();
            // asMap yields one entry per distinct city id, so each selected city becomes exactly
            // one AdCity.
            Map<Integer, Collection<Integer>> map = aSelectedCity.asMap();
            List<AdCity> list = new ArrayList<>();
            for (Map.Entry<Integer, Collection<Integer>> item : map.entrySet()) {
                AdCity city = new AdCity(item.getKey().intValue());
                Collection<Integer> value = item.getValue();
                if (value != null) {
                    for (Integer id: value) {
                        // -1 marks a whole city and is dropped here, so such a city is saved with
                        // an empty district list; getSelectedCity turns that empty list back into
                        // -1.
                        if (id.intValue() != -1) {
                            city.addDistrict(id);
                        }
                    }
                }
                // The city is added even when all of its ids were -1, which keeps cities that were
                // chosen without districts.
                list.add(city);
            }
            // getCities reads and setCities writes this same key, so the multimap and list views
            // share one stored value.
            editor.putString("net.syverix.jacars.key_selected_city", gson.toJson(list));
        } else {
            editor.remove("net.syverix.jacars.key_selected_city");
        }
        editor.apply();
    }

    /**
     * Rebuilds the multimap from the JSON written by setSelectedCity or setCities. A missing or
     * empty value, or JSON that parses to null, gives an empty map. A city with no districts
     * becomes one entry with -1, so [{5: []}, {7: [12, 13]}] reads back as 5 -> -1, 7 -> 12, 7 ->
     * 13.
     */
    @NonNull
    public static HashMultimap<Integer, Integer> getSelectedCity(@NonNull Context aContext) {
        String value = aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getString("net.syverix.jacars.key_selected_city", null);
        HashMultimap<Integer, Integer> map = HashMultimap.create();
        if (TextUtils.isEmpty(value)) {
            return map;
        }
        // The anonymous TypeToken subclass keeps the generic list type, so Gson builds AdCity
        // elements rather than untyped maps.
        Type type = new TypeToken<ArrayList<AdCity>> () {}.getType();
        ArrayList<AdCity> cities = new Gson().fromJson(value, type);
        if (cities == null) {
            return map;
        }
        for (AdCity city: cities) {
            if (city.getDistricts().length == 0) {
                map.put(city.getCityId(), -1);
            } else {
                for (int i: city.getDistricts()) {
                    map.put(city.getCityId(), i);
                }
            }
        }
        return map;
    }

    /**
     * Stores the area as JSON; null removes the key, and getLocationArea then returns null.
     */
    public static void setLocationArea(@NonNull Context aContext, LocationArea aArea) {
        SharedPreferences.Editor editor = aContext.getSharedPreferences("net.syverix.jacars.application_settings",
                Context.MODE_PRIVATE).edit();
        if (aArea != null) {
            Gson gson = new Gson();
            editor.putString("net.syverix.jacars.key_location_area", gson.toJson(aArea));
        } else {
            editor.remove("net.syverix.jacars.key_location_area");
        }
        editor.apply();
    }

    /**
     * Returns null when nothing is stored, because the empty-string default skips parsing;
     * otherwise Gson rebuilds the LocationArea from the saved JSON.
     */
    public static LocationArea getLocationArea(@NonNull Context aContext) {
        String value = aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getString("net.syverix.jacars.key_location_area", "");
        LocationArea area = null;
        if (!value.isEmpty()) {
            Gson gson = new Gson();
            area = gson.fromJson(value, LocationArea.class);
        }
        return area;
    }

    /**
     * Writes the list as JSON without the -1 filtering that setSelectedCity applies, and it
     * replaces whatever selection was stored under the shared key.
     */
    public static void setCities(@NonNull Context aContext, List<AdCity> aCityMap) {
        SharedPreferences preferences = aContext.getSharedPreferences("net.syverix.jacars.application_settings",
                Context.MODE_PRIVATE);
        Gson gson = new Gson();
        preferences.edit().putString("net.syverix.jacars.key_selected_city", gson.toJson(aCityMap)).apply();
    }

    /**
     * Returns an immutable empty list when the key is absent or empty; otherwise it returns the
     * list that Gson parses from the stored JSON.
     */
    @NonNull
    public static List<AdCity> getCities(@NonNull Context aContext) {
        String cities = aContext.getSharedPreferences("net.syverix.jacars.application_settings",
                Context.MODE_PRIVATE).getString("net.syverix.jacars.key_selected_city", null);
        if (TextUtils.isEmpty(cities)) {
            return Collections.emptyList();
        }
        Type type = new TypeToken<ArrayList<AdCity>> () {}.getType();
        return new Gson().fromJson(cities, type);
    }

    public static void setTopsPerPage(@NonNull Context aContext, int aTopsPerPage) {
        aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .edit()
                .putInt("net.syverix.jacars.key_top_page", aTopsPerPage)
                .apply();
    }

    /**
     * Defaults to 4 when no value has been set.
     */
    public static int getTopsPerPage(@NonNull Context aContext) {
        return aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getInt("net.syverix.jacars.key_top_page", 4);
    }

    public static void setPremiumsPerPage(@NonNull Context aContext, int aPremiumsPerPage) {
        aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .edit()
                .putInt("net.syverix.jacars.key_premium_page", aPremiumsPerPage)
                .apply();
    }

    /**
     * Defaults to 4 when no value has been set.
     */
    public static int getPremiumsPerPage(@NonNull Context aContext) {
        return aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getInt("net.syverix.jacars.key_premium_page", 4);
    }

    public static void setPaidService(@NonNull Context aContext, boolean aEnabled) {
        aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("net.syverix.jacars.paid_service_enabled", aEnabled)
                .apply();
    }

    /**
     * Reports false until a value has been stored.
     */
    public static boolean isPaidServiceEnabled(@NonNull Context aContext) {
        return aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getBoolean("net.syverix.jacars.paid_service_enabled", false);
    }

    public static void setPushToken(@NonNull Context aContext, String aPushToken) {
        aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .edit()
                .putString("net.syverix.jacars.push_token", aPushToken)
                .apply();
    }

    /**
     * null when no token has been stored.
     */
    public static String getPushToken(@NonNull Context aContext) {
        return aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getString("net.syverix.jacars.push_token", null);
    }

    public static void setTimezone(@NonNull Context aContext, String aTimezone) {
        aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .edit()
                .putString("net.syverix.jacars.timezone", aTimezone)
                .apply();
    }

    public static String getTimezone(@NonNull Context aContext) {
        return aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getString("net.syverix.jacars.timezone", null);
    }

    public static void setCarcheckPrice(@NonNull Context aContext, String aPrice) {
        aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .edit()
                .putString("net.syverix.jacars.car_check_price", aPrice)
                .apply();
    }

    /**
     * Returns an empty string, not null, when no price has been stored.
     */
    public static String getCarcheckPrice(@NonNull Context aContext) {
        return aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getString("net.syverix.jacars.car_check_price", "");
    }

    public static void setPrefixPhone(@NonNull Context aContext, String aPrefix) {
        aContext.getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit()
                .putString("prefix", aPrefix)
                .apply();
    }

    /**
     * null when no prefix has been saved in the login file.
     */
    public static String getPhonePrefix(@NonNull Context aContext) {
        return aContext.getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("prefix", null);
    }

    public static void setLoginPhone(@NonNull Context aContext, String aPhone) {
        aContext.getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit()
                .putString("phone", aPhone)
                .apply();
    }

    /**
     * Reads the phone from the login file, which clearLoginPreferences and clearSettings wipe;
     * null when none is stored.
     */
    public static String getLoginPhone(@NonNull Context aContext) {
        String phone = aContext.getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("phone", null);
        // fix of phone number saved with a doubled "+" prefix
        if (phone != null && phone.contains("++")) {
            // Every "++" becomes "+", so "++123" is returned as "+123".
            phone = phone.replace("++", "+");
            // Saving the corrected value means later reads find no "++" and skip this rewrite.
            setLoginPhone(aContext, phone);
        }
        return phone;
    }

    /**
     * Shares the login file with the token, profile id and phone, so it is erased whenever that
     * file is cleared.
     */
    public static void setChatToken(String aChatToken) {
        Application.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit()
                .putString("chat_token", aChatToken)
                .commit();
    }

    /**
     * Kept in its own domain file, which clearSettings empties.
     */
    public static void storeAntiblockServer(String aServer) {
        Application.getInstance().getSharedPreferences("domain", Context.MODE_PRIVATE)
                .edit()
                .putString("domain", aServer)
                .commit();
    }

    /**
     * null until storeAntiblockServer has stored a value or after clearSettings.
     */
    public static String getAntiblockServer() {
        return Application.getInstance().getSharedPreferences("domain", Context.MODE_PRIVATE)
                .getString("domain", null);
    }

    /**
     * Empties the domain, login and server files. The application settings file, which holds the
     * city selection, push token and page sizes, is left untouched. The domain file is reached
     * through the Application singleton, and the other two through the given context.
     */
    public static void clearSettings(@NonNull Context aContext) {
        Application.getInstance().getSharedPreferences("domain", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();

        aContext.getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();

        aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    /**
     * Clears only the login file, which removes the profile id, token, chat token, phone and
     * prefix together.
     */
    public static void clearLoginPreferences(@NonNull Context aContext) {
        aContext.getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    /**
     * Server and API version are put in one edit, so they are saved together.
     */
    public static void storeServer(@NonNull Context aContext, String aServer, String aApiVersion) {
        aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
                .edit()
                .putString("server", aServer)
                .putString("api_version", aApiVersion)
                .commit();
    }

    public static void setChuckerEnable(@NonNull Context aContext, boolean isEnable) {
        aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("chucker", isEnable)
                .commit();
    }

    /**
     * Falls back to a built-in default address when no server has been stored.
     */
    @NonNull
    public static String getChosenServer(@NonNull Context aContext) {
        return aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
                .getString("server", "https://www.marketplace.example");
    }

    /**
     * null until storeServer has run.
     */
    public static String getChosenApiVersion(@NonNull Context aContext) {
        return aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
                .getString("api_version", null);
    }

    /**
     * Empty string when no port has been chosen; unlike the server and API version, the port is
     * written with apply.
     */
    public static String getChosenPort(@NonNull Context aContext) {
        return aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
                .getString("port", "");
    }

    public static void setChosenPort(@NonNull Context aContext, String aPort) {
        aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
                .edit()
                .putString("port", aPort)
                .apply();
    }

    /**
     * Returns the stored id as text, or null when the key is absent. A stored -1 gives "-1" here,
     * even though hasProfileId reports false for it.
     */
    public static String getProfileIdAsString() {
        SharedPreferences sharedPreferences = Application.getInstance()
                .getSharedPreferences("login", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("net.syverix.jacars.profile_id")) {
            return String.valueOf(sharedPreferences.getInt("net.syverix.jacars.profile_id", -1));
        } else {
            return null;
        }
    }

    /**
     * Requires the key to be present and its value to be other than -1, so a stored -1 counts as
     * having no profile.
     */
    public static boolean hasProfileId() {
        SharedPreferences sharedPreferences = Application.getInstance()
                .getSharedPreferences("login", Context.MODE_PRIVATE);
        return sharedPreferences.contains("net.syverix.jacars.profile_id")
                && sharedPreferences.getInt("net.syverix.jacars.profile_id", -1) != -1;
    }

    /**
     * Returns -1 when no id is stored, the same marker that hasProfileId treats as absent.
     */
    public static int getProfileId() {
        return Application.getInstance()
                .getSharedPreferences("login", Context.MODE_PRIVATE)
                .getInt("net.syverix.jacars.profile_id", -1);
    }

    public static void setProfileId(int aProfileId) {
        Application.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit()
                .putInt("net.syverix.jacars.profile_id", aProfileId)
                .commit();
    }

    /**
     * null when no token has been stored.
     */
    public static String getToken() {
        return Application.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("net.syverix.jacars.token", null);
    }

    /**
     * Writes the token key read by getToken and, through it, by isLogged.
     */
    public static void setToken(String aChatToken) {
        Application.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit()
                .putString("net.syverix.jacars.token", aChatToken)
                .commit();
    }

    /**
     * True only when the stored token is neither null nor empty.
     */
    public static boolean isLogged() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Reads the period from the application settings file and falls back to the ADVERT_PERIOD
     * build constant when no value is stored.
     */
    @NotNull
    public static int getAdvertPeriod(@NotNull Context aContext) {
        return aContext.getSharedPreferences("net.syverix.jacars.application_settings", Context.MODE_PRIVATE)
                .getInt("advert_period", BuildConfig.ADVERT_PERIOD);
    }
}
