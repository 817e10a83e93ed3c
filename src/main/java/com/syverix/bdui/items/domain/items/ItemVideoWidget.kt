/*
 * Holds the state of a form item whose view type defaults to UPLOAD_VIDEO_WIDGET, and moves it
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Any field that is added, removed or reordered must change
 * both sides together. The nested info and payload objects serialise themselves through their own
 * writeToParcel and CREATOR. A 0/1 int before payload records whether it is null.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.VideoWidgetInfo
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.aldenex.DomainModel

/**
 * Because error is a constructor property, equals, hashCode and copy include it, so calling
 * setting it changes this item's equality.
 */
data class ItemVideoWidget(
    override val viewType: ViewType = ViewType.UPLOAD_VIDEO_WIDGET,
    override val key: String,
    override val valueKey: String,
    val value: String? = null,
    val required: Boolean,
    val cloudinaryApiKey: String,
    val profileId: Long,
    val info: VideoWidgetInfo,
    val payload: VideoWidgetPayload? = null,
    val isLoading: Boolean = false,
    override var error: String? = null,
) : DomainModel, ViewTypeItem, SupportErrorViewTypeItem {

    /**
     * Returns 0, meaning the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * This order is the wire format: swapping, say, the key and valueKey writes would silently
     * swap those values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The enum is stored by name and restored with ViewType.valueOf, which throws
            // IllegalArgumentException for a name it does not know.
            writeString(viewType.name)
            writeString(key)
            writeString(valueKey)
            // value may be null; writeString accepts null and readString returns it unchanged.
            writeString(value)
            // Booleans travel as ints: true is written as 1, and the reader treats any nonzero int
            // as true.
            writeInt(if (required) 1 else 0)
            writeString(cloudinaryApiKey)
            writeLong(profileId)
            // info is never null, so it is written inline with no presence marker.
            info.writeToParcel(this, flags)
            // Presence marker: 0 means payload is null and nothing follows, and 1 means the
            // payload's own fields follow.
            if (payload == null) {
                writeInt(0)
            } else {
                writeInt(1)
                payload.writeToParcel(this, flags)
            }
            writeInt(if (isLoading) 1 else 0)
            writeString(error)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemVideoWidget> = object : Parcelable.Creator<ItemVideoWidget> {
            // Non-null string fields use !!, so a null in any of those slots throws
            // NullPointerException here.
            override fun createFromParcel(parcel: Parcel): ItemVideoWidget = ItemVideoWidget(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                value = parcel.readString(),
                required = parcel.readInt() != 0,
                cloudinaryApiKey = parcel.readString()!!,
                profileId = parcel.readLong(),
                info = VideoWidgetInfo.CREATOR.createFromParcel(parcel),
                payload = if (parcel.readInt() == 0) null else VideoWidgetPayload.CREATOR.createFromParcel(parcel),
                isLoading = parcel.readInt() != 0,
                error = parcel.readString(),
            )

            override fun newArray(size: Int): Array<ItemVideoWidget?> = arrayOfNulls(size)
        }
    }
}
