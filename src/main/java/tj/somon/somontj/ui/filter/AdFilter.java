/*
 * Describes an ad search: category, price range, text query, exchange flag, sort order, extra
 * query parameters, and several geographic selectors (map region, location area, map polygon,
 * location filter table, legacy city list). Builder collects the values, with its geographic
 * setters clearing one another, and build() passes them to the private constructor, which sorts
 * the cities by id. The filter can be written to and read from a Parcel. Its equals and hashCode
 * ignore text case and the order of location-filter ids. Several predicates report which parts of
 * the filter are set.
 */
package tj.somon.somontj.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.collect.HashMultimap;
import com.syverix.presentation.locationfilter.LocationFilterTable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.retrofit.response.LocationArea;
import tj.somon.somontj.retrofit.response.MapPolygon;
import tj.somon.somontj.ui.listing.AdListMVP;

public class AdFilter implements Parcelable {

    /**
     * A non-null value marks this as a map-area filter; see isMapFilter.
     */
    private final MapRegion mMapRegion;
    /**
     * -1 means no category; isOnlyCategory treats any other value as a chosen category.
     */
    private int mCategory = -1;
    private final BigDecimal mMinPrice;
    private final BigDecimal mMaxPrice;
    private final String mSearchString;
    private final boolean mOnlyExchange;
    @NonNull
    private final HashMultimap<String, String> mQueryParams;
    @NonNull
    private final String mOrder;
    @Deprecated
    private final List<AdCity> mCities;
    private LocationArea location;
    private MapPolygon mapPolygon;
    private LocationFilterTable locationFilter;
    private boolean otherRegion;

