/*
 * Holds one suggestion entry from the server. It has an optional id, name, image, rubric type,
 * slug and breadcrumb list, plus flags for having children and for auto, job and adult rubrics.
 * Each field is read through its own getter. equals and hashCode cover all ten fields, count two
 * nulls as equal and hash a null as 0.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class SuggestedRemote {

    /**
     * id is nullable, so a missing id reads as null and is not confused with 0.
     */
    @SerializedName("id")
    private var id: Int? = null

    /**
     * Gson fills name from the "name" key, or from "title" when that key appears instead, so the
     * same type can read objects that use either key.
     */
    @SerializedName(alternate = ["title"], value = "name")
    private var name: String? = null

    /**
     * This flag and the three rubric flags default to false, so a missing key reads as false and
     * never as unknown.
     */
    @SerializedName("has_children")
    private var isHasChildren: Boolean = false

    /**
     * The image value comes from "img" or, as an alternate, from "url".
     */
    @SerializedName(alternate = ["url"], value = "img")
    private var img: String? = null

    /**
     * rubricType is Int?, so an absent value stays null and is kept apart from 0.
     */
    @SerializedName("rubric_type")
    private var rubricType: Int? = null

    @SerializedName("rubric_type_slug")
    private var rubricTypeSlug: String? = null

    @SerializedName("is_auto_rubric")
    private var isAutoRubric: Boolean = false

    @SerializedName("is_job_rubric")
    private var isJobRubric: Boolean = false

    @SerializedName("is_adult_rubric")
    private var isAdultRubric: Boolean = false
    @SerializedName("breadcrumbs")
    private var breadcrumbs: List<String>? = null

    fun getId(): Int? {
        return id
    }

    fun getName(): String? {
        return name
    }

    fun isHasChildren(): Boolean {
        return isHasChildren
    }

    fun getImg(): String? {
        return img
    }

    fun getRubricType(): Int? {
        return rubricType
    }

    fun getRubricTypeSlug(): String? {
        return rubricTypeSlug
    }

    fun isAutoRubric(): Boolean {
        return isAutoRubric
    }

    fun isJobRubric(): Boolean {
        return isJobRubric
    }

    fun isAdultRubric(): Boolean {
        return isAdultRubric
    }

    fun getBreadcrumbs(): List<String>? {
        return breadcrumbs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedRemote) return false

        // On boxed Int? values, Kotlin's != calls equals rather than comparing identity, so two
        // ids of 1000 read from separate objects still compare equal.
        if (if (id != null) id != other.id else other.id != null) return false
        if (if (name != null) name != other.name else other.name != null) return false
        if (isHasChildren != other.isHasChildren) return false
        if (if (img != null) img != other.img else other.img != null) return false
        if (if (rubricType != null) rubricType != other.rubricType else other.rubricType != null) return false
        if (if (rubricTypeSlug != null) rubricTypeSlug != other.rubricTypeSlug else other.rubricTypeSlug != null)
            return false
        if (isAutoRubric != other.isAutoRubric) return false
        if (isJobRubric != other.isJobRubric) return false
        if (isAdultRubric != other.isAdultRubric) return false
        return if (if (breadcrumbs != null) breadcrumbs != other.breadcrumbs else other.breadcrumbs != null)
            false
        else true

    }

    /**
     * Worked example: for an instance whose fields are all null or false, result stays 0 through
     * name, then becomes 1237 from false's hash at isHasChildren. Later steps multiply by 31 and
     * wrap around on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + isHasChildren.hashCode()
        result = 31 * result + (img?.hashCode() ?: 0)
        result = 31 * result + (rubricType?.hashCode() ?: 0)
        result = 31 * result + (rubricTypeSlug?.hashCode() ?: 0)
        result = 31 * result + isAutoRubric.hashCode()
        result = 31 * result + isJobRubric.hashCode()
        result = 31 * result + isAdultRubric.hashCode()
        result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The pieces are joined by string concatenation, and the final parenthesis is converted to
        // a string and appended.
        return "SuggestedRemote(id=" + id + ", name=" + name + ", isHasChildren=" + isHasChildren +
                ", img=" + img + ", rubricType=" + rubricType + ", rubricTypeSlug=" + rubricTypeSlug +
                ", isAutoRubric=" + isAutoRubric + ", isJobRubric=" + isJobRubric + ", isAdultRubric=" + isAdultRubric +
                ", breadcrumbs=" + breadcrumbs + ')'.toString()
    }
}
