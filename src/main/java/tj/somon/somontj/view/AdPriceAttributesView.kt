/*
 * Hosts a RecyclerView of price attribute rows, backed by a PriceAttributesAdapter created at
 * construction. bind sets both the item listener and the list. updateTypes replaces only the list,
 * keeping whatever listener an earlier bind set.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.AdPriceAttributesViewBinding
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.view.util.AdPriceAttributesListener

class AdPriceAttributesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var binding: AdPriceAttributesViewBinding
    private lateinit var adapter: PriceAttributesAdapter

    init {
        init()
    }

    private fun init() {
        binding = AdPriceAttributesViewBinding.inflate(LayoutInflater.from(context), this)
        adapter = PriceAttributesAdapter().also { itemAdapter ->
            binding.rvAttributes.adapter = itemAdapter
        }
    }

    fun bind(attributes: List<PriceAttributeType>, listener: AdPriceAttributesListener?) {
        adapter.setItemListener(listener)
        adapter.submitList(attributes)
    }

    /**
     * Only the list changes here; the adapter's listener is set solely by bind, so bind should
     * come first.
     */
    fun updateTypes(attributes: List<PriceAttributeType>) {
        adapter.submitList(attributes)
    }
}