    /**
     * Takes the builder's collections by reference, so the query params, city list and location
     * filter table are shared with the builder that built this filter.
     */
    private AdFilter(final Builder builder) {

        mCategory = builder.mCategory;
        mMinPrice = builder.mMinPrice;
        mMaxPrice = builder.mMaxPrice;
        mSearchString = builder.mSearchString;
        mOnlyExchange = builder.mOnlyExchange;
        mQueryParams = builder.mQueryParams;
        mMapRegion = builder.mMapRegion;
        mOrder = builder.mOrder;
        mCities = builder.mCities;
        location = builder.location;
        mapPolygon = builder.mMapPolygon;
        otherRegion = builder.otherRegion;
        locationFilter = builder.locationFilter;

        // Sorting by city id makes the later list comparison independent of insertion order, e.g.
        // cities 5 then 2 and cities 2 then 5 both become [2, 5]. Because this is the builder's
        // own list, the builder's list is reordered too.
        Collections.sort(mCities, (city, city1) -> Integer.compare(city.getCityId(), city1.getCityId()));

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field
     * needs the same change in both places.
     */
    protected AdFilter(Parcel in) {

        this.mMapRegion = in.readParcelable(MapRegion.class.getClassLoader());
        this.mCategory = in.readInt();
        this.mMinPrice = (BigDecimal) in.readSerializable();
        this.mMaxPrice = (BigDecimal) in.readSerializable();
        this.mSearchString = in.readString();
        this.mOnlyExchange = in.readByte() != 0;
        this.mQueryParams = (HashMultimap<String, String>) in.readSerializable();
        this.mOrder = in.readString();
        this.mCities = in.createTypedArrayList(AdCity.CREATOR);
        location = in.readParcelable(LocationArea.class.getClassLoader());
        mapPolygon = in.readParcelable(MapPolygon.class.getClassLoader());
        locationFilter = in.readParcelable(LocationFilterTable.class.getClassLoader());
        otherRegion = in.readByte() != 0;
    }

    @Override
    public int hashCode() {
        int result;
        // Follows the rules of equals: fields that equals compares ignoring case or order are
        // hashed in a normalised form, so filters that compare equal get equal hashes.
        result = ((mMapRegion != null ? mMapRegion.hashCode() : 0) * 31) + mCategory;
        result = result * 31 + (mMinPrice != null ? mMinPrice.hashCode() : 0);
        result = result * 31 + (mMaxPrice != null ? mMaxPrice.hashCode() : 0);
        // Lower-casing with Locale.ROOT matches equalsIgnoreCase in equals, so "Car" and "car"
        // hash alike.
        result = result * 31 + (mSearchString != null ? mSearchString.toLowerCase(Locale.ROOT).hashCode() : 0);
        result = result * 31 + (mOnlyExchange ? 1 : 0);
        result = result * 31 + mQueryParams.hashCode();
        result = result * 31 + (mCities != null ? mCities.hashCode() : 0);
        result = result * 31 + mOrder.hashCode();
        result = result * 31 + (location != null ? location.hashCode() : 0);
        result = result * 31 + (mapPolygon != null ? mapPolygon.hashCode() : 0);
        // Copies the ids before sorting, so the hash does not depend on the order the table
        // reports them; e.g. [7, 3] and [3, 7] both hash as [3, 7].
        final List<Long> sortedLocationFilterIds = new ArrayList<>(locationFilter.getSelectableIds());
        sortedLocationFilterIds.sort(Long::compareTo);
        result = result * 31 + sortedLocationFilterIds.hashCode();

        return result;
    }

    @Override
    public boolean equals(final Object aO) {

        if (this == aO) {
            return true;
        }
        if (aO == null || getClass() != aO.getClass()) {
            return false;
        }

        final AdFilter filter = (AdFilter) aO;

        if (!mOrder.equals(filter.getOrder())) {
            return false;
        }
        if (mCategory != filter.mCategory) {
            return false;
        }
        if (mOnlyExchange != filter.mOnlyExchange) {
            return false;
        }
        if(!Objects.equals(mMapRegion, filter.mMapRegion)) {
            return false;
        }

        if (mapPolygon != null ? !mapPolygon.equals(filter.mapPolygon) : filter.mapPolygon != null) {
            return false;
        }
        if (!Objects.equals(mMinPrice, filter.mMinPrice)) {
            return false;
        }
        if (!Objects.equals(mMaxPrice, filter.mMaxPrice)) {
            return false;
        }
        // The search text compares ignoring case, and null only equals null.
        if (mSearchString != null ? !mSearchString.equalsIgnoreCase(filter.mSearchString) : filter.mSearchString != null) {
            return false;
        }
        if (!mQueryParams.equals(filter.mQueryParams)) {
            return false;
        }
        if (mCities == null && filter.mCities == null) {
            return true;
        }
        if (mCities == null || filter.mCities == null) {
            return false;
        }

        if (!Objects.equals(location, filter.location)) {
            return false;
        }
        // Both id lists are sorted before comparing, so the order the ids were selected in does
        // not matter.
        final List<Long> locationFilterIds = locationFilter.getSelectableIds();
        final List<Long> otherLocationFilterIds = filter.locationFilter.getSelectableIds();
        locationFilterIds.sort(Long::compareTo);
        otherLocationFilterIds.sort(Long::compareTo);
        if (!locationFilterIds.equals(otherLocationFilterIds)) {
            return false;
        }
        // Cities were sorted by id in the constructor, so this list comparison does not depend on
        // insertion order.
        return mCities.equals(filter.mCities);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the Parcel layout that the Parcel constructor reads back.
        // BigDecimal and HashMultimap go through Java serialization, and the booleans are written
        // as single bytes.
        dest.writeParcelable(this.mMapRegion, flags);
        dest.writeInt(this.mCategory);
        dest.writeSerializable(this.mMinPrice);
        dest.writeSerializable(this.mMaxPrice);
        dest.writeString(this.mSearchString);
        dest.writeByte(this.mOnlyExchange ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.mQueryParams);
        dest.writeString(this.mOrder);
        dest.writeTypedList(this.mCities);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.mapPolygon, flags);
        dest.writeParcelable(this.locationFilter, flags);
        dest.writeByte(this.otherRegion ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdFilter> CREATOR = new Creator<AdFilter>() {
        @Override
        public AdFilter createFromParcel(Parcel source) {
            return new AdFilter(source);
        }

        @Override
        public AdFilter[] newArray(int size) {
            return new AdFilter[size];
        }
    };

    public boolean isOtherRegion() {
        return otherRegion;
    }

    @NonNull
    public String getOrder() {

        return mOrder;
    }

    public int getCategory() {

        return mCategory;
    }

    public BigDecimal getMinPrice() {
        return mMinPrice;
    }

    public BigDecimal getMaxPrice() {
        return mMaxPrice;
    }

    public String getSearchString() {

        return mSearchString;
    }

    public MapRegion getMapRegion() {
        return mMapRegion;
    }

    public boolean isOnlyExchange() {
        return mOnlyExchange;
    }

    @NonNull
    public HashMultimap<String, String> getQueryParams() {
        return mQueryParams;
    }

    /**
     * Only the map region decides this; no other geographic selector is checked.
     */
    public boolean isMapFilter() {
        return mMapRegion != null;
    }

    @Deprecated
    public List<AdCity> getCities() {
        return mCities;
    }

    public LocationArea getLocation() {
        return location;
    }

    public LocationFilterTable getLocationFilter() {
        return locationFilter;
    }

    /**
     * True when a category is chosen, exchange is off and the order is still the builder default
     * "newest". Prices, text and query params are not checked here; see isSetExceptCategory.
     */
    public boolean isOnlyCategory() {
        return (mCategory != -1) && !mOnlyExchange && "newest".equals(mOrder);
    }

    /**
     * Reports whether any criterion other than category and order is set. The map region counts
     * only outside the map view: a filter whose only criterion is a region gives false with
     * ViewType.MAP and true with any other view type.
     */
    public boolean isSetExceptCategory(ViewType viewType) {

        return ((mMinPrice != null) ||
                (mMaxPrice != null) ||
                (!TextUtils.isEmpty(mSearchString)) ||
                ((viewType != ViewType.MAP) && (mMapRegion != null)) ||
                !mQueryParams.isEmpty() ||
                mOnlyExchange
        );
    }

    /**
     * True when any geographic selector is present: a location area, a non-empty location filter
     * table, a map polygon or at least one legacy city. The map region is not considered here.
     */
    public boolean hasArea() {
        return (location != null || locationFilter.isNotEmpty() || mapPolygon != null || !getCities().isEmpty());
    }

    public MapPolygon getMapPolygon() {
        return mapPolygon;
    }

    /**
     * Collects filter values through chained setters. The defaults are no category (-1), order
     * "newest", empty query params, no cities and an empty location filter table.
     */
    public static final class Builder {
        private int mCategory = -1;
        private BigDecimal mMinPrice;
        private BigDecimal mMaxPrice;
        private String mSearchString;
        private boolean mOnlyExchange;
        @NonNull
        String mOrder = "newest";
        @NonNull
        private HashMultimap<String, String> mQueryParams = HashMultimap.create();
        MapRegion mMapRegion;
        @Deprecated
        ArrayList<AdCity> mCities = new ArrayList<>();

        LocationArea location;
        MapPolygon mMapPolygon;
        LocationFilterTable locationFilter = new LocationFilterTable();
        private boolean otherRegion = false;
        // ALL, the only type, sends no query parameter.
        private AdListMVP.BusinessType mBusinessType = AdListMVP.BusinessType.ALL;

        public Builder withBusinessType(final AdListMVP.BusinessType aBusinessType) {
            mBusinessType = aBusinessType;
            return this;
        }

        /**
         * Replaces the city list with a copy. A non-empty list clears location and polygon but
         * leaves the location filter table as it is.
         */
        @Deprecated
        public Builder withCities(final List<AdCity> aCities) {

            mCities = new ArrayList<>(aCities);
            if (!aCities.isEmpty()) {
                location = null;
                mMapPolygon = null;
            }
            return this;
        }

        public Builder withOrder(String aOrder) {
            mOrder = aOrder;
            return this;
        }

        public Builder withCategory(final int val) {
            mCategory = val;
            return this;
        }

        @NonNull
        public Builder withMinPrice(final BigDecimal val) {
            mMinPrice = val;
            return this;
        }

        @NonNull
        public Builder withMaxPrice(final BigDecimal val) {
            mMaxPrice = val;
            return this;
        }

        /**
         * A non-null area first clears every geographic selector through clearGeo and is then
         * stored. Passing null sets only the location to null and leaves the other selectors in
         * place.
         */
        @NonNull
        public Builder withLocation(final LocationArea value) {
            if (value != null) {
                clearGeo();
            }
            location = value;
            return this;
        }

        @NonNull
        public Builder withMapPolygon(final MapPolygon value) {
            if (value != null) {
                clearGeo();
            }
            mMapPolygon = value;
            return this;
        }

        /**
         * Also switches the order to "relevant". An order set with withOrder before this call is
         * overwritten, so withOrder has to be called afterwards to keep a different order.
         */
        @NonNull
        public Builder withSearchString(final String val) {
            mSearchString = val;
            mOrder = "relevant";
            return this;
        }

        @NonNull
        public Builder withOnlyExchange(final boolean val) {
            mOnlyExchange = val;
            return this;
        }

        @NonNull
        public Builder withCoordinate(MapRegion value) {
            mMapRegion = value;
            return this;
        }

        @NonNull
        public Builder withQueryParams(@NonNull final HashMultimap<String, String> val) {
            mQueryParams = val;
            return this;
        }

        public Builder withOtherRegion(boolean other) {
            otherRegion = other;
            return this;
        }

        public Builder withLocationFilter(LocationFilterTable locationFilter) {
            this.locationFilter = locationFilter;
            return this;
        }

        /**
         * Resets all four geographic selectors (location, cities, location filter table, polygon);
         * the map region is left untouched.
         */
        public Builder clearGeo() {
            location = null;
            mCities = new ArrayList<>();
            locationFilter = new LocationFilterTable();
            mMapPolygon = null;
            return this;
        }

        /**
         * Copies every field of an existing filter. The query params and the city list become
         * fresh copies, while the location area, polygon, map region and location filter table
         * objects are shared. The business type keeps its current builder value.
         */
        public Builder withFilter(AdFilter filter) {

            this.mMapRegion = filter.getMapRegion();
            this.mOrder = filter.getOrder();
            this.mCategory = filter.getCategory();
            this.mMinPrice = filter.getMinPrice();
            this.mMaxPrice = filter.getMaxPrice();
            this.mSearchString = filter.getSearchString();
            this.mOnlyExchange = filter.isOnlyExchange();
            this.mQueryParams = HashMultimap.create(filter.getQueryParams());
            this.mCities = new ArrayList<>(filter.getCities());
            this.location = filter.location;
            this.mMapPolygon = filter.mapPolygon;
            this.otherRegion = filter.otherRegion;
            this.locationFilter = filter.locationFilter;
            return this;
        }

        /**
         * Each call builds a new filter over the builder's current collections, so every filter
         * built this way shares them with the builder.
         */
        @NonNull
        public AdFilter build() {

            return new AdFilter(this);
        }

    }


}
