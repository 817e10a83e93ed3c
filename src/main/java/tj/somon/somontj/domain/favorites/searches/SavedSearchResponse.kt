package tj.somon.somontj.domain.favorites.searches

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's saved searches.
 */
data class SavedSearchResponse(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("previous")
    val previous: String? = null,
    @SerializedName("results")
    val results: List<SavedSearchModel> = emptyList(),
)
