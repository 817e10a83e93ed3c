/*
 * Realm-stored latitude and longitude pair with value-based equality, hashing and text form.
 */
package tj.somon.somontj.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@SuppressWarnings("WeakerAccess")
@RealmClass
public class Coordinates extends RealmObject {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public Coordinates() {
    }

    /**
     * Builds an unmanaged instance with both values set.
     */
    public Coordinates(final double aLatitude, final double aLongitude) {
        latitude = aLatitude;
        longitude = aLongitude;
    }

    /**
     * Folds each double's 64-bit pattern into 32 bits by XOR of its halves, then combines the two
     * results with the usual 31 multiplier, matching equals.
     */
    @Override
    public int hashCode() {
        long temp;
        temp = Double.doubleToLongBits(latitude);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;

        Coordinates that = (Coordinates) aO;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, just as the
        // bit patterns in hashCode do, so equal objects hash alike.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        return Double.compare(that.longitude, longitude) == 0;

    }

    @Override
    public String toString() {
        return "Coordinates{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double aLatitude) {
        latitude = aLatitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double aLongitude) {
        longitude = aLongitude;
    }
}
