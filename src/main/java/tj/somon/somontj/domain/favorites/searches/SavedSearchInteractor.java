/*
 * Saves, lists and deletes the user's saved searches, and converts between an AdFilter and the raw
 * query string stored for each search. buildRawQuery turns a filter into a sorted "?key=value"
 * string, and storeSearch passes that string to SearchRepository. toFilter parses such a string
 * back into a filter. getSavedSearch uses toFilter to keep only the stored searches whose parsed
 * filter equals a given one. Saving and deleting log analytics events only after the repository
 * call completes, and then reload the list with the cache flag off.
 */
package tj.somon.somontj.domain.favorites.searches;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.common.collect.HashMultimap;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;
import com.syverix.domain.LocationFilter;
import com.syverix.presentation.locationfilter.LocationFilterTable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

import tj.somon.somontj.favorite.SavedSearchWorker;
import tj.somon.somontj.model.City;
import tj.somon.somontj.realm.Cities;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.retrofit.response.LocationArea;
import tj.somon.somontj.retrofit.response.MapPolygon;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.filter.AdCity;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.ui.filter.MapRegion;

public class SavedSearchInteractor {

    private final SearchRepository mSearchRepository;
    private final EventTracker eventTracker;

    @Inject
    public SavedSearchInteractor(SearchRepository aSearchRepository, EventTracker eventTracker) {
        mSearchRepository = aSearchRepository;
        this.eventTracker = eventTracker;
    }

    /**
     * Both the stored filter and the given filter are rebuilt with order "relevant", so a
     * different sort order alone never stops a match. The result is an empty list when no stored
     * search matches.
     */
    public Single<List<SavedSearchModel>> getSavedSearch(AdFilter filter, boolean aIsCache) {
        return mSearchRepository.favoriteSearch(aIsCache)
                .toObservable()
                .flatMapIterable(aGroups -> aGroups)
                .filter(aModel -> {
                    AdFilter adFilter = new AdFilter.Builder()
                            .withFilter(toFilter(aModel.getRawQuery()))
                            .withOrder("relevant")
                            .build();
                    AdFilter newAdFilter = new AdFilter.Builder()
                            .withFilter(filter)
                            .withOrder("relevant")
                            .build();
                    return adFilter.equals(newAdFilter);
                })
                .toList();
    }

    /**
     * Emits the first model the repository produces, or an error if the repository finishes
     * without emitting one.
     */
    public Single<SavedSearchModel> switchNotification(int aSavedSearch, boolean aPushActive) {
        return mSearchRepository.switchNotification(aSavedSearch, aPushActive)
                .toObservable()
                .firstOrError();
    }

    /**
     * The event is logged only when the save completes. The list is then reloaded with the cache
     * flag off and reduced to the entries whose filter equals aAdFilter.
     */
    public Single<List<SavedSearchModel>> storeSearch(AdFilter aAdFilter) {
        String rawQuery = buildRawQuery(aAdFilter);
        return mSearchRepository.saveSearch(rawQuery)
                .doOnComplete(() -> eventTracker.logEvent(Event.AddSearchToFavourites.INSTANCE, AnalyticsType.DEFAULT))
                .andThen(getSavedSearch(aAdFilter, false));
    }

    /**
     * SavedSearchWorker.startNow() runs as soon as this method is called, not when the returned
     * Completable is subscribed.
     */
    public Completable resetNewAdCount(int aId) {
        SavedSearchWorker.startNow();
        return mSearchRepository.resetNewAdsCount(aId);
    }

    public Single<List<SavedSearchModel>> loadFavoriteSearch() {
        return mSearchRepository.favoriteSearch(false);
    }

    /**
     * After a successful delete, favoriteSearch(false) is subscribed and its list is discarded.
     * The Completable therefore finishes only after that reload and fails if the reload fails.
     */
    public Completable delete(int aId) {
        return mSearchRepository.delete(aId)
                .doOnComplete(() -> eventTracker.logEvent(Event.RemoveSearchFromFavourites.INSTANCE, AnalyticsType.DEFAULT))
                .andThen(mSearchRepository.favoriteSearch(false).ignoreElement());
    }

    @NonNull
    public AdFilter getFilterByRawQuery(String aRawQuery) {
        return toFilter(aRawQuery);
    }

