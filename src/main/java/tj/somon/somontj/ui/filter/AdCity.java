/*
 * Parcelable value holding a city id and an array of district ids, with equality and hashing based
 * on both. The district setters keep the array sorted, so Arrays.equals compares the same
 * districts as equal whatever order they were added in.
 */
package tj.somon.somontj.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AdCity implements Parcelable {

    /**
     * Stays -1 when the no-argument constructor is used.
     */
    private int cityId = -1;

    private int[] districts = new int[0];

    public AdCity(final int aCityId) {
        cityId = aCityId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cityId);
        dest.writeIntArray(this.districts);
    }

    protected AdCity(Parcel in) {
        this.cityId = in.readInt();
        this.districts = in.createIntArray();
    }

    public AdCity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdCity> CREATOR = new Creator<AdCity>() {
        @Override
        public AdCity createFromParcel(Parcel source) {
            return new AdCity(source);
        }

        @Override
        public AdCity[] newArray(int size) {
            return new AdCity[size];
        }
    };

    @Override
    public int hashCode() {
        int result = cityId;
        // Example: cityId 3 with districts {1, 2} gives 3*31 + 994 = 1087.
        result = 31 * result + Arrays.hashCode(districts);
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

        final AdCity city = (AdCity) aO;

        if (cityId != city.cityId) {
            return false;
        }
        return Arrays.equals(districts, city.districts);

    }

    public int getCityId() {

        return cityId;
    }

    public int[] getDistricts() {
        return districts;
    }

    /**
     * Keeps the caller's array itself and sorts that array in place.
     */
    public void setDistricts(final int[] aDistricts) {
        districts = aDistricts;
        if (aDistricts != null) {
            Arrays.sort(aDistricts);
        }
    }

    /**
     * Grows the array by one, puts the id last, then re-sorts; e.g. [4, 9] plus 6 becomes [4, 9,
     * 6] and then [4, 6, 9]. Duplicates are kept.
     */
    public void addDistrict(int aDistrictId) {
        int[] tmp = new int[districts.length + 1];
        System.arraycopy(districts, 0, tmp, 0, districts.length);
        districts = tmp;
        districts[districts.length - 1] = aDistrictId;
        Arrays.sort(districts);
    }

}
