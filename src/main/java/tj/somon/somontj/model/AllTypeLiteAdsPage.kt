/*
 * Holds one Gson-parsed page of lite ads with its count, next-page link, child rubrics, fast
 * filters and related links, and gives it value equality across all eight fields.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import com.syverix.models.data.FastFilterRemote

/**
 * Fields keep their initializer values when a key is missing from the JSON, since Gson fills them
 * by reflection after the no-arg constructor runs.
 */
class AllTypeLiteAdsPage {
    @SerializedName("count")
    val count: Int = 0

    @SerializedName("is_real_estate_rubric")
    val isRealEstate: Boolean? = null

    @SerializedName("next")
    val next: String? = null

    @SerializedName("results")
    val results: List<LiteAdWrap> = emptyList()

    @SerializedName("child_rubrics")
    val childCategories: List<ChildCategory>? = emptyList()

    @SerializedName("fast_filters")
    val fastFilters: List<FastFilterRemote>? = emptyList()

    @SerializedName("survey_slug")
    val surveySlug: String? = null

    @SerializedName("new_buildings_link")
    val newBuildingsLink: NewBuildingsLink? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllTypeLiteAdsPage) return false

        // Compares fields in the same order hashCode folds them, so any two equal pages also hash
        // equally; lists compare element by element.
        if (count != other.count) return false
        if (isRealEstate != other.isRealEstate) return false
        if (next != other.next) return false
        if (results != other.results) return false
        if (childCategories != other.childCategories) return false
        if (fastFilters != other.fastFilters) return false
        if (surveySlug != other.surveySlug) return false
        if (newBuildingsLink != other.newBuildingsLink) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from count, then for each further field multiplies by 31 and adds its hash, with
        // null counting as 0; count 2 with isRealEstate null gives 62 after the next step.
        var result = count
        result = 31 * result + (isRealEstate?.hashCode() ?: 0)
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + results.hashCode()
        result = 31 * result + (childCategories?.hashCode() ?: 0)
        result = 31 * result + (fastFilters?.hashCode() ?: 0)
        result = 31 * result + (surveySlug?.hashCode() ?: 0)
        result = 31 * result + (newBuildingsLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AllTypeLiteAdsPage(count=$count, isRealEstate=$isRealEstate, next=$next, results=$results, childCategories=$childCategories, fastFilters=$fastFilters, surveySlug=$surveySlug, newBuildingsLink=$newBuildingsLink)"
    }
}
