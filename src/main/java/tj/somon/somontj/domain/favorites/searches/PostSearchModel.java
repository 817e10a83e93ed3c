/*
 * Holds a search's friendly URL and raw query, which can only be set, not read, through its own
 * methods.
 */
package tj.somon.somontj.domain.favorites.searches;

public class PostSearchModel {
	private String friendly_url;
	private String raw_query;

	public void setFriendly_url(final String aFriendly_url) {
		friendly_url = aFriendly_url;
	}

	public void setRaw_query(final String aRaw_query) {
		raw_query = aRaw_query;
	}
}
