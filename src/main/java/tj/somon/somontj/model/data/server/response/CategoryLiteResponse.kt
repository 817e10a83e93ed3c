/*
 * Models one category node that Gson fills from JSON, with children holding more nodes of the same
 * type to form a tree. The annotated properties map to the named keys. The unannotated name,
 * parent, serverOrder and rootParentId are matched by field name under Gson's default naming.
 * equals, hashCode and toString cover the JSON-backed fields but skip parent, serverOrder and
 * rootParentId.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class CategoryLiteResponse {

    @SerializedName("id")                       val id               : Int = 0
    lateinit var name    : String
    @SerializedName("slug")                     lateinit var slug    : String
    @SerializedName("path")                     lateinit var path    : String
    @SerializedName("image")                    val image            : String? = null
    @SerializedName("adverts_count")            val adverts_count    : Int = 0
    /**
     * These three are mutable and left out of equals, hashCode and toString. Assigning them after
     * parsing never changes how an instance compares or where it lands in a hash set.
     */
    var parent           : Int? = null
    var serverOrder: Int = 0
    var rootParentId: Int = 0
    @SerializedName("price_required")           val price_required   : Boolean = false
    /**
     * lateinit, like name, slug and path: a body without this key leaves it unset, and the later
     * reads in equals, hashCode and toString then throw UninitializedPropertyAccessException.
     */
    @SerializedName("children")                 lateinit var children: List<CategoryLiteResponse>
    /**
     * The private rubric flags here and below are read only by this class's equals, hashCode and
     * toString; an absent key leaves them false.
     */
    @SerializedName("is_delivery_rubric")       private var isDeliveryRubric : Boolean = false
    @SerializedName("is_job_rubric")            val isJobRubric : Boolean = false
    @SerializedName("is_service_rubric")        val isServiceRubric : Boolean = false
    @SerializedName("is_virtual_tour_rubric")   private var isVirtualTourRubric : Boolean = false
    @SerializedName("is_shop_delivery_rubric")  private var hasItemLinkRubric : Boolean = false
    @SerializedName("order")                    val order : Int = 0

    /**
     * Returns false at the first differing field. children uses List equality, which calls this
     * method on each child in turn, so two trees match only when every node matches down to the
     * leaves.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryLiteResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (path != other.path) return false
        if (image != other.image) return false
        if (adverts_count != other.adverts_count) return false
        if (price_required != other.price_required) return false
        if (isJobRubric != other.isJobRubric) return false
        if (isServiceRubric != other.isServiceRubric) return false
        if (children != other.children) return false
        if (isDeliveryRubric != other.isDeliveryRubric) return false
        if (isVirtualTourRubric != other.isVirtualTourRubric) return false
        if (hasItemLinkRubric != other.hasItemLinkRubric) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, as result = 31 * result + h, so equal
     * objects hash alike. A true flag adds 1231, a false one 1237, and a null image adds 0; the
     * children tree is hashed all the way down.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + adverts_count.hashCode()
        result = 31 * result + price_required.hashCode()
        result = 31 * result + isJobRubric.hashCode()
        result = 31 * result + isServiceRubric.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + isDeliveryRubric.hashCode()
        result = 31 * result + isVirtualTourRubric.hashCode()
        result = 31 * result + hasItemLinkRubric.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    /**
     * Nested children print through their own toString, so a deep tree yields a long string.
     */
    override fun toString(): String {
        return "CategoryLiteResponse(id=$id, name=$name, slug=$slug, path=$path, image=$image, adverts_count=$adverts_count, price_required=$price_required, isJobRubric=$isJobRubric, isServiceRubric=$isServiceRubric, children=$children, isDeliveryRubric=$isDeliveryRubric, isVirtualTourRubric=$isVirtualTourRubric, hasItemLinkRubric=$hasItemLinkRubric, order=$order)"
    }


}
