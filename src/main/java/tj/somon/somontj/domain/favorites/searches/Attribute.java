/*
 * Holds one search attribute as a title and a list of values, plus an optional key, and can be
 * stored with Java serialization or mapped by Gson, where the title is the JSON "name" and the
 * values the JSON "value".
 */
package tj.somon.somontj.domain.favorites.searches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class Attribute implements Serializable, Type {
	@SerializedName("name")
	private String mTitle;
	/**
	 * Has no SerializedName, so Gson uses the field name itself; the two-argument constructor
	 * leaves it null.
	 */
	private String mKey;
	@SerializedName("value")
	private List<String> mValues;

	public Attribute(final String aTitle, final List<String> aValues) {
		mTitle = aTitle;
		mValues = aValues;
	}

	public Attribute(final String aKey, final String aTitle, final List<String> aValues) {
		mKey = aKey;
		mTitle = aTitle;
		mValues = aValues;
	}

	public String getKey() {
		return mKey;
	}

	public String getTitle() {
		return mTitle;
	}

	public List<String> getValues() {
		return mValues;
	}
}
