/*
 * Models an advert's price as an editable picker item: a fixed price, exchange, negotiable, or a
 * salary range. isValid and getCaption read the fields together with the category given to
 * setCategory, so category-dependent results need that call first. The Parceler writes the fields
 * in a fixed order and reads them back in the same order.
 */
package tj.somon.somontj.model.advert

import android.content.Context
import android.os.Parcel
import java.math.BigDecimal
import kotlin.text.isNullOrBlank
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.PHFeatureFlag
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.view.PickerComponent

// Field values other than the category are written by the companion Parceler.
@Parcelize
class Price : PickerComponent.EditableItem {

    var price: BigDecimal? = null
    private var mCategory: Category? = null
    var isExchange: Boolean = false
    var isNegotiable: Boolean = false
    var isFreeStuffRubric: Boolean = false
    var isSalaryRange: Boolean = false
    var salaryMin: String? = null
    var salaryMax: String? = null
    var isFromPrice: Boolean = false
    /**
     * Starts at -1 and passes through the parcel unchanged.
     */
    var currencyId: Int = -1

    fun setCategory(aCategory: Category?) {
        mCategory = aCategory
    }

    /**
     * The cases are checked in order. A positive price is enough, and so is exchange. Negotiable
     * counts only in a job rubric. Otherwise, a job-rubric salary range needs the feature flag on
     * and both bounds non-blank. Example: price 0, negotiable, non-job category gives false. With
     * no category, every case after exchange gives false.
     */
    override val isValid: Boolean
        get() = when {
            (this.price ?: BigDecimal.ZERO) > BigDecimal.ZERO -> true
            isExchange -> true
            isNegotiable -> mCategory?.jobRubric ?: false
            else -> mCategory?.let {
                it.jobRubric && isSalaryRange &&
                    PHFeatureFlag.isSalaryRangeForJobsEnabled() &&
                    !(salaryMin.isNullOrBlank() || salaryMax.isNullOrBlank())
            } ?: false
        }

    override fun getCaption(aContext: Context): String = Strings.formatPrice(
        aContext, isExchange, isNegotiable, isFreeStuffRubric, price, salaryMin,
        salaryMax, isSalaryRange, mCategory, currencyId
    )

    /**
     * Also drops the category, so isValid relies only on price and exchange until setCategory is
     * called again.
     */
    override fun clear() {
        price = null
        isExchange = false
        isNegotiable = false
        isFreeStuffRubric = false
        isSalaryRange = false
        salaryMin = null
        salaryMax = null
        mCategory = null
    }

    companion object : Parceler<Price> {
        override fun Price.write(parcel: Parcel, flags: Int) {
            parcel.writeString(price?.toString())
            parcel.writeInt(if (isExchange) 1 else 0)
            parcel.writeInt(if (isNegotiable) 1 else 0)
            parcel.writeInt(if (isFreeStuffRubric) 1 else 0)
            parcel.writeInt(if (isSalaryRange) 1 else 0)
            parcel.writeString(salaryMin)
            parcel.writeString(salaryMax)
            parcel.writeInt(if (isFromPrice) 1 else 0)
            parcel.writeInt(currencyId)
        }

        /**
         * Reads must match write field for field. A null price was written as a null string and
         * comes back null; other prices are rebuilt from their toString text.
         */
        override fun create(parcel: Parcel): Price = Price().apply {
            price = parcel.readString()?.let { BigDecimal(it) }
            isExchange = parcel.readInt() != 0
            isNegotiable = parcel.readInt() != 0
            isFreeStuffRubric = parcel.readInt() != 0
            isSalaryRange = parcel.readInt() != 0
            salaryMin = parcel.readString()
            salaryMax = parcel.readString()
            isFromPrice = parcel.readInt() != 0
            currencyId = parcel.readInt()
        }
    }
}
