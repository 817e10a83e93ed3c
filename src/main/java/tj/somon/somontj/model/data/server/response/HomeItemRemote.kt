/*
 * Defines the block variants of a home page response as a sealed hierarchy, so a when over a
 * HomeItemRemote can cover every variant without an else branch.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

sealed class HomeItemRemote {

    companion object {
    }

    data class RubricViewRemote(
        @SerializedName("rubrics")
        val rubrics: List<LiteCategoryRemote>
    ) : HomeItemRemote()

    data class GalleryRemote(
        @SerializedName("title")
        val title: String,
        @SerializedName("content")
        val content: CustomGalleryRemote
    ) : HomeItemRemote()

    data class RecommendationAdsRemote(
        @SerializedName("title")
        val title: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("next_page")
        val nextPage: String?,
        @SerializedName("adverts")
        val adverts: List<LiteAdRemote>
    ) : HomeItemRemote()
}
