/*
 * Bundles a project with its ordered blocks and writes both to a Parcel by hand: the project
 * first, then a block count, then each block. createFromParcel must read in exactly that order,
 * because a Parcel carries no field names.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.syverix.domain.newbuilding.NewBuilding
import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator

data class NewBuildingCard(
    val project: NewBuilding,
    val items: List<NewBuildingBlock>
): DomainModel {

    companion object CREATOR : Parcelable.Creator<NewBuildingCard> {
        override fun createFromParcel(parcel: Parcel): NewBuildingCard {
            val project = parcelableCreator<NewBuilding>().createFromParcel(parcel)
            // The count written by writeToParcel tells how many blocks follow. A count of 0 gives
            // an empty list.
            val listSize = parcel.readInt()
            val collectionList = mutableListOf<NewBuildingBlock>()
            repeat(listSize) {
                collectionList.add(parcelableCreator<NewBuildingBlock>().createFromParcel(parcel))
            }
            return NewBuildingCard(
                project = project,
                items = collectionList
            )
        }

        override fun newArray(size: Int): Array<NewBuildingCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        project.writeToParcel(dest, flags)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }
}
