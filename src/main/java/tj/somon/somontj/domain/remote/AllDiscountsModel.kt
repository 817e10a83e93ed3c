/*
 * Carries two server counts, top_count and business. It can be written to an Android Parcel
 * through writeToParcel and rebuilt from one through the CREATOR companion.
 */
package tj.somon.somontj.domain.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.aldenex.DomainModel
import java.io.Serializable

data class AllDiscountsModel(
    @SerializedName("top_count") private val topCount: Int,
    @SerializedName("business") private val business: Int
) : Serializable, DomainModel {

    override fun describeContents() = 0
    /**
     * Writes topCount first and then business. createFromParcel reads two ints in that same order,
     * so reordering either side swaps the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.topCount)
        dest.writeInt(this.business)
    }

    companion object CREATOR : Parcelable.Creator<AllDiscountsModel> {

        override fun createFromParcel(parcel: Parcel) = AllDiscountsModel(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<AllDiscountsModel?> = arrayOfNulls(size)
    }
}