    /**
     * A fixed base URL is put in front so HttpUrl can parse the query. aRawQuery must be a query
     * part such as "?q=bike&rubric=5", as buildRawQuery produces.
     */
    private AdFilter toFilter(@NonNull String aRawQuery) {
        AdFilter.Builder builder = new AdFilter.Builder();
        HashMultimap<String, String> queryParams = HashMultimap.create();
        HttpUrl httpUrl = HttpUrl.parse("https://www.marketplace.example" + aRawQuery);
        Set<String> queryParameterNames = httpUrl.queryParameterNames();
        List<AdCity> cities = new ArrayList<>();
        LocationFilterTable locationFilters = new LocationFilterTable();
        LocationArea la = new LocationArea();
        MapPolygon mapPolygon = null;
        MapRegion mapRegion = new MapRegion(null, null, null, null);
        // Keys handled below go to the builder or to the location holders, and "ordering" is
        // dropped. Any other key goes into queryParams, which, being a HashMultimap, merges
        // duplicate values under one key.
        for (String queryParameterName : queryParameterNames) {
            List<String> queryParameterValues = httpUrl.queryParameterValues(queryParameterName);
            switch (queryParameterName) {
                case "polygon":
                    // After HttpUrl has decoded the value, it is passed through URLDecoder as
                    // well, pairing with the URLEncoder step for "polygon" in buildRawQuery.
                    mapPolygon = new MapPolygon(URLDecoder.decode(queryParameterValues.get(0)));
                    break;
                case "location":
                    // Values may be comma-joined, e.g. "3,7" gives ids 3 and 7. Each id becomes a
                    // LocationFilter whose other fields are placeholders.
                    for (long locationId : parseLongs(queryParameterValues)) {
                        locationFilters.add(new LocationFilter(locationId, "", "", -1L, false, 0, "", null));
                    }
                    break;
                case "ne_lat":
                    // Only the first value of a coordinate key is used, and a non-numeric value
                    // throws NumberFormatException.
                    mapRegion.setNorthEastLatitude(Double.parseDouble(queryParameterValues.get(0)));
                    break;
                case "ne_lon":
                    mapRegion.setNorthEastLongitude(Double.parseDouble(queryParameterValues.get(0)));
                    break;
                case "sw_lat":
                    mapRegion.setSouthWestLatitude(Double.parseDouble(queryParameterValues.get(0)));
                    break;
                case "sw_lon":
                    mapRegion.setSouthWestLongitude(Double.parseDouble(queryParameterValues.get(0)));
                    break;
                case "radius":
                    la.setRadius(Integer.parseInt(queryParameterValues.get(0)));
                    break;
                case "lat":
                    la.setLatitude(Double.parseDouble(queryParameterValues.get(0)));
                    break;
                case "lng":
                    la.setLongitude(Double.parseDouble(queryParameterValues.get(0)));
                    break;
                case "q":
                    if (!queryParameterValues.isEmpty()) {
                        builder.withSearchString(queryParameterValues.get(0));
                        // getSavedSearch sets the order to "relevant" again in any case.
                        builder.withOrder("relevant");
                    }
                    break;
                case "ordering":
                    break;
                case "rubric":
                    if (!queryParameterValues.isEmpty()) {
                        builder.withCategory(Integer.parseInt(queryParameterValues.get(0)));
                    }
                    break;
                case "price_min":
                    builder.withMinPrice(parsePrice(queryParameterValues));
                    break;
                case "price_max":
                    builder.withMaxPrice(parsePrice(queryParameterValues));
                    break;
                case "only_exchange":
                    if (!queryParameterValues.isEmpty()) {
                        // Only the exact value "1" turns exchange-only on. Any other value turns
                        // it off.
                        builder.withOnlyExchange("1".equals(queryParameterValues.get(0)));
                    }
                    break;
                case "cities":
                    for (int id : parseInts(queryParameterValues)) {
                        AdCity e = new AdCity(id);
                        cities.add(e);
                    }
                    break;
                // Each district id is looked up in Realm to find the City that owns it, and ids
                // with no owner are skipped. Districts of the same city share one AdCity, e.g.
                // districts 4 and 9 of city 2 give one AdCity(2) holding both. try-with-resources
                // closes the Realm.
                case "city_districts": {
                    SparseArray<AdCity> adCityById = new SparseArray<>();
                    try (Realm realm = SafeRealm.get().getRealm()) {
                        for (int districtId : parseInts(queryParameterValues)) {
                            City city = realm.where(City.class)
                                    .equalTo("city_districts.id", districtId)
                                    .findFirst();
                            if (city == null) {
                                continue;
                            }
                            int cityId = city.getId();
                            AdCity adCity = adCityById.get(cityId);
                            if (adCity == null) {
                                adCity = new AdCity(cityId);
                                adCityById.put(cityId, adCity);
                            }
                            adCity.addDistrict(districtId);
                        }
                    }
                    // Cities built from districts are added after any cities already in the list,
                    // so the order depends on which parameter name was read first.
                    for (int i = 0; i < adCityById.size(); i++) {
                        cities.add(adCityById.valueAt(i));
                    }
                    break;
                }
                default:
                    for (String value : queryParameterValues) {
                        queryParams.put(queryParameterName, value);
                    }
            }
        }
        // Only sw_lat is checked, so the other three corners may still be null when the region is
        // applied.
        if (mapRegion.getSouthWestLatitude() != null) {
            builder.withCoordinate(mapRegion);
        }
        // The area is applied only when radius > 0, so lat and lng without a radius are ignored.
        if (la.getRadius() > 0) {
            builder.withLocation(la);
        }
        if (mapPolygon != null) {
            builder.withMapPolygon(mapPolygon);
        }

        // cities and location filters are always set, even when they are empty.
        return builder.withCities(cities)
                .withQueryParams(queryParams)
                .withLocationFilter(locationFilters)
                .build();
    }

