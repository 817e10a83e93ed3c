/*
 * Gson model of one page of ads, with its rubrics, child categories, fast filters and gallery
 * positions. Every parameter has a default, so Kotlin adds a no-arg constructor, and keys missing
 * from the JSON keep these defaults. When missing, childCategories and fastFilters stay null
 * rather than becoming empty lists.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import com.syverix.models.data.FastFilterRemote
import tj.somon.somontj.model.data.server.response.RubricRemote

data class LiteAdsPage(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("results") val results: List<LiteAd> = emptyList(),
    @SerializedName("child_rubrics") val childCategories: List<ChildCategory>? = null,
    @SerializedName("fast_filters") val fastFilters: List<FastFilterRemote>? = null,
    @SerializedName("galleries_position") val customGalleryPosition: List<Int> = emptyList(),
    @SerializedName("rubrics") val rubrics: List<RubricRemote> = emptyList(),
    @SerializedName("total_count") val totalCount: Int = 0
)
