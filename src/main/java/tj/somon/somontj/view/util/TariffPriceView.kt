/*
 * Shows one tariff as a title, a struck-through base price and, when the tariff has a non-empty
 * discount, a discount group. bind keeps the tariff in the public property so callers can read
 * back which tariff the view shows.
 */
package tj.somon.somontj.view.util

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import net.syverix.jacars.R
import tj.somon.somontj.databinding.PublishPriceItemBinding
import tj.somon.somontj.domain.entity.TariffEntity

class TariffPriceView : FrameLayout {

    /**
     * Assigned during construction through init, so bind can use it without null checks.
     */
    private lateinit var binding: PublishPriceItemBinding

    var tariff: TariffEntity? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        binding = PublishPriceItemBinding.inflate(inflater, this, true)
    }

    fun bind(tariff: TariffEntity) {
        this.tariff = tariff
        binding.tvTitle.setText(tariff.name)
        binding.tvFullPrice.text = tariff.basePrice
        // OR keeps the existing paint flags and adds strike-through, so repeated binds leave the
        // flag set once.
        binding.tvFullPrice.paintFlags = binding.tvFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val discount = tariff.discount.orEmpty()
        // A null discount becomes "" through orEmpty, which hides the whole price group, just as
        // an empty string does.
        if (discount.isNotEmpty()) {
            binding.priceGroup.visibility = View.VISIBLE
            binding.tvDiscount.text = context.getString(R.string.publish_discount, tariff.discount)
        } else {
            binding.priceGroup.visibility = View.GONE
        }
    }
}
