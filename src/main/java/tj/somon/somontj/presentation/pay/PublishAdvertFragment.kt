/*
 * Renders the paid-publishing screen for one advert, with premium, top and regular tiers, each
 * showing an advert preview, a tariff price view, a publish button and an optional
 * pending-transaction notice. The fragment is a passive Moxy view: its clicks are passed to
 * PublishAdvertPresenter, and the PublishAdvertView callbacks implemented here only toggle
 * visibility, set text and start screens. Tariff choice runs as a loop: a price click goes to the
 * presenter, a showXPriceDialog callback opens a SelectDiscountDialog, and the chosen tariff is
 * sent back through premiumTariffChanged, topTariffChanged or regularTariffChanged. Every callback
 * reads the nullable binding, so calls that arrive after the view is destroyed do nothing, and
 * content is reloaded on every onStart.
 */
package tj.somon.somontj.presentation.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentPublishAdvertBinding
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.extension.argument
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.model.advert.PublishDisplayType
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.view.AdvertStatus

@AndroidEntryPoint
class PublishAdvertFragment : Hilt_PublishAdvertFragment(), PublishAdvertView {

    /**
     * Supplies the factory that providePresenter uses; the fragment never constructs the presenter
     * any other way.
     */
    @Inject
    lateinit var presenterFactory: PublishAdvertPresenter.Factory

    @InjectPresenter
    lateinit var presenter: PublishAdvertPresenter

    @ProvidePresenter
    fun providePresenter(): PublishAdvertPresenter {
        // Moxy calls this to build the presenter, passing the three values read from the fragment
        // arguments, so those extras must already be in the bundle when the presenter is created.
        return presenterFactory.create(advertId, screenOpenSource, paymentAnalyticsData)
    }

    /**
     * Read through the argument delegate under EXTRA_AD_ITEM_ID; the next two properties read
     * their own keys from the same bundle.
     */
    private val advertId: Int by argument(EXTRA_AD_ITEM_ID)

    private val screenOpenSource: PublishScreenOpenSource by argument(EXTRA_AD_AFTER_CREATING)

    private val paymentAnalyticsData: PaymentAnalyticsData by argument(EXTRA_PAYMENT_ANALYTICS)

    /**
     * Created once per fragment instance rather than once per view, so it outlives onDestroyView
     * and is attached to each new RecyclerView in onViewCreated; NONE skips locking, so it must be
     * used from one thread.
     */
    private val discountsAdapter: GroupieAdapter by lazy(LazyThreadSafetyMode.NONE) { GroupieAdapter() }

    /**
     * Non-null only between onCreateView and onDestroyView; every callback that arrives outside
     * that window finds null and returns without touching views.
     */
    private var binding: FragmentPublishAdvertBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentPublishAdvertBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After this guard, the local value shadows the property, so the click listeners below
        // capture a non-null binding for this view.
        val binding = binding ?: return

        binding.rvDiscounts.adapter = discountsAdapter

        binding.toolbar.title = getString(R.string.publish_screen_title)
        binding.toolbar.navigationIcon = requireContext().drawable(R.drawable.ic_arrow_back_short)
        binding.toolbar.setNavigationOnClickListener {
            // The back arrow hands off to the activity's back handling instead of popping the
            // fragment itself.
            activity?.onBackPressed()
        }

        //Premium
        binding.premiumArea.btnPublishPremium.setSingleOnClickListener {
            // Publishing premium needs a tariff already bound into the premium price view; if none
            // has been bound yet, the click is ignored.
            binding.premiumArea.spPremiumPrice.tariff?.let { tariff ->
                presenter.btnPremiumPublishClicked(tariff)
            }
        }
        binding.premiumArea.spPremiumPrice.setSingleOnClickListener {
            presenter.premiumPriceClicked()
        }

