/*
 * Renders one of the user's own adverts as a Groupie row. Bind fills in the picture, price, title,
 * location, status and payment notice from the AdItem, and shows the advert's placements as a
 * nested list of PlacementItem rows through this item's own adapter. isSameAs matches rows by
 * advert id, while hasSameContentAs compares every displayed field, so a changed advert is rebound
 * in place.
 */
package tj.somon.somontj.ui.personal.list.items

import android.view.View
import androidx.annotation.ColorRes
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.MyAdItemBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

class PersonalAdItem(
    private val adItem: AdItem,
    private val onAdClickAction: () -> Unit
) : BindableItem<MyAdItemBinding>() {

    /**
     * Created once per item and reattached on every bind, so the nested list keeps the same
     * adapter across rebinds and update diffs new placement rows against the old ones.
     */
    private val placementAdapter = GroupieAdapter()

    override fun getLayout() = R.layout.my_ad_item

    override fun initializeViewBinding(view: View) = MyAdItemBinding.bind(view)

    override fun bind(viewBinding: MyAdItemBinding, position: Int) = with(viewBinding) {
        val context = root.context
        root.setSingleOnClickListener { onAdClickAction() }

        bindAdvertPictured(adItem, ivPictures)

        val price = AdItemHelper.formatPrice(context, adItem)

        // A non-empty salary wins over the formatted price, and the currency is prefixed with no
        // separator: currency "$" and salary "500" show "$500".
        if (!adItem.salary.isNullOrEmpty())
            tvPrice.text = adItem.currency.orEmpty() + adItem.salary
        else
            tvPrice.text = price.orEmpty()

        tvTitle.text = adItem.title
        tvPlace.text = adItem.location

        val advertStatus = AdvertStatus.fromBackendStatus(adItem.status)
        // Deleted adverts always get the secondary text colour, whatever status the backend
        // reports.
        @ColorRes val statusTextColorResId =
            if (adItem.isDeleted) R.color.text_secondary else advertStatus.colorRes
        tvStatus.text = adItem.statusDescription.joinToString(". ")
        tvStatus.setTextColor(context.color(statusTextColorResId))

        // Only the first waiting transaction is shown; with none the text is empty and the view is
        // hidden.
        val paymentStatusText = adItem.waitingTransactions.firstOrNull()?.getTextMessage() ?: ""
        tvPaymentStatus.visibility = if (paymentStatusText.isNotEmpty()) View.VISIBLE else View.GONE
        tvPaymentStatus.text = paymentStatusText

        rvPlacement.visibility = if (adItem.placement.isEmpty()) View.GONE else View.VISIBLE
        rvPlacement.adapter = placementAdapter
        placementAdapter.update(adItem.placement.map { PlacementItem(placement = it) })
    }

    override fun isSameAs(other: Item<*>) =
        other is PersonalAdItem && other.adItem.id == adItem.id

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is PersonalAdItem &&
                other.adItem.price == adItem.price &&
                other.adItem.salary == adItem.salary &&
                other.adItem.currency == adItem.currency &&
                other.adItem.title == adItem.title &&
                other.adItem.currencyId == adItem.currencyId &&
                other.adItem.status == adItem.status &&
                other.adItem.location == adItem.location &&
                other.adItem.isDeleted == adItem.isDeleted &&
                other.adItem.statusDescription == adItem.statusDescription &&
                other.adItem.waitingTransactions == adItem.waitingTransactions &&
                other.adItem.placement == adItem.placement &&
                other.adItem.thumbUrl == adItem.thumbUrl &&
                other.adItem.images == adItem.images
    }
}
