/*
 * Models one tariff option, decoded by Gson through the SerializedName keys, with private fields
 * writable from outside only through the set methods. Equality and hashing use the same six fields
 * (days, daysStr, price, priceStr, name and toPay), so tariffs that differ only in id, discount or
 * other fields are treated as equal. The class also provides a Parcelable CREATOR. Parceling
 * round-trips only a marker, so a tariff read back from a Parcel has default values.
 */
package tj.somon.somontj.domain.entity

import java.math.BigDecimal
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.aldenex.DomainModel
import java.io.Serializable
import tj.somon.somontj.domain.remote.AllDiscountsModel

open class TariffEntity : Serializable, DomainModel {

    @SerializedName(value = "id")
    var id: Long = 0

    /**
     * Private and read only by equals and hashCode; it is written by Gson or setDays.
     */
    @SerializedName(value = "days")
    private var days: Int? = null

    @SerializedName(value = "days_str")
    var daysStr: String? = null
        private set

    @SerializedName(value = "price")
    var price: String? = null

    @SerializedName(value = "price_per_day_str")
    private var pricePerDayStr: String? = null

    /**
     * Non-null with an empty default, so equals and hashCode can use it without a null check.
     */
    @SerializedName(value = "price_str")
    var priceStr: String = ""

    @SerializedName(value = "name")
    var name: String? = null

    @SerializedName(value = "discount")
    var discount: String? = null

    @SerializedName(value = "base_price")
    var basePrice: String? = null

    @SerializedName(value = "tariff_base_price")
    private var tariffBasePrice: Double? = null

    @SerializedName(value = "all_discounts")
    private var allDiscounts: AllDiscountsModel? = null

    @SerializedName(value = "is_default")
    var isDefault: Boolean = false

    @SerializedName(value = "to_pay")
    var toPayStr: String? = null

    @SerializedName(value = "apply_btn_text")
    var applyBtnText: String? = null

    /**
     * Read from "to_pay_digit" or set by setToPay, and compared in equals with Double.compare
     * rather than ==.
     */
    @SerializedName(value = "to_pay_digit")
    var toPay: Double = 0.0
        private set

    /**
     * Has no SerializedName key, starts empty and is changed in the shown code only by setError.
     */
    var error: String = ""
        private set

    fun setDays(days: Int?) {
        this.days = days
    }

    fun setDaysStr(daysStr: String?) {
        this.daysStr = daysStr
    }

    fun setTariffBasePrice(tariffBasePrice: Double?) {
        this.tariffBasePrice = tariffBasePrice
    }

    fun setAllDiscounts(allDiscounts: AllDiscountsModel?) {
        this.allDiscounts = allDiscounts
    }

    fun setPricePerDayStr(pricePerDayStr: String?) {
        this.pricePerDayStr = pricePerDayStr
    }

    fun setToPay(toPay: Double) {
        this.toPay = toPay
    }

    fun setError(error: String) {
        this.error = error
    }

    /**
     * The price as a number, or null when it is missing or not a number.
     */
    fun priceAmountOrNull(): BigDecimal? = price?.trim()?.toBigDecimalOrNull()

    /**
     * Requires the exact same runtime class, so an instance of an anonymous subclass, such as the
     * one held in NO, never equals a plain TariffEntity even with identical fields.
     */
    override fun equals(item: Any?): Boolean {
        if (this === item) return true
        if (item == null || javaClass != item.javaClass) return false

        // item is non-null here because of the check above, so the !! on the next line cannot
        // throw.
        val that = item as TariffEntity?

        if (days != that!!.days) return false
        // Each nullable field counts as equal when both sides are null or both hold equal values.
        if (if (daysStr != null) daysStr != that.daysStr else that.daysStr != null) return false
        if (if (price != null) price != that.price else that.price != null) return false
        if (priceStr != that.priceStr) return false
        if (if (name != null) name != that.name else that.name != null) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash of toPay.
        return java.lang.Double.compare(that.toPay, toPay) == 0
    }

    override fun hashCode(): Int {
        // id is left out, as equals does not compare it.
        var result = 0
        // Hashes the same fields that equals compares, with each null contributing 0, so equal
        // tariffs always give equal hashes.
        result = 31 * result + if (days != null) days!!.hashCode() else 0
        result = 31 * result + if (daysStr != null) daysStr!!.hashCode() else 0
        result = 31 * result + if (price != null) price!!.hashCode() else 0
        result = 31 * result + priceStr.hashCode()
        // For example, a toPay of 0.0 has all bits zero and adds 0 to the hash.
        val temp = java.lang.Double.doubleToLongBits(toPay)
        // Folds the 64-bit value into an Int by xoring its high and low halves.
        result = 31 * result + (temp xor temp.ushr(32)).toInt()
        result = 31 * result + if (name != null) name!!.hashCode() else 0
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parceled; the fields are not restored on read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Builds tariffs from a Parcel; the result never carries the fields of the tariff that was
     * written.
     */
    class Creator : Parcelable.Creator<TariffEntity> {
        override fun createFromParcel(source: Parcel): TariffEntity {
            // Consumes the single marker int written by writeToParcel, so the Parcel position
            // stays in step with it.
            source.readInt()
            return TariffEntity()
        }

        override fun newArray(size: Int): Array<TariffEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        // Placeholder tariff with id -1.
        private var NO: TariffEntity = object : TariffEntity() {
            init {
                id = -1L
            }
        }

        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * lookup reads it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TariffEntity> = Creator()
    }

}
