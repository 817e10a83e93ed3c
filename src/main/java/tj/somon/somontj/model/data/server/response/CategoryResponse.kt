/*
 * Models a full category as Gson reads it from JSON: name, slug and path, counts, feature
 * switches, a raw features array, view types and a nested children list of the same type. Plain
 * Boolean flags default to false when their key is absent. The nullable Boolean flags stay null
 * instead, so a missing key can be told apart from an explicit false. equals, hashCode and
 * toString all cover the same JSON-backed fields and skip parent, serverOrder and rootParentId.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class CategoryResponse {

    @SerializedName("id")
    val id: Int = 0
    lateinit var name: String
    /**
     * Either slug or rubric_type_slug in the body fills this property. When both are present, Gson
     * keeps whichever it reads last.
     */
    @SerializedName("slug", alternate = ["rubric_type_slug"])
    lateinit var slug: String
    @SerializedName("path")
    lateinit var path: String
    @SerializedName("image")
    val image: String? = null
    @SerializedName("adverts_count")
    val adverts_count: Int = 0
    @SerializedName("logo")
    val logo: String? = null
    @SerializedName("auto_title")
    val auto_title: Boolean = false
    @SerializedName("allow_free_stuff")
    val allowFreeStuff: Boolean = false
    @SerializedName("free_stuff_rubric")
    val freeStuffRubric: Boolean = false
    @SerializedName("panorama_enabled")
    val panoramaEnabled: Boolean = false
    @SerializedName("collect_vins_enabled")
    val isCollectVinsEnabled: Boolean = false
    @SerializedName("price_required")
    val priceRequired: Boolean = false
    @SerializedName("is_job_rubric")
    val isJobRubric: Boolean = false
    @SerializedName("is_service_rubric")
    val isServiceRubric: Boolean = false
    /**
     * Not annotated, so Gson looks for parent, serverOrder and rootParentId by field name. All
     * three are mutable and excluded from equals, hashCode and toString, so assigning them later
     * never changes how the object compares or hashes.
     */
    var parent: Int? = null
    var serverOrder: Int = 0
    var rootParentId: Int = 0
    /**
     * Nullable: a missing children key leaves null, which compares equal only to null and hashes
     * to 0. When the list is present, comparison and hashing recurse through every nested
     * CategoryResponse.
     */
    @SerializedName("children")
    val children: List<CategoryResponse>? = null
    /**
     * Kept as a raw JsonArray, so equality is JsonArray's own element-by-element check. Like name,
     * slug, path and view_types it is lateinit, so a body without the key makes equals, hashCode
     * and toString throw on first read.
     */
    @SerializedName("features")
    lateinit var features: JsonArray
    @SerializedName("view_types")
    lateinit var view_types: ViewTypeResponse
    /**
     * Three states: true, false, or null when the key is missing or null. equals treats null and
     * false as different, and hashCode adds 0 for null, 1231 for true and 1237 for false. The
     * nullable flags below follow the same rule.
     */
    @SerializedName("is_delivery_rubric")
    val isDeliveryRubric: Boolean? = null
    @SerializedName("is_virtual_tour_rubric")
    val isVirtualTourRubric: Boolean? = null
    @SerializedName("is_shop_delivery_rubric")
    val hasItemLinkRubric: Boolean? = null
    @SerializedName("flatplan_enabled")
    val isFloorPlanEnabled: Boolean? = null
    @SerializedName("can_phone_hide")
    val isPhoneHide: Boolean? = null
    @SerializedName("cloudinary_video_enabled")
    val isCloudinaryVideoEnabled: Boolean? = null
    @SerializedName("imei_check_enabled")
    val isImeiCheckEnabled: Boolean? = null
    @SerializedName("order")
    val order : Int = 0
    @SerializedName("exchange_possible")
    val isExchangePossible: Boolean? = null
    @SerializedName("show_other_regions_adverts")
    val showOtherRegionsAdverts: Boolean? = null

    /**
     * Returns false at the first differing field and checks exactly the fields hashCode folds. The
     * children list and features array are compared element by element, and view_types through its
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (path != other.path) return false
        if (image != other.image) return false
        if (adverts_count != other.adverts_count) return false
        if (logo != other.logo) return false
        if (auto_title != other.auto_title) return false
        if (allowFreeStuff != other.allowFreeStuff) return false
        if (freeStuffRubric != other.freeStuffRubric) return false
        if (priceRequired != other.priceRequired) return false
        if (isJobRubric != other.isJobRubric) return false
        if (isServiceRubric != other.isServiceRubric) return false
        if (children != other.children) return false
        if (features != other.features) return false
        if (view_types != other.view_types) return false
        if (isDeliveryRubric != other.isDeliveryRubric) return false
        if (isVirtualTourRubric != other.isVirtualTourRubric) return false
        if (hasItemLinkRubric != other.hasItemLinkRubric) return false
        if (isFloorPlanEnabled != other.isFloorPlanEnabled) return false
        if (isPhoneHide != other.isPhoneHide) return false
        if (isCloudinaryVideoEnabled != other.isCloudinaryVideoEnabled) return false
        if (isImeiCheckEnabled != other.isImeiCheckEnabled) return false
        if (order != other.order) return false
        if (isExchangePossible != other.isExchangePossible) return false
        if (showOtherRegionsAdverts != other.showOtherRegionsAdverts) return false
        if (panoramaEnabled != other.panoramaEnabled) return false
        if (isCollectVinsEnabled != other.isCollectVinsEnabled) return false
        return true
    }

    /**
     * Each step is result = 31 * result + h(field). For example, id 5 and a name hashing to N give
     * 155 + N before slug is folded in. Int overflow wraps around, which a hash code tolerates.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + adverts_count.hashCode()
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + auto_title.hashCode()
        result = 31 * result + (allowFreeStuff.hashCode())
        result = 31 * result + freeStuffRubric.hashCode()
        result = 31 * result + priceRequired.hashCode()
        result = 31 * result + isJobRubric.hashCode()
        result = 31 * result + isServiceRubric.hashCode()
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + features.hashCode()
        result = 31 * result + view_types.hashCode()
        result = 31 * result + (isDeliveryRubric?.hashCode() ?: 0)
        result = 31 * result + (isVirtualTourRubric?.hashCode() ?: 0)
        result = 31 * result + (hasItemLinkRubric?.hashCode() ?: 0)
        result = 31 * result + (isFloorPlanEnabled?.hashCode() ?: 0)
        result = 31 * result + (isPhoneHide?.hashCode() ?: 0)
        result = 31 * result + (isCloudinaryVideoEnabled?.hashCode() ?: 0)
        result = 31 * result + (isImeiCheckEnabled?.hashCode() ?: 0)
        result = 31 * result + order.hashCode()
        result = 31 * result + (isExchangePossible?.hashCode() ?: 0)
        result = 31 * result + (showOtherRegionsAdverts?.hashCode() ?: 0)
        result = 31 * result + panoramaEnabled.hashCode()
        result = 31 * result + isCollectVinsEnabled.hashCode()
        return result
    }

    /**
     * children, features and view_types print through their own toString. An unset lateinit
     * property throws here just as it does in equals.
     */
    override fun toString(): String {
        return "CategoryResponse(id=$id, name=$name, slug=$slug, path=$path, image=$image, adverts_count=$adverts_count, logo=$logo, auto_title=$auto_title, allowFreeStuff=$allowFreeStuff, freeStuffRubric=$freeStuffRubric, priceRequired=$priceRequired, isJobRubric=$isJobRubric, isServiceRubric=$isServiceRubric, children=$children, features=$features, view_types=$view_types, isDeliveryRubric=$isDeliveryRubric, isVirtualTourRubric=$isVirtualTourRubric, hasItemLinkRubric=$hasItemLinkRubric, isFloorPlanEnabled=$isFloorPlanEnabled, isPhoneHide=$isPhoneHide, isCloudinaryVideoEnabled=$isCloudinaryVideoEnabled, isImeiCheckEnabled=$isImeiCheckEnabled, order=$order, isExchangePossible=$isExchangePossible, showOtherRegionsAdverts=$showOtherRegionsAdverts, panoramaEnabled=$panoramaEnabled, isCollectVinsEnabled=$isCollectVinsEnabled)"
    }
}
