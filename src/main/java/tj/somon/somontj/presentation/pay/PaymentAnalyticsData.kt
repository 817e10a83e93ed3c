package tj.somon.somontj.presentation.pay

import android.os.Parcel
import android.os.Parcelable
import tj.somon.somontj.presentation.categoies.Category

/**
 * Defaults give an id of -1 and no parent categories.
 */
class PaymentAnalyticsData(
    private val id: Int = -1,
    private val parents: List<Category> = ArrayList()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The count must be written before the categories so that createFromParcel knows how many
        // to read back.
        dest.writeInt(parents.size)
        parents.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PaymentAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): PaymentAnalyticsData = PaymentAnalyticsData(
            id = parcel.readInt(),
            parents = (0 until parcel.readInt()).map { Category.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<PaymentAnalyticsData?> = arrayOfNulls(size)
    }
}
