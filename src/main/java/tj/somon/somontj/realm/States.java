package tj.somon.somontj.realm;

import androidx.annotation.NonNull;

import com.google.common.collect.HashMultimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.retrofit.response.ApiSetting;
import tj.somon.somontj.ui.filter.AdCity;
import tj.somon.somontj.utils.AppSettings;

public final class States {

    private States() {}


    /**
     * Paid service falls back to the build-time default only when the server sends no flag; the
     * timezone is passed on as received.
     */
    public static void updateFrom(@NonNull final ApiSetting apiSetting) {
        AppSettings.setPaidService(apiSetting.getPaidServiceEnabled() != null
                ? apiSetting.getPaidServiceEnabled()
                : BuildConfig.PAID_SERVICE_ENABLED);
        AppSettings.setTimezone(apiSetting.getTimezone());
    }

    /**
     * One AdCity per city of the chooser's map; the -1 "whole city" marker is not a district, so a
     * city holding only -1 gets no districts (as AppSettings.setSelectedCity stores it).
     */
    @NonNull
    public static List<AdCity> getCities(@NonNull final HashMultimap<Integer, Integer> aCitiesWithDistricts) {
        final List<AdCity> cities = new ArrayList<>();
        for (Map.Entry<Integer, Collection<Integer>> entry : aCitiesWithDistricts.asMap().entrySet()) {
            final AdCity city = new AdCity(entry.getKey());
            for (Integer district : entry.getValue()) {
                if (district != -1) city.addDistrict(district);
            }
            cities.add(city);
        }
        return cities;
    }

}
