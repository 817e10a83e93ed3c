/*
 * Carries a pending QPay payment between screens, both as Java Serializable and through a Parcel.
 * writeToParcel and Creator must handle the six fields in the same order and with the same types,
 * or unparcelled values shift into the wrong fields.
 */
package tj.somon.somontj.ui.payment.main

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

import java.io.Serializable

data class QPayPendingTransactionData(
    val amount: Double = -1.0,
    val isBuyService: Boolean = false,
    val slug: String? = "",
    val advertId: Int = -1,
    val tariffId: Long = -1,
    val fullPrice: Int = -1,
) : DomainModel, Serializable {

    class Creator : Parcelable.Creator<QPayPendingTransactionData> {
        override fun createFromParcel(parcel: Parcel) = QPayPendingTransactionData(
            amount = parcel.readDouble(),
            isBuyService = parcel.readInt() != 0,
            slug = parcel.readString(),
            advertId = parcel.readInt(),
            tariffId = parcel.readLong(),
            fullPrice = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<QPayPendingTransactionData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QPayPendingTransactionData> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeInt(if (isBuyService) 1 else 0)
        // slug is nullable; writeString and readString carry a null through unchanged.
        dest.writeString(slug)
        dest.writeInt(advertId)
        dest.writeLong(tariffId)
        dest.writeInt(fullPrice)
    }

    override fun describeContents(): Int = 0
}