        //Top
        binding.topArea.btnPublishTop.setSingleOnClickListener {
            // Same rule as premium: without a bound top tariff the click does nothing.
            binding.topArea.spTopPrice.tariff?.let { tariff ->
                presenter.btnTopPublishClicked(tariff)
            }
        }
        binding.topArea.spTopPrice.setSingleOnClickListener {
            presenter.topPriceClicked()
        }

        //Regular
        binding.regularArea.spPaymentPrice.setSingleOnClickListener {
            presenter.regularPriceClicked()
        }
        binding.regularArea.btnPublishRegular.setSingleOnClickListener {
            // Unlike premium and top, the regular publish click is forwarded even when no tariff
            // is bound, so the presenter can receive null here.
            presenter.btnRegularPublishClicked(binding.regularArea.spPaymentPrice.tariff)
        }

        //Continue
        binding.btnPublishContinue.setSingleOnClickListener {
            presenter.btnPublishContinueClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so returning from another activity reloads the
        // tiers.
        presenter.loadContent()
    }

    override fun bindPremiumAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
        block: PublishBlock?,
    ) {
        // Null districts are dropped before the preview widgets receive the list.
        val districts = districts.filterNotNull()
        with(binding?.premiumArea ?: return) {
            premiumBlock.isVisible = true
            // The preview widget follows the advert's view type: LIST uses the ad row, JOB_LIST
            // uses the vacancy card marked premium, and GRID or JOB_GRID use the grid card with
            // PREMIUM status. Any other type leaves all three hidden, and this method never hides
            // a widget it showed earlier.
            when (ListingViewType.from(advert.viewType)) {
                ListingViewType.LIST -> {
                    premiumAdView.isVisible = true
                    premiumAdView.bind(advert, city, districts)
                }
                ListingViewType.JOB_LIST -> {
                    premiumVacancy.isVisible = true
                    premiumVacancy.bind(advert, city, districts, isPremium = true)
                }
                ListingViewType.GRID, ListingViewType.JOB_GRID -> {
                    premiumGridContainer.isVisible = true
                    premiumGridContainer.bind(advert, city, districts, AdvertStatus.PREMIUM)
                }
                else -> Unit
            }
            bindExtendStatus(tvServiceStatus, block)
            // May hide the premium publish button; only bindPremiumPublishBtn makes it visible
            // again.
            bindPremiumWaitingTransaction(waitingTransaction)
        }
    }

    /**
     * A pending transaction replaces the publish button with a reject button and shows the
     * transaction's textMessage. A reject click sends the transaction id to the presenter and does
     * nothing when the id is null. With no transaction, the notice and the reject button are
     * hidden, but the publish button is left as it was.
     */
    private fun bindPremiumWaitingTransaction(transaction: WaitingTransactionPublish?) {
        binding?.let { binding ->
            if (transaction != null) {
                binding.premiumArea.btnPublishPremium.isVisible = false
                binding.premiumArea.btnRejectPremium.isVisible = true
                binding.premiumArea.tvPremiumWaitingTransaction.isVisible = true
                binding.premiumArea.tvPremiumWaitingTransaction.text = transaction.textMessage
                binding.premiumArea.btnRejectPremium.setOnClickListener {
                    transaction.transactionId
                        ?.let { transactionId -> presenter.transactionReject(transactionId) }
                }
            } else {
                binding.premiumArea.tvPremiumWaitingTransaction.isVisible = false
                binding.premiumArea.btnRejectPremium.isVisible = false
            }
        }
    }

    override fun bindTopAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
        block: PublishBlock?,
    ) {
        val districts = districts.filterNotNull()
        with(binding?.topArea ?: return) {
            topBlock.isVisible = true
            // Same layout choice as the premium tier, with TOP status on the grid card and isTop
            // set on the vacancy card.
            when (ListingViewType.from(advert.viewType)) {
                ListingViewType.LIST -> {
                    topAdView.isVisible = true
                    topAdView.bind(advert, city, districts)
                }
                ListingViewType.JOB_LIST -> {
                    topVacancy.isVisible = true
                    topVacancy.bind(advert, city, districts, isTop = true)
                }
                ListingViewType.GRID, ListingViewType.JOB_GRID -> {
                    topGridContainer.isVisible = true
                    topGridContainer.bind(advert, city, districts, AdvertStatus.TOP)
                }
                else -> Unit
            }
            bindExtendStatus(tvTopServiceStatus, block)
            bindTopWaitingTransaction(waitingTransaction)
        }
    }

    /**
     * Top-tier twin of bindPremiumWaitingTransaction, acting on the topArea views with the same
     * visibility rules.
     */
    private fun bindTopWaitingTransaction(transaction: WaitingTransactionPublish?) {
        binding?.let { binding ->
            if (transaction != null) {
                binding.topArea.btnPublishTop.isVisible = false
                binding.topArea.btnRejectTop.isVisible = true
                binding.topArea.tvTopWaitingTransaction.isVisible = true
                binding.topArea.tvTopWaitingTransaction.text = transaction.textMessage
                binding.topArea.btnRejectTop.setOnClickListener {
                    transaction.transactionId
                        ?.let { transactionId -> presenter.transactionReject(transactionId) }
                }
            } else {
                binding.topArea.tvTopWaitingTransaction.isVisible = false
                binding.topArea.btnRejectTop.isVisible = false
            }
        }
    }

    /**
     * Shares the regularArea previews with bindFreeAdvert. This variant also applies the extend
     * status and shows the price view, while the free variant hides the price view. The vacancy
     * card gets no tier flag here.
     */
    override fun bindRegularAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
        block: PublishBlock?,
    ) {
        val districts = districts.filterNotNull()
        with(binding?.regularArea ?: return) {
            when (ListingViewType.from(advert.viewType)) {
                ListingViewType.LIST -> {
                    regularAdView.isVisible = true
                    regularAdView.bind(advert, city, districts)
                }
                ListingViewType.JOB_LIST -> {
                    regularVacancy.isVisible = true
                    regularVacancy.bind(advert, city, districts)
                }
                ListingViewType.GRID, ListingViewType.JOB_GRID -> {
                    regularGridContainer.isVisible = true
                    regularGridContainer.bind(advert, city, districts, AdvertStatus.REGULAR)
                }
                else -> Unit
            }
            bindExtendStatus(tvRegularServiceStatus, block)
            spPaymentPrice.isVisible = true
        }
    }

    override fun bindFreeAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District?>,
        isJobRubric: Boolean,
    ) {
        val districts = districts.filterNotNull()
        with(binding?.regularArea ?: return) {
            when (ListingViewType.from(advert.viewType)) {
                ListingViewType.LIST -> {
                    regularAdView.isVisible = true
                    regularAdView.bind(advert, city, districts)
                }
                ListingViewType.JOB_LIST -> {
                    regularVacancy.isVisible = true
                    regularVacancy.bind(advert, city, districts)
                }
                ListingViewType.GRID, ListingViewType.JOB_GRID -> {
                    regularGridContainer.isVisible = true
                    regularGridContainer.bind(advert, city, districts, AdvertStatus.REGULAR)
                }
                else -> Unit
            }
            spPaymentPrice.isVisible = false
        }
    }

    /**
     * Does nothing when block is null, so any previous status remains. The status is visible only
     * for the EXTEND display type, but the text with block.remain is written for every non-null
     * block, including blocks whose status stays hidden.
     */
    private fun bindExtendStatus(status: TextView, block: PublishBlock?) {
        block?.let {
            status.isVisible = it.displayType() == PublishDisplayType.EXTEND
            status.text = getString(R.string.publish_service_on_without_date, it.remain)
        }
    }

    override fun bindPremiumPublishBtn(toPay: String) {
        // Also re-shows the button that a pending premium transaction may have hidden, with toPay
        // placed into the label.
        with(binding?.premiumArea ?: return) {
            btnPublishPremium.isVisible = true
            btnPublishPremium.text = getString(R.string.publish_premium_btn, toPay)
        }
    }

    override fun bindTopPublishBtn(toPay: String) {
        // Top-tier counterpart of bindPremiumPublishBtn, written with safe calls instead of an
        // early return.
        binding?.topArea?.btnPublishTop?.isVisible = true
        binding?.topArea?.btnPublishTop?.text = getString(R.string.publish_top_btn, toPay)
    }

    override fun bindRegularPublishBtn(toPay: String) {
        // Changes only the label; this method never touches the regular button's visibility.
        with(binding?.regularArea ?: return) {
            btnPublishRegular.text = getString(R.string.publish_regular_with_tariff_btn, toPay)
        }
    }

    override fun setTopDefaultTariff(tariff: TariffEntity) {
        with(binding?.topArea ?: return) {
            // The publish click later reads this tariff back from spTopPrice.tariff, and the two
            // setters below do the same for premium and regular.
            spTopPrice?.bind(tariff)
        }
    }

    override fun setPremiumDefaultTariff(tariff: TariffEntity) {
        with(binding?.premiumArea ?: return) {
            spPremiumPrice?.bind(tariff)
        }
    }

    override fun setPaymentDefaultTariff(tariff: TariffEntity) {
        with(binding?.regularArea ?: return) {
            spPaymentPrice?.bind(tariff)
        }
    }

    override fun bindDiscounts(show: Boolean, discounts: List<String?>) {
        binding?.discountArea?.isVisible = show
        // Null entries become empty items. The adapter is updated even when show is false, so the
        // hidden area already holds the latest list.
        discountsAdapter.update(discounts.map { DiscountItem(it.orEmpty()) })
    }

    override fun bindBreadcrumbs(breadCrumbs: String) {
        binding?.tvBreadcrumbs?.text = breadCrumbs
    }

    override fun hidePremiumBlock() {
        binding?.premiumArea?.premiumBlock?.isVisible = false
    }

    override fun showProgress(show: Boolean) {
        // The regular block and the loader are toggled oppositely, hiding the regular tier while
        // loading; the premium and top blocks keep their visibility.
        binding?.regularArea?.regularBlock?.isVisible = !show
        binding?.progress?.loader?.isVisible = show
    }

    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        // Only the tariff's price reaches the payment screen, and a null tariff sends a null
        // price. The request code lets onActivityResult recognise this launch.
        startActivityForResult(
            NewPaymentActivity.getIntent(requireContext(), advertId, tariff?.price, slug),
            ADVERT_PAYMENT_REQUEST_CODE
        )
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val fromPushKey =
            requireActivity().intent.getStringExtra("extra_from_push_key") ?: ""
        val intent =
            PersonalAdvertActivity.getStartIntent(context, advertId, tariff, slug, fromPushKey)
        // If the task already holds a PersonalAdvertActivity, CLEAR_TOP closes the activities
        // above it instead of stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun showPremiumPriceDialog(premiums: List<TariffEntity?>, selected: TariffEntity?) {
        // Null options are removed before the dialog is built, and selected may be null. The
        // choice goes only to the presenter; spPremiumPrice changes only through
        // setPremiumDefaultTariff.
        val dialog = SelectDiscountDialog.create(
            premiums.filterNotNull(),
            selected,
            object : SelectDiscountDialog.OnDiscountSelectListener {
                override fun discountSelected(tariffEntity: TariffEntity) {
                    presenter.premiumTariffChanged(tariffEntity)
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    override fun showTopPriceDialog(tops: List<TariffEntity?>, topPrice: TariffEntity?) {
        // Same dialog pattern for the top tier, reporting the choice through topTariffChanged.
        val dialog = SelectDiscountDialog.create(
            tops.filterNotNull(),
            topPrice,
            object : SelectDiscountDialog.OnDiscountSelectListener {
                override fun discountSelected(tariffEntity: TariffEntity) {
                    presenter.topTariffChanged(tariffEntity)
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    override fun showPaymentPriceDialog(payments: List<TariffEntity?>, regularPrice: TariffEntity?) {
        // Same dialog pattern for the regular tier, reporting the choice through
        // regularTariffChanged.
        val dialog = SelectDiscountDialog.create(
            payments.filterNotNull(),
            regularPrice,
            object : SelectDiscountDialog.OnDiscountSelectListener {
                override fun discountSelected(tariffEntity: TariffEntity) {
                    presenter.regularTariffChanged(tariffEntity)
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    override fun hideRegularPrice() {
        binding?.regularArea?.spPaymentPrice?.isVisible = false
    }

    override fun hideTopBlock() {
        binding?.topArea?.topBlock?.isVisible = false
    }

    override fun moneyEnoughToTop(enough: Boolean) {
        // The wallet label is visible exactly when enough is true; the two methods below apply the
        // same rule to the regular and premium labels.
        binding?.topArea?.tvTopPaymentWalletLabel?.isVisible = enough
    }

    override fun moneyEnoughToPayment(enough: Boolean) {
        binding?.regularArea?.tvPaymentWalletLabel?.isVisible = enough
    }

    override fun moneyEnoughToPremium(enough: Boolean) {
        binding?.premiumArea?.tvPremiumPaymentWalletLabel?.isVisible = enough
    }

    override fun bindContinueBlock(advert: MyAdvert) {
        binding?.continueGroup?.isVisible = true
        // Each description's visibility follows its own advert flag, while its text is always set,
        // even when the date is null.
        binding?.tvContinuePremiumDesc?.isVisible = advert.isInPremium
        binding?.tvContinuePremiumDesc?.text =
            getString(R.string.premium_advert_activated_without_date, advert.premiumPostingBefore)
        binding?.tvContinueTopDesc?.isVisible = advert.isInTop
        binding?.tvContinueTopDesc?.text =
            getString(R.string.top_advert_activated_without_date, advert.topPostingBefore)
        // The regular description is shown only when addPostingBefore holds at least one
        // character; null or empty hides it.
        binding?.tvContinuePaymentDesc?.isVisible = !advert.addPostingBefore.isNullOrEmpty()
        binding?.tvContinuePaymentDesc?.text = getString(
            R.string.remains_advert_activated_without_date,
            advert.addPostingBefore
        )
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showError(error: String) {
        AlertDialogFactory.createDialog(activity, error, getString(R.string.alertOKButton), null).show()
    }

    /**
     * Resolves the string resource and reuses the dialog path above.
     */
    override fun showError(error: Int) = showError(getString(error))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the payment launch closes the host activity. Other results
        // leave the screen open, and the next onStart reloads its content.
        if (resultCode == Activity.RESULT_OK && requestCode == ADVERT_PAYMENT_REQUEST_CODE) {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views when they are destroyed; any later presenter callback sees null and
        // returns.
        binding = null
    }

    companion object {
        /**
         * The argument delegates read these keys, so the bundle that opens this fragment must use
         * the same strings.
         */
        private const val EXTRA_AD_ITEM_ID = "net.syverix.jacars.EXTRA_AD_ITEM_ID"
        private const val EXTRA_AD_AFTER_CREATING = "net.syverix.jacars.EXTRA_AD_AFTER_CREATING"
        private const val EXTRA_PAYMENT_ANALYTICS = "net.syverix.jacars.EXTRA_PAYMENT_ANALYTICS"
        /**
         * Tags only the launch in openPaymentScreen, so onActivityResult can tell that result
         * apart from any other.
         */
        private const val ADVERT_PAYMENT_REQUEST_CODE = 6786
    }
}
