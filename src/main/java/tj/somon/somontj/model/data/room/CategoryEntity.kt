/*
 * Holds one category's display data, advert count, ordering, parent links and feature flags as a
 * value; several flags default to false, so callers can leave them out.
 */
package tj.somon.somontj.model.data.room

data class CategoryEntity(
    val id: Int,
    val name: String,
    val slug: String,
    val path: String?,
    val image: String?,
    val advertsCount: Int,
    val logo: String? = null,
    val autoTitle: Boolean,
    val allowFreeStuff: Boolean,
    val freeStuffRubric: Boolean,
    val priceRequired: Boolean,
    val jobRubric: Boolean,
    val serviceRubric: Boolean,
    val serverOrder: Int,
    val parent: Int?,
    val defaultViewType: String,
    val availableViewTypes: ArrayList<String>,
    val outdated: Boolean = false,
    val rootParentId: Int,
    val isDeliveryRubric: Boolean,
    val isVirtualTourRubric: Boolean,
    val hasItemLinkRubric: Boolean,
    val isFloorPlanEnable: Boolean,
    val isPhoneHide: Boolean,
    val isCloudinaryVideoEnabled: Boolean = false,
    val isImeiCheckEnabled: Boolean = false,
    val isExchangePossible: Boolean = false,
    val isShowOtherRegionsAdverts: Boolean = false,
    val isPanoramaEnabled: Boolean = false,
    val isCollectVinsEnabled: Boolean = false
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it: two
     * entities that differ only here compare equal, and a copy starts with it null.
     */
    var features: String? = null
}
