/*
 * Holds a rectangular map area as four nullable Double coordinates, the south-west and north-east
 * corners, and lets it travel between Android components inside a Parcel. writeToParcel and the
 * Parcel constructor share one wire layout: for each field, in the order SW longitude, SW
 * latitude, NE longitude, NE latitude, a presence byte (0 for null, 1 otherwise) is followed by
 * the double only when it is present. equals and hashCode cover the same four fields and treat
 * null as an ordinary value, so two regions with matching corners compare equal.
 */
package tj.somon.somontj.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MapRegion implements Parcelable {

    private Double mSouthWestLongitude;
    private Double mSouthWestLatitude;
    private Double mNorthEastLongitude;
    private Double mNorthEastLatitude;

    /**
     * Takes latitude before longitude for each corner, which is the reverse of the field and
     * parcel order, so callers must pass (swLat, swLng, neLat, neLng).
     */
    public MapRegion(final Double aSouthWestLatitude,
                     final Double aSouthWestLongitude,
                     final Double aNorthEastLatitude,
                     final Double aNorthEastLongitude) {
        this.mSouthWestLongitude = aSouthWestLongitude;
        this.mSouthWestLatitude = aSouthWestLatitude;
        this.mNorthEastLongitude = aNorthEastLongitude;
        this.mNorthEastLatitude = aNorthEastLatitude;
    }

    protected MapRegion(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; a zero byte means null and
        // no double follows, and any other byte means a double follows.
        if (in.readByte() == 0) {
            mSouthWestLongitude = null;
        } else {
            mSouthWestLongitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            mSouthWestLatitude = null;
        } else {
            mSouthWestLatitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            mNorthEastLongitude = null;
        } else {
            mNorthEastLongitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            mNorthEastLatitude = null;
        } else {
            mNorthEastLatitude = in.readDouble();
        }
    }

    /**
     * Android uses this to rebuild a MapRegion from a Parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<MapRegion> CREATOR = new Creator<MapRegion>() {
        @Override
        public MapRegion createFromParcel(Parcel in) {
            return new MapRegion(in);
        }

        @Override
        public MapRegion[] newArray(int size) {
            return new MapRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a region with only SW latitude 38.5 set writes the bytes 0, 1, then 38.5, then
        // 0, 0. That is four flags and one double, which the reader consumes in the same order.
        if (mSouthWestLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mSouthWestLongitude);
        }
        if (mSouthWestLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mSouthWestLatitude);
        }
        if (mNorthEastLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mNorthEastLongitude);
        }
        if (mNorthEastLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mNorthEastLatitude);
        }
    }

    public Double getSouthWestLongitude() {
        return this.mSouthWestLongitude;
    }

    public void setSouthWestLongitude(final Double aSouthWestLongitude) {
        this.mSouthWestLongitude = aSouthWestLongitude;
    }

    public Double getSouthWestLatitude() {
        return this.mSouthWestLatitude;
    }

    public void setSouthWestLatitude(final Double aSouthWestLatitude) {
        this.mSouthWestLatitude = aSouthWestLatitude;
    }

    public Double getNorthEastLongitude() {
        return this.mNorthEastLongitude;
    }

    public void setNorthEastLongitude(final Double aNorthEastLongitude) {
        this.mNorthEastLongitude = aNorthEastLongitude;
    }

    public Double getNorthEastLatitude() {
        return this.mNorthEastLatitude;
    }

    public void setNorthEastLatitude(final Double aNorthEastLatitude) {
        this.mNorthEastLatitude = aNorthEastLatitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an instance of a subclass is never equal to a plain
        // MapRegion, even with the same coordinates.
        if (o == null || getClass() != o.getClass()) return false;

        MapRegion region = (MapRegion) o;

        // Objects.equals counts two nulls as equal and uses Double.equals, which compares bit
        // patterns, so NaN equals NaN while 0.0 and -0.0 differ.
        if (!Objects.equals(mSouthWestLongitude, region.mSouthWestLongitude)) return false;
        if (!Objects.equals(mSouthWestLatitude, region.mSouthWestLatitude)) return false;
        if (!Objects.equals(mNorthEastLongitude, region.mNorthEastLongitude)) return false;
        return Objects.equals(mNorthEastLatitude, region.mNorthEastLatitude);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31 and a null contributes 0, matching equals
        // so that equal regions always hash alike.
        int result = mSouthWestLongitude != null ? mSouthWestLongitude.hashCode() : 0;
        result = 31 * result + (mSouthWestLatitude != null ? mSouthWestLatitude.hashCode() : 0);
        result = 31 * result + (mNorthEastLongitude != null ? mNorthEastLongitude.hashCode() : 0);
        result = 31 * result + (mNorthEastLatitude != null ? mNorthEastLatitude.hashCode() : 0);
        return result;
    }
}
