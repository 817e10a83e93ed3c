/*
 * Holds a titled map coordinate that a picker component can edit, validate, clear and caption, and
 * that can be passed inside an Android Parcel. The title and LatLng are plain mutable fields used
 * by the setters, clear() and the parcel code. writeToParcel and the Parcel constructor must keep
 * the same field order: title first, then LatLng.
 */
package tj.somon.somontj.ui.geopoint;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import net.syverix.jacars.R;

import tj.somon.somontj.view.PickerComponent;

public class GeoPoint implements PickerComponent.EditableItem {

	String mTitle;
	LatLng mLatLng;

	public GeoPoint(final String aTitle, final LatLng aLatLng) {
		mTitle = aTitle;
		mLatLng = aLatLng;
	}

	public GeoPoint() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mTitle);
		dest.writeParcelable(mLatLng, flags);
	}

	@Override
	public String toString() {
		return mTitle;
	}

	@Override
	public boolean isValid() {
		// Validity depends on the coordinate alone. A point with a title but no LatLng is invalid,
		// and one with a LatLng but no title is valid.
		return mLatLng != null;
	}

	@Override
	public String getCaption(Context aContext) {
		// If the title is null or empty and the coordinate is known, the caption falls back to the
		// formatted latitude and longitude. If both are missing, the null or empty title is
		// returned unchanged.
		if (TextUtils.isEmpty(mTitle) && mLatLng != null) {
			return aContext.getString(R.string.geo_point_unknown_address,
					mLatLng.latitude, mLatLng.longitude);
		} else {
			return mTitle;
		}
	}

	@Override
	public void clear() {
		mTitle = null;
		mLatLng = null;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(final String aTitle) {
		mTitle = aTitle;
	}

	public LatLng getLatLng() {
		return mLatLng;
	}

	public void setLatLng(final LatLng aLatLng) {
		mLatLng = aLatLng;
	}

	/**
	 * Reads the title and then the LatLng, in the order writeToParcel wrote them.
	 */
	protected GeoPoint(Parcel in) {
		mTitle = in.readString();
		mLatLng = in.readParcelable(LatLng.class.getClassLoader());
	}

	public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {
		@Override
		public GeoPoint createFromParcel(Parcel source) {return new GeoPoint(source);}

		@Override
		public GeoPoint[] newArray(int size) {return new GeoPoint[size];}
	};

	@Override
	public int describeContents() {return 0;}
}
