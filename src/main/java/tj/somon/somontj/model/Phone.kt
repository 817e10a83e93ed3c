/*
 * Carries a phone number, its permission type and an optional document verification. writeToParcel
 * writes them to an Android Parcel, and CREATOR reads them back in the same order.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.ui.advertdetailredesign.model.PermissionType

class Phone constructor(
    val phone: String,
    val permission: PermissionType,
    val docsVerification: DocsVerification?,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(permission.name)
        // An int flag, 0 or 1, comes before the optional docsVerification so the reader knows
        // whether its fields follow.
        if (docsVerification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            docsVerification.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Phone> = object : Parcelable.Creator<Phone> {

            // Arguments are evaluated left to right, which matches the write order. An unknown
            // permission name makes valueOf throw, and a null string fails the !! check.
            override fun createFromParcel(source: Parcel) = Phone(
                source.readString()!!,
                PermissionType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else parcelableCreator<DocsVerification>().createFromParcel(source)
            )

            override fun newArray(size: Int): Array<Phone?> = arrayOfNulls(size)

        }
    }
}
