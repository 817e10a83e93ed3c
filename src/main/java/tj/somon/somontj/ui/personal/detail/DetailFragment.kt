/*
 * Shows the details of one of the user's own adverts: status lines, counters, contact data, action
 * buttons and pending transactions. newInstance packs the data into arguments, onCreate unpacks
 * them into fields, and onViewCreated calls updateView before it wires the click listeners. Each
 * button gets its Control from the advert's controls as a tag, and a click passes that Control to
 * the presenter borrowed from the parent fragment. A tariff in the arguments shows a payment
 * dialog once and is then dropped. Waiting transactions fill a Groupie list whose items reject a
 * transaction and reload the advert.
 */
package tj.somon.somontj.ui.personal.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.LayoutMyAdDetailBinding
import tj.somon.somontj.domain.entity.Control
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment

class DetailFragment : Fragment() {
    private lateinit var binding: LayoutMyAdDetailBinding
    private var advert: MyAdvert? = null
    private var category: Category? = null
    private var profile: Profile? = null
    private var tariff: TariffEntity? = null
    private var slug: String = ""

    /**
     * Built on first use and reused on every later update of the waiting-transactions list. The
     * lazy is unsynchronized, and every read here happens in fragment callbacks or click handlers.
     */
    private val waitingTransactionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GroupieAdapter()
    }

    /**
     * Resolved once and cached. It is null when there is no parent fragment, and then every
     * presenter call below does nothing. A parent of any other type makes the cast throw.
     */
    private val commonAdDetailPresenter: CommonAdDetailPresenter? by lazy(LazyThreadSafetyMode.NONE) {
        (parentFragment as GeneralAdDetailFragment?)?.mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments every field stays null and slug stays empty, so updateView only clears
        // the category text.
        val arguments = arguments ?: return
        advert = arguments.getSerializable(ADVERT) as MyAdvert?
        category = arguments.getParcelable(CATEGORY)
        profile = arguments.getParcelable(PROFILE)
        // The slug is read only together with a tariff, since only the payment dialog uses it.
        if (arguments.containsKey(TARIFF)) {
            tariff = arguments.getSerializable(TARIFF) as TariffEntity?
            slug = arguments.getString(SLUG) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every other method that touches it relies on this having run
        // first.
        binding = LayoutMyAdDetailBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons are configured before the listeners are attached, because the listeners cast
        // the tag that initButton stores back to a Control.
        updateView()

        binding.pnlStatus.setOnClickListener {
            commonAdDetailPresenter?.switchToHistory()
        }
        binding.btnTop.setSingleOnClickListener { v -> commonAdDetailPresenter?.onTop(v.tag as Control) }
        binding.btnRefresh.setSingleOnClickListener { v -> commonAdDetailPresenter?.onRefresh(v.tag as Control) }
        binding.btnEdit.setSingleOnClickListener { v -> commonAdDetailPresenter?.onEdit(v.tag as Control) }
        binding.btnView.setSingleOnClickListener { commonAdDetailPresenter?.onView() }
        binding.btnHide.setSingleOnClickListener {
            // Both callbacks given to the sheet do the same thing, reloading the advert, so the
            // screen refreshes whichever one the sheet calls.
            DeactivateAdvertSheetFragment.show(
                requireActivity().supportFragmentManager,
                advert?.id, RemoveType.TYPE_HIDE,
                { commonAdDetailPresenter?.loadAdvert() }, { commonAdDetailPresenter?.loadAdvert() }
            )
        }
        binding.btnPostponedDelete.setSingleOnClickListener {
            DeactivateAdvertSheetFragment.show(
                requireActivity().supportFragmentManager,
                advert?.id, RemoveType.TYPE_REMOVE,
                { commonAdDetailPresenter?.loadAdvert() }, { commonAdDetailPresenter?.loadAdvert() }
            )
        }

        binding.btnRestore.setSingleOnClickListener { v -> commonAdDetailPresenter?.onRestore(v.tag as Control) }
        binding.btnPay.setSingleOnClickListener { v -> commonAdDetailPresenter?.onPay(v.tag as Control) }
        binding.btnPublish.setSingleOnClickListener { v -> commonAdDetailPresenter?.onPublish(v.tag as Control) }
    }

    /**
     * The advert's buttons are configured before the profile check, so a banned profile disables
     * buttons that showButtons has just made visible.
     */
    private fun updateView() {
        advert?.let {
            showDetail(it)
            showButtons(it)
        }
        showCategory(category)
        profile?.let {
            showEmail(it.email)
            setAllButtonsEnabled(!it.isBanned)
        }
        tariff?.let {
            // The tariff is cleared from the field and the arguments once shown, so this dialog
            // does not show again when the view is recreated.
            showPaymentSuccessDialog(it, slug)
            tariff = null
            arguments?.remove(TARIFF)
        }
    }

    /**
     * The slug picks the title and the comparison ignores case, so "TOP" gets the top title. A
     * null or unknown slug falls through to the regular title.
     */
    private fun showPaymentSuccessDialog(tariff: TariffEntity, slug: String?) {
        val title = when {
            "premium_top".equals(slug, true) -> {
                getString(R.string.success_dialog_premium_title, tariff.daysStr)
            }

            "top".equals(slug, true) -> {
                getString(R.string.success_dialog_top_title, tariff.daysStr)
            }

            "update".equals(slug, true) -> {
                getString(R.string.success_dialog_update_title)
            }

            else -> getString(R.string.success_dialog_regular_title, tariff.daysStr)
        }

        // A non-empty tariff error replaces the title entirely, so the dialog then shows no
        // success text.
        val message = if (tariff.error.isNotEmpty()) tariff.error else title

        val customDialog = AlertDialogFactory.createDialog(
            requireActivity(),
            message,
            getString(R.string.alertOKButton),
            null
        )
        customDialog.show()
    }

    private fun showCategory(category: Category?) {
        binding.tvCategory.text = category?.name ?: ""
    }

    private fun showEmail(email: String?) {
        binding.tvEmail.text = email
    }

    /**
     * Actions outside this list are ignored. A button whose action never appears keeps the
     * visibility and text it has in the layout and gets no tag. If two controls share an action,
     * the later one wins.
     */
    private fun showButtons(advert: MyAdvert) {
        advert.controls.forEach {
            when (it.action) {
                "deactivate" -> initButton(it, binding.btnHide)
                "activate" -> initButton(it, binding.btnPublish)
                "update" -> initButton(it, binding.btnRefresh)
                "deferred_remove" -> initButton(it, binding.btnPostponedDelete)
                "pay" -> initButton(it, binding.btnPay)
                "top" -> initButton(it, binding.btnTop)
                "edit" -> initButton(it, binding.btnEdit)
                "cancel_remove" -> initButton(it, binding.btnRestore)
            }
        }
    }

    private fun showDetail(advert: MyAdvert) {
        initUI(advert)
    }

    private fun initButton(control: Control, tvAction: Button) {
        tvAction.visibility = if (control.isShow) View.VISIBLE else View.GONE
        tvAction.text = control.name
        tvAction.tag = control
    }

    /**
     * Only enabled state changes here, so buttons hidden by their control stay hidden.
     */
    private fun setAllButtonsEnabled(isEnabled: Boolean) {
        binding.btnTop.isEnabled = isEnabled
        binding.btnRefresh.isEnabled = isEnabled
        binding.btnPay.isEnabled = isEnabled
        binding.btnEdit.isEnabled = isEnabled
        binding.btnHide.isEnabled = isEnabled
        binding.btnPublish.isEnabled = isEnabled
        binding.btnPostponedDelete.isEnabled = isEnabled
        binding.btnRestore.isEnabled = isEnabled
    }

    /**
     * advert.status is used directly as an index into the status array, so it must lie within that
     * array's bounds.
     */
    private fun initUI(advert: MyAdvert) {
        val textStatus =
            resources.getStringArray(R.array.advert_statuses)[advert.status]
        // The parts below are joined with addDot. For example, an unpaid advert in top until "X"
        // gives "<waiting payment>. <in top until X>".
        var textStatusAdditional = ""

        if (advert.isNotPaid) textStatusAdditional += getString(R.string.status_wait_payment)

        // The premium part is added only when the end date is non-empty, and likewise for top
        // below.
        if (advert.isInPremium) {
            if (advert.premiumPostingBefore.orEmpty().isNotEmpty()) textStatusAdditional =
                textStatusAdditional.addDot() + getString(
                    R.string.personal_advert_days_in_premium_until,
                    advert.premiumPostingBefore
                )
        }

        if (advert.isInTop) {
            if (advert.topPostingBefore.orEmpty().isNotEmpty()) textStatusAdditional =
                textStatusAdditional.addDot() + getString(
                    R.string.personal_advert_days_in_top_until,
                    advert.topPostingBefore
                )
        }

        if (advert.isPayedInPaymentRubric) {
            textStatusAdditional = textStatusAdditional.addDot() + getString(
                R.string.personal_advert_days_in_payment,
                advert.paidPostingBefore
            )
        }

        // The deferred-removal info also gets its own trailing dot, so info "abc" on an empty text
        // gives "abc. ".
        if (advert.deferredRemoveInfo.orEmpty()
                .isNotEmpty()
        ) textStatusAdditional =
            textStatusAdditional.addDot() + advert.deferredRemoveInfo.orEmpty().addDot()

        // The extra status line is hidden only when no part was added.
        if (textStatusAdditional.isEmpty()) {
            binding.tvStatusAdditional.visibility = View.GONE
        } else {
            binding.tvStatusAdditional.visibility = View.VISIBLE
            binding.tvStatusAdditional.text = textStatusAdditional
        }


        binding.tvStatusDate.text = textStatus
        binding.tvStatusDate.setTextColor(
            AdItemHelper.getStatusColor(
                requireContext(), advert.isDeleted, advert.status
            )
        )

        // With no publication date the date view keeps whatever text it already had.
        advert.publicationDate?.let {
            binding.tvDateTime.text =
                FormatHelper.formatDateTime(requireContext(), it.time)
        }

        binding.tvAdNumber.text = advert.id.toString()
        binding.tvViews.text = advert.hitCount.toString()
        binding.tvViewsPhone.text = advert.phoneHitCount.toString()
        binding.tvPhone.text = FormatHelper.formatPhoneNumber(advert.phone)

        // view!! is safe only because initUI is reached from onViewCreated, after the root view
        // exists.
        val rvWaitingTransaction =
            view!!.findViewById<RecyclerView>(tj.somon.somontj.R.id.rvWaitingTransactions)
        // A null or empty list hides the RecyclerView and leaves the adapter and its items
        // untouched.
        val waitingTransactions = advert.waitingTransactions.orEmpty().toMutableList()
        rvWaitingTransaction.isVisible = waitingTransactions.isNotEmpty()

        if (waitingTransactions.isNotEmpty()) {
            val waitingTransactionAdapter = waitingTransactionAdapter
            waitingTransactionAdapter.update(waitingTransactions.mapItems())
            rvWaitingTransaction.adapter = waitingTransactionAdapter
        }
    }

    /**
     * Each item's callback gets the whole list as this, so deleteItem can rebuild the remaining
     * items. The reload is requested right away, without waiting for the rejection to finish.
     */
    private fun List<WaitingTransaction>.mapItems(): List<WaitingTransactionItem> = map { waitingTransaction ->
        WaitingTransactionItem(waitingTransaction.getTextMessage().orEmpty()) {
            deleteItem(this, waitingTransaction)
            commonAdDetailPresenter?.loadAdvert()
        }
    }

    /**
     * Returns null and does nothing when there is no presenter. When the rejection callback fires,
     * the adapter is rebuilt from the list minus the first element equal to the rejected
     * transaction.
     */
    private fun deleteItem(
        transactionList: List<WaitingTransaction>,
        waitingTransaction: WaitingTransaction,
    ): Unit? = commonAdDetailPresenter?.run {
        transactionReject(waitingTransaction.getTransactionId()) {
            waitingTransactionAdapter.update((transactionList - waitingTransaction).toMutableList().mapItems())
        }
    }

    /**
     * "Paid" becomes "Paid. ", while an empty string stays empty, so no leading separator appears
     * before the first part.
     */
    private fun String.addDot(): String {
        return if (isNotEmpty()) "$this. " else this
    }

    companion object {
        private const val ADVERT = "net.syverix.jacars.advert"
        private const val CATEGORY = "net.syverix.jacars.category"
        private const val PROFILE = "net.syverix.jacars.getProfile"
        private const val TARIFF = "net.syverix.jacars.tariff"
        private const val SLUG = "net.syverix.jacars.slug"

        /**
         * A null tariff and a null or empty slug are simply left out of the bundle. onCreate then
         * skips the dialog, or uses an empty slug, which gives the regular title.
         */
        fun newInstance(
            aMyAdvert: MyAdvert, aCategory: Category, aProfile: Profile,
            tariffEntity: TariffEntity?, slug: String?
        ): DetailFragment {
            val fragment = DetailFragment()
            val args = Bundle()
            args.putSerializable(ADVERT, aMyAdvert)
            args.putParcelable(CATEGORY, aCategory)
            args.putParcelable(PROFILE, aProfile)
            if (tariffEntity != null) {
                args.putSerializable(TARIFF, tariffEntity)
            }
            if (!TextUtils.isEmpty(slug)) {
                args.putString(SLUG, slug)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
