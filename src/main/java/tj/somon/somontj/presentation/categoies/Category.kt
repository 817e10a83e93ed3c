/*
 * Defines a category record that Android can pass between components as a Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order. Booleans travel as the ints 1 or 0, and enums travel as their names. Each nullable Int
 * travels as a presence flag followed by its value. CREATOR exposes the Creator in the place where
 * the Android framework looks for it.
 */
package tj.somon.somontj.presentation.categoies

import android.os.Parcel
import android.os.Parcelable
import tj.somon.somontj.model.ViewType

/**
 * Only id, name and rootParentId have no default. features is the only var, and since this is a
 * data class, changing it also changes equals and hashCode.
 */
data class Category(
    val id: Int,
    val name: String,
    val slug: String = "",
    val path: String? = null,
    val image: String? = null,
    val advertsCount: Int = 0,
    val logo: String? = null,
    @get:JvmName("isAutoTitle")
    val autoTitle: Boolean = false,
    val allowFreeStuff: Boolean = false,
    val freeStuffRubric: Boolean = false,
    val priceRequired: Boolean = false,
    @get:JvmName("isJobRubric")
    val jobRubric: Boolean = false,
    val serviceRubric: Boolean = false,
    val serverOrder: Int = -1,
    val parent: Int? = null,
    val rootParentId: Int,
    val defaultViewType: ViewType = ViewType.LINE,
    val availableViewTypes: List<ViewType> = arrayListOf(ViewType.LINE),
    val isVirtualTourRubric: Boolean = false,
    val isDeliveryRubric: Boolean = false,
    @get:JvmName("hasItemLinkRubric")
    val hasItemLinkRubric: Boolean = false,
    val isFloorPlanEnable: Boolean = false,
    val isCanPhoneHide: Boolean = true,
    val isCloudinaryVideoEnabled: Boolean = false,
    val isImeiCheckEnabled: Boolean = false,
    val isExchangePossible: Boolean = false,
    val isShowOtherRegionsAdverts: Boolean = false,
    val isPanoramaEnabled: Boolean = false,
    val isCollectVinsEnabled: Boolean = false,
    var features: String? = null,
    val imageRes: Int? = null,
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the layout of the parcel. A field added, removed or moved here
     * must change at the same position in createFromParcel, or every later read gets the wrong
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(slug)
        dest.writeString(path)
        dest.writeString(image)
        dest.writeInt(advertsCount)
        dest.writeString(logo)
        // The reader treats any nonzero int as true, so only 0 means false.
        dest.writeInt(if (autoTitle) 1 else 0)
        dest.writeInt(if (allowFreeStuff) 1 else 0)
        dest.writeInt(if (freeStuffRubric) 1 else 0)
        dest.writeInt(if (priceRequired) 1 else 0)
        dest.writeInt(if (jobRubric) 1 else 0)
        dest.writeInt(if (serviceRubric) 1 else 0)
        dest.writeInt(serverOrder)
        // Nullable ints are written as a presence flag followed by the value
        if (parent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parent)
        }
        dest.writeInt(rootParentId)
        // The reader rebuilds this with ViewType.valueOf, which throws if the name matches no
        // constant.
        dest.writeString(defaultViewType.name)
        // The count comes first so the reader knows how many names follow. For example, [LINE] is
        // written as 1 followed by "LINE", and an empty list as just 0.
        dest.writeInt(availableViewTypes.size)
        for (type in availableViewTypes) {
            dest.writeString(type.name)
        }
        dest.writeInt(if (isVirtualTourRubric) 1 else 0)
        dest.writeInt(if (isDeliveryRubric) 1 else 0)
        dest.writeInt(if (hasItemLinkRubric) 1 else 0)
        dest.writeInt(if (isFloorPlanEnable) 1 else 0)
        dest.writeInt(if (isCanPhoneHide) 1 else 0)
        dest.writeInt(if (isCloudinaryVideoEnabled) 1 else 0)
        dest.writeInt(if (isImeiCheckEnabled) 1 else 0)
        dest.writeInt(if (isExchangePossible) 1 else 0)
        dest.writeInt(if (isShowOtherRegionsAdverts) 1 else 0)
        dest.writeInt(if (isPanoramaEnabled) 1 else 0)
        dest.writeInt(if (isCollectVinsEnabled) 1 else 0)
        // writeString accepts null, and readString returns null for it, so no presence flag is
        // needed here.
        dest.writeString(features)
        // imageRes is the last field, so after a 0 flag the method returns and writes nothing
        // else.
        if (imageRes == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(imageRes)
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            val id: Int = parcel.readInt()
            // name and slug are read as nullable and then asserted non-null with !! when the
            // Category is built. The writer always writes non-null strings for them.
            val name: String? = parcel.readString()
            val slug: String? = parcel.readString()
            val path: String? = parcel.readString()
            val image: String? = parcel.readString()
            val advertsCount: Int = parcel.readInt()
            val logo: String? = parcel.readString()
            val autoTitle: Boolean = parcel.readInt() != 0
            val allowFreeStuff: Boolean = parcel.readInt() != 0
            val isFreeStuffRubric: Boolean = parcel.readInt() != 0
            val priceRequired: Boolean = parcel.readInt() != 0
            val isJobRoot: Boolean = parcel.readInt() != 0
            val isServiceRoot: Boolean = parcel.readInt() != 0
            val serverOrder: Int = parcel.readInt()
            // A flag of 0 gives null, and any other flag reads one more int. For example, parent =
            // 5 is written as 1, 5: this reads the 1, then returns 5.
            val parent: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            val rootParentId: Int = parcel.readInt()
            // The cast fails if the string is null.
            val defaultViewType: ViewType = ViewType.valueOf(parcel.readString() as String)
            val availableViewTypesSize = parcel.readInt()
            // The names are read one per element in list order, and a size of 0 yields an empty
            // list.
            val availableViewTypes = List(availableViewTypesSize) {
                ViewType.valueOf(parcel.readString() as String)
            }.toMutableList()
            val isVirtualTourRubric: Boolean = parcel.readInt() != 0
            val isDeliveryRubric: Boolean = parcel.readInt() != 0
            val hasItemLinkRubric: Boolean = parcel.readInt() != 0
            val isFloorPlanEnable: Boolean = parcel.readInt() != 0
            val isCanPhoneHide: Boolean = parcel.readInt() != 0
            val isCloudinaryVideoEnabled: Boolean = parcel.readInt() != 0
            val isImeiCheckEnabled: Boolean = parcel.readInt() != 0
            val isExchangePossible: Boolean = parcel.readInt() != 0
            val isShowOtherRegionsAdverts: Boolean = parcel.readInt() != 0
            val isPanoramaEnabled: Boolean = parcel.readInt() != 0
            val isCollectVinsEnabled: Boolean = parcel.readInt() != 0
            val features: String? = parcel.readString()
            val imageRes: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            return Category(
                id = id,
                name = name!!,
                slug = slug!!,
                path = path,
                image = image,
                advertsCount = advertsCount,
                logo = logo,
                autoTitle = autoTitle,
                allowFreeStuff = allowFreeStuff,
                freeStuffRubric = isFreeStuffRubric,
                priceRequired = priceRequired,
                jobRubric = isJobRoot,
                serviceRubric = isServiceRoot,
                serverOrder = serverOrder,
                parent = parent,
                rootParentId = rootParentId,
                defaultViewType = defaultViewType,
                availableViewTypes = availableViewTypes,
                isVirtualTourRubric = isVirtualTourRubric,
                isDeliveryRubric = isDeliveryRubric,
                hasItemLinkRubric = hasItemLinkRubric,
                isFloorPlanEnable = isFloorPlanEnable,
                isCanPhoneHide = isCanPhoneHide,
                isCloudinaryVideoEnabled = isCloudinaryVideoEnabled,
                isImeiCheckEnabled = isImeiCheckEnabled,
                isExchangePossible = isExchangePossible,
                isShowOtherRegionsAdverts = isShowOtherRegionsAdverts,
                isPanoramaEnabled = isPanoramaEnabled,
                isCollectVinsEnabled = isCollectVinsEnabled,
                features = features,
                imageRes = imageRes,
            )
        }

        /**
         * Used by the framework to read typed arrays of Category, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