    /**
     * Returns null when the key has no value. A non-numeric value makes BigDecimal throw
     * NumberFormatException.
     */
    private BigDecimal parsePrice(List<String> queryParameterValues) {
        return queryParameterValues.isEmpty() ? null : new BigDecimal(queryParameterValues.get(0));
    }

    @NotNull
    private int[] parseInts(List<String> queryParameterValues) {
        int[] ints = {};
        for (String id : queryParameterValues) {
            String[] ss = id.split(",");
            for (String s : ss) {
                ints = Ints.concat(ints, new int[]{Integer.parseInt(s)});
            }
        }
        return ints;
    }

    @NotNull
    private long[] parseLongs(List<String> queryParameterValues) {
        long[] ints = {};
        for (String id : queryParameterValues) {
            String[] ss = id.split(",");
            for (String s : ss) {
                ints = Longs.concat(ints, new long[]{Long.parseLong(s)});
            }
        }
        return ints;
    }

    @NonNull
    private String buildRawQuery(AdFilter aAdFilter) {
        HttpUrl.Builder url = HttpUrl.parse("https://www.marketplace.example")
                .newBuilder();
        int[] idCities = Cities.toIdCitiesWithoutDistricts(aAdFilter.getCities());
        int[] idDistrict = Cities.toIdDistricts(aAdFilter.getCities());
        List<QueryParam> queryParams = new ArrayList<>();
        if (idCities != null) {
            for (int idCity : idCities) {
                queryParams.add(new QueryParam("cities", String.valueOf(idCity)));
            }
        }

        if (idDistrict != null) {
            for (int id : idDistrict) {
                queryParams.add(new QueryParam("city_districts", String.valueOf(id)));
            }
        }

        if (aAdFilter.getLocation() != null) {
            queryParams.add(new QueryParam("lat", String.valueOf(aAdFilter.getLocation().getLatitude())));
            queryParams.add(new QueryParam("lng", String.valueOf(aAdFilter.getLocation().getLongitude())));
            queryParams.add(new QueryParam("radius", String.valueOf(aAdFilter.getLocation().getRadius())));
        }

        if (aAdFilter.getMapPolygon() != null) {
            queryParams.add(new QueryParam("polygon", URLEncoder.encode(aAdFilter.getMapPolygon().getPolygon())));
        }

        // Only the selected location filters are written, joined in list order, e.g. ids 3 and 7
        // give "3,7".
        if (aAdFilter.getLocationFilter().isNotEmpty()) {
            LocationFilterTable locationFilterTable = aAdFilter.getLocationFilter();
            List<LocationFilter> selectedLocationFilters = locationFilterTable.getSelectedLocationFilters();
            StringBuilder selectedLocation = new StringBuilder();
            for (int i = 0; i < selectedLocationFilters.size(); i++) {
                selectedLocation.append(selectedLocationFilters.get(i).getId());
                if (i < selectedLocationFilters.size() - 1) {
                    selectedLocation.append(",");
                }
            }
            queryParams.add(new QueryParam("location", URLEncoder.encode(selectedLocation.toString())));
        }

        // A price that is null, zero or negative is left out, e.g. a minimum of 0 writes no
        // price_min.
        BigDecimal minPrice = aAdFilter.getMinPrice() == null || aAdFilter.getMinPrice().compareTo(BigDecimal.ZERO) <= 0 ? null : aAdFilter.getMinPrice();
        BigDecimal maxPrice = aAdFilter.getMaxPrice() == null || aAdFilter.getMaxPrice().compareTo(BigDecimal.ZERO) <= 0 ? null : aAdFilter.getMaxPrice();
        // only_exchange is written only when true. When the key is missing, toFilter leaves
        // exchange-only at the builder default.
        Integer onlyExchange = aAdFilter.isOnlyExchange() ? 1 : null;

        if (onlyExchange != null) {
            queryParams.add(new QueryParam("only_exchange", String.valueOf(onlyExchange)));
        }


        if (minPrice != null) {
            queryParams.add(new QueryParam("price_min", minPrice.toString()));
        }
        if (maxPrice != null) {
            queryParams.add(new QueryParam("price_max", maxPrice.toString()));
        }

        int category = aAdFilter.getCategory();
        // -1 means no category is chosen, so no rubric is written.
        if (category != -1) {
            queryParams.add(new QueryParam("rubric", String.valueOf(category)));
        }

        // When the filter is a map filter, all four corner keys are written. A null region or
        // corner is written as String.valueOf(null).
        if (aAdFilter.isMapFilter()) {
            MapRegion region = aAdFilter.getMapRegion();
            Double[] coords = {
                    region == null ? null : region.getSouthWestLatitude(),
                    region == null ? null : region.getSouthWestLongitude(),
                    region == null ? null : region.getNorthEastLatitude(),
                    region == null ? null : region.getNorthEastLongitude()
            };

            queryParams.add(new QueryParam("sw_lat", String.valueOf(coords[0])));
            queryParams.add(new QueryParam("sw_lon", String.valueOf(coords[1])));
            queryParams.add(new QueryParam("ne_lat", String.valueOf(coords[2])));
            queryParams.add(new QueryParam("ne_lon", String.valueOf(coords[3])));
        }

        // Extra parameters are copied unchanged, and toFilter reads them back through its default
        // branch.
        for (Map.Entry<String, String> entry : aAdFilter.getQueryParams().entries()) {
            String key = entry.getKey();
            String value = entry.getValue();
            queryParams.add(new QueryParam(key, value));
        }

        String search = aAdFilter.getSearchString();
        if (!TextUtils.isEmpty(search)) {
            queryParams.add(new QueryParam("q", search));
        }

        // Sorting by key and then value makes the output independent of the order of the adds
        // above. The same parameters therefore always give the same string, e.g. rubric=5 and
        // q=bike give "?q=bike&rubric=5".
        Collections.sort(queryParams);
        for (QueryParam queryParam : queryParams) {
            url.addQueryParameter(queryParam.key, queryParam.value);
        }

        // HttpUrl.query() returns the query with HttpUrl's own percent-encoding removed, so values
        // already run through URLEncoder keep that one layer of encoding in the stored string.
        return "?" + url.build().query();
    }

    /**
     * Holds one key/value pair, so buildRawQuery can sort the parameters before adding them to the
     * URL.
     */
    class QueryParam implements Comparable<QueryParam> {

        private final String key;
        private final String value;

        public QueryParam(String aKey, String aValue) {
            key = aKey;
            value = aValue;
        }

        /**
         * Strings are compared lexicographically, so ("cities", "10") sorts before ("cities",
         * "2").
         */
        @Override
        public int compareTo(QueryParam o) {
            int compareTo = key.compareTo(o.key);
            if (compareTo == 0) {
                return value.compareTo(o.value);
            }
            return compareTo;
        }

        @Override
        public int hashCode() {
            return key != null ? key.hashCode() : 0;
        }

        /**
         * Equality and hashCode look at the key alone, so "cities=1" equals "cities=2" even though
         * compareTo puts them in order by value.
         */
        @Override
        public boolean equals(Object aO) {
            if (this == aO) return true;
            if (aO == null || getClass() != aO.getClass()) return false;
            QueryParam that = (QueryParam) aO;
            return Objects.equals(key, that.key);
        }
    }
}
