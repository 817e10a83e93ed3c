/*
 * Parcelable holder for an author id and name. AuthorListingModel reads the id to request that
 * author's adverts.
 */
package tj.somon.somontj.ui.listing;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorData implements Parcelable {

	/**
	 * Holds -1 and an empty name until the two-argument or Parcel constructor sets them.
	 */
	private int mAuthorId = -1;
	private String mAuthorName = "";

	public AuthorData() {
	}

	public AuthorData(final int aAuthorId, final String aAuthorName) {
		mAuthorId = aAuthorId;
		mAuthorName = aAuthorName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the id, then the name. The Parcel constructor must read them back in that same order,
	 * or the fields get mismatched values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.mAuthorId);
		dest.writeString(this.mAuthorName);
	}

	public int getAuthorId() {
		return mAuthorId;
	}

	protected AuthorData(Parcel in) {
		this.mAuthorId = in.readInt();
		this.mAuthorName = in.readString();
	}

	public static final Parcelable.Creator<AuthorData> CREATOR = new Parcelable.Creator<AuthorData>() {
		@Override
		public AuthorData createFromParcel(Parcel source) {
			return new AuthorData(source);
		}

		@Override
		public AuthorData[] newArray(int size) {
			return new AuthorData[size];
		}
	};
}
