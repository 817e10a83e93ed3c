/*
 * Groupie item that shows one report reason as a checkbox and passes its claim to a callback on
 * every toggle. The checked state is fixed at construction, so the caller must rebuild items to
 * change it. Identity is the claim slug and content is reason plus checked state, so a toggled
 * item is rebound in place.
 */
package tj.somon.somontj.ui.detail.adapter

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ReportItemBinding
import tj.somon.somontj.model.Claim

class ClaimItem(
    private val claim: Claim,
    private val isChecked: Boolean,
    private val onReportCheckAction: (Claim) -> Unit
) : BindableItem<ReportItemBinding>() {

    override fun bind(viewBinding: ReportItemBinding, position: Int) = with(viewBinding) {
        // The listener is cleared before isChecked is set so that rebinding a recycled view does
        // not fire the callback. It is reattached afterwards.
        cbReportTitle.setOnCheckedChangeListener(null)
        cbReportTitle.text = claim.reason
        cbReportTitle.isChecked = isChecked
        // The callback gets only the claim, not the new checked value, so the caller must track
        // the selection itself.
        cbReportTitle.setOnCheckedChangeListener { _, _ -> onReportCheckAction(this@ClaimItem.claim) }
    }

    override fun getLayout(): Int {
        return R.layout.report_item
    }

    override fun initializeViewBinding(view: View): ReportItemBinding {
        return ReportItemBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ClaimItem) return false
        return this.claim.slug == other.claim.slug
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return this.claim.reason == (other as ClaimItem).claim.reason &&
            this.isChecked == other.isChecked
    }
}
