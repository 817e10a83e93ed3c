/*
 * Runs a payment screen where the user picks one payment method and one price, then passes the
 * choice to the presenter. The presenter can lead to Google Play in-app billing, an external Viva
 * checkout page, or navigation to the QPay, JCC, phone-balance and terminal screens. In onCreate
 * the fragment injects dependencies, opens a BillingClient connection, hands the launch arguments
 * to the presenter and initializes it. Once billing setup succeeds, purchases still outstanding
 * are handled before the presenter is told billing is ready. Play results arrive through the
 * billing listener and consumeAsync callbacks, which report success or error back to the
 * presenter; three FastAdapter lists hold the payment types, Play products and server prices.
 */
package tj.somon.somontj.ui.payment.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.FragmentPaymentMainBinding
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.model.PaymentPrice
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.BasePaymentFragment
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.PaymentPriceItem
import tj.somon.somontj.ui.payment.PaymentTypeItem
import tj.somon.somontj.ui.payment.SkuItem
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.util.CustomFormats

/**
 * Acts as the PaymentMainView for the Moxy presenter: the presenter drives it through the
 * overridden view methods, and the fragment forwards clicks and billing callbacks back to the
 * presenter.
 */
class PaymentMainFragment : BasePaymentFragment(), PaymentMainView {

    /**
     * The click hook reads paymentTypeAdapter only when an item is tapped, so the lazy delegate
     * returns this same finished adapter by then.
     */
    private val paymentTypeAdapter: FastItemAdapter<PaymentTypeItem> by lazy {
        val adapter = FastItemAdapter<PaymentTypeItem>()

        adapter.withMultiSelect(false)
        adapter.withSelectWithItemUpdate(true)
        adapter.withSelectable(true)
        adapter.withEventHook(object : ClickEventHook<PaymentTypeItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<PaymentTypeItem>,
                item: PaymentTypeItem
            ) {
                // выбран может быть только один способ оплаты
                val paymentSelection = paymentTypeAdapter.extensions.iterator().next()
                val selectExtension = paymentSelection as SelectExtension<PaymentTypeItem>
                // Clearing all selections before selecting the tapped position leaves exactly one
                // entry in selectedItems, which btnNextAction and the ITEM_ALREADY_OWNED path read
                // as selectedItems[0].
                selectExtension.deselect()
                selectExtension.select(position)
            }
        })

        adapter
    }

    /**
     * Holds the Play products as single-select radio rows; getSkuPrice and getSkuDetails read its
     * first selected item.
     */
    private val skuAdapter: FastItemAdapter<SkuItem> = FastItemAdapter<SkuItem>().apply {
        withMultiSelect(false)
        withSelectWithItemUpdate(true)
        withSelectable(true)
        withEventHook(SkuItem.RadioButtonClickEvent())
    }


    /**
     * Holds prices supplied by the server for the phone-balance flow; getPaymentPrice reads its
     * selection, and rvItems shows this list only after bindServerPrices swaps it in.
     */
    private val serverPriceAdapter: FastItemAdapter<PaymentPriceItem> = FastItemAdapter<PaymentPriceItem>().apply {
        withMultiSelect(false)
        withSelectWithItemUpdate(true)
        withSelectable(true)
        withEventHook(PaymentPriceItem.RadioButtonClickEvent())
    }


    /**
     * Dagger fills this field in onCreate, and providePresenter hands the same instance to Moxy
     * for the presenter field.
     */
    @Inject
    lateinit var ignorePresenter: PaymentMainPresenter

    @InjectPresenter
    lateinit var presenter: PaymentMainPresenter

    @Inject
    lateinit var eventTracker: EventTracker

    private val profileViewModel: ProfileViewModel by activityViewModels()

    private var binding: FragmentPaymentMainBinding? = null

    /**
     * Stays null until initPurchase runs. Every use goes through a safe call, so billing calls
     * made before it is built, or after the client fails to build, do nothing.
     */
    private var billingClient: BillingClient? = null

    /**
     * Built once and reused, so the isShowing checks in showPendingPurchaseInfo stop the same
     * dialog from stacking.
     */
    private val dialogInfo: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.pending_transaction_info_title))
            .setMessage(getString(R.string.pending_transaction_info_description))
            .setPositiveButton(getString(R.string.alertOKButton)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
    }

    private val dialogPreviousPurchaseSuccessInfo: AlertDialog by lazy {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.previous_purchase_success))
            .setMessage(getString(R.string.continue_purchase))
            .setPositiveButton(getString(R.string.alertOKButton)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Cancelling here leaves the payment screen through the closeScreen override,
                // which shows the success toast first.
                closeScreen()
            }.create()
    }

    /**
     * Holds the Viva transaction id from the latest redirectToCheckVivaPurchase. It stays 0 until
     * then and is read by both the return callback and the repeat check.
     */
    private var transactionId = 0

    // после возврата со страницы оплаты Viva проверяем статус транзакции
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // An ACTION_VIEW launch into a browser normally comes back without a result, which
                // is reported as RESULT_CANCELED. Any other result code skips the status check.
                presenter.onVivaCheckPurchase(transactionId)
            }
        }

    @ProvidePresenter
    fun providePresenter(): PaymentMainPresenter {
        // Attaches the view to the injected instance before handing it to Moxy.
        ignorePresenter.attachView(this)

        return ignorePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and the presenter calls below, so ignorePresenter
        // and eventTracker are set by the time they are used.
        Application.instance.componentHolder.appComponent.paymentComponentBuilder()
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // Starts the billing connection early; its setup callback runs later and reaches the
        // presenter only after initialize has run.
        initPurchase()

        // Inside NewPaymentActivity the arguments come from the activity's intent extras,
        // otherwise from the fragment arguments. A missing bundle skips parsing.
        if (requireActivity() is NewPaymentActivity){
            requireActivity().intent?.extras?.let { presenter.parseArgument(it) }
        }else{
            arguments?.let { presenter.parseArgument(it) }
        }

        presenter.initialize()
        // Registered after initialize so that results from the QPay, JCC and phone screens reach a
        // presenter that is already set up.
        initFragmentResultListener()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentMainBinding.inflate(inflater)
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rvItems starts with the Play product list; bindServerPrices can later replace it with
        // the server price list.
        binding?.rvPaymentTypes?.adapter = paymentTypeAdapter
        binding?.rvItems?.adapter = skuAdapter

        presenter.constructPaymentType()

        binding?.btnNextAction?.setOnClickListener {
            // With no payment type selected the button does nothing.
            val paymentSelection = paymentTypeAdapter.extensions.iterator().next()
            val selectedItems =
                (paymentSelection as SelectExtension<PaymentTypeItem>).selectedItems.toMutableList()

            if (selectedItems.size > 0) {
                val selectedPaymentType = selectedItems[0]

                // Q_PAY, VIVA and JCC receive the amount of the selected Play product, or an empty
                // string when none is selected. IN_APP receives its ProductDetails or null, and
                // PHONE_BALANCE receives the selected server price or null.
                when (selectedPaymentType.paymentType) {
                    RemotePaymentType.Q_PAY -> {
                        presenter.onQPayClicked(getSkuPrice())
                    }
                    RemotePaymentType.VIVA -> {
                        presenter.onVivaClickedCreatePurchase(getSkuPrice())
                    }
                    RemotePaymentType.JCC -> {
                        presenter.onJccClicked(getSkuPrice())
                    }
                    RemotePaymentType.IN_APP -> {
                        presenter.onInAppTypeClicked(getSkuDetails(), selectedPaymentType)
                    }

                    RemotePaymentType.PHONE_BALANCE -> {
                        presenter.onMegafonTypeClicked(getPaymentPrice(), selectedPaymentType)
                    }

                    RemotePaymentType.MANUAL -> {
                        presenter.onTerminalClicked(selectedPaymentType)
                    }
                    else -> {
                        Timber.e("Unknown payment item type ${selectedPaymentType.paymentType}")
                    }
                }
            }
        }

        binding?.tvRefillLabel?.setOnClickListener {
            presenter.activatePromoClicked()
        }

        presenter.onViewCreated()
    }

    fun showErrorPurchasesHint(isShow: Boolean){
        // Shows or hides the in-app error hint, using GONE so that it takes no space while hidden.
        requireView().findViewById<AppCompatTextView>(tj.somon.somontj.R.id.tvInAppErrorHint).visibility =  if (isShow){ View.VISIBLE } else View.GONE
    }

    override fun showAdvertProgress(isShow: Boolean) {
        // true hides the payment group but keeps its layout space, and shows the spinner. false
        // only hides the spinner, so showPaymentBlock must bring the group back.
        if (isShow) {
            binding?.paymentGroup?.isInvisible = isShow
        }
        binding?.advertProgress?.isVisible = isShow
    }

    override fun showPaymentBlock(isShow: Boolean) {
        binding?.paymentGroup?.isVisible = isShow
    }

    override fun showSumLabel(isShow: Boolean) {
        binding?.tvPaymentSum?.isVisible = isShow
        binding?.rvItems?.isVisible = isShow
    }

    override fun bindBreadcrumbs(breadcrumbs: String) {
        binding?.tvBreadcrumbs?.text = breadcrumbs
    }

    /**
     * Scrolls to the top, then picks the title by type: "update", "top" and "premium_top" each
     * have their own string, and any other value or null uses the regular one. A null balance
     * leaves the wallet line unchanged.
     */
    override fun bindWalletBlock(type: String?, tariff: TariffEntity, balance: Double?) {
        binding?.scroll?.fullScroll(View.FOCUS_UP)

        binding?.tvPaymentTitle?.text = when (type) {
            "update" -> getString(R.string.publish_payment_update_title, tariff.priceStr)
            "top" -> getString(R.string.publish_payment_top_title, tariff.priceStr)
            "premium_top" -> getString(R.string.publish_payment_premium_title, tariff.priceStr)
            else -> getString(R.string.publish_payment_regular_in_paid_title, tariff.priceStr)
        }

        binding?.tvToPay?.text = getString(R.string.publish_payment_to_pay, tariff.toPayStr)

        if(balance != null) {
            requireView().findViewById<TextView>(tj.somon.somontj.R.id.tvInWallet).text = getString(
                R.string.publish_payment_in_wallet,
                CustomFormats.formatPriceExact(requireContext(), balance)
            )
        }

     }

    /**
     * Progress goes through the shared activity ViewModel's loading value, so the host activity
     * shows the indicator rather than this fragment.
     */
    override fun showProgress(progress: Boolean) = profileViewModel.loading.run { value = progress }

    override fun onDestroy() {
        super.onDestroy()

        // Closes the Play connection opened in initPurchase when the fragment is destroyed.
        billingClient?.endConnection()
    }

    private fun initPurchase() {
        showProgress(true)

        // Pending purchases are enabled for one-time products, so Play can return PENDING
        // purchases. The listener moves each update onto the UI thread before handlePurchaseUpdate
        // touches views.
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener { result, purchases ->
               requireActivity().runOnUiThread {
                   handlePurchaseUpdate(result, purchases)
               }
            }
            .build()

        // The connection opens asynchronously. OK continues into billingSetupFinished, and any
        // other code shows the load error dialog. A disconnect is only logged.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.d("BillingClient setup finished.")

                requireActivity().runOnUiThread {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            billingSetupFinished()
                        }
                        else -> {
                            showLoadInAppPurchasesError()
                        }
                    }
                }

            }

            override fun onBillingServiceDisconnected() {
                Timber.e("Billing service disconnected")
            }
        })
    }

    /**
     * Runs once per successful setup. Each INAPP purchase returned is checked: PENDING ones show
     * the pending dialog, PURCHASED ones go to the presenter with true, and only after the loop
     * does the presenter learn that billing is ready.
     */
    private fun billingSetupFinished() {
        //обрабатываем не завершенные транзакции
        billingClient?.queryPurchasesAsync(params) { responseCode, purchases ->
            if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
                showLoadInAppPurchasesError()
                Timber.d("Setup fail. Querying sku error. BillingResponseCode = ${responseCode}.responseCode")

            } else {
                purchases.forEach { purchase ->


                    if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        showPendingPurchaseInfo()
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // Passes true here, as tryToConsumePurchaseError does, while the listener
                        // path in handlePurchaseUpdate uses the default.
                        presenter.consumePurchase(purchase, true)
                    }
                }
                Timber.d("Setup successful. Querying sku.")

              presenter.onPaymentHelperIsInitialized()
            }
        }
    }


    override fun showPreviousPurchaseInfo() {
        if (!dialogPreviousPurchaseSuccessInfo.isShowing){
            dialogPreviousPurchaseSuccessInfo.show()
        }
    }

    private fun showPendingPurchaseInfo() {
        // The pending dialog is held back while the previous-purchase dialog is open, so this path
        // never adds a second dialog over it.
        if (!dialogInfo.isShowing && !dialogPreviousPurchaseSuccessInfo.isShowing) {
            dialogInfo.show()
        }
    }

            /**
     * Уведомление о статусе покупки
     */
    private fun handlePurchaseUpdate(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Re-enables the button that purchaseProduct disabled, whatever the result.
        binding?.btnNextAction?.isEnabled = true
        Timber.d("Handle update purchase result code ${billingResult.responseCode} debug message ${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first purchase in the update is examined. An OK result with a null or
                // empty list changes nothing beyond the button.
                if (!purchases.isNullOrEmpty()) {

                    if (purchases[0].purchaseState == Purchase.PurchaseState.PENDING) {
                        showPendingPurchaseInfo()
                    } else {
                        //транзакция успешно завершена
                        presenter.consumePurchase(purchases[0])
                    }
                }
            }
            // Play rejects a new purchase of a product still owned. This branch consumes every
            // owned purchase that is not pending, and after each successful consume it restarts
            // the in-app flow with the current selection. Two owned purchases therefore lead to
            // two restarts.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d("Item already owned start consuming")
                billingClient?.queryPurchasesAsync(params){ _, queryPurchases ->
                    queryPurchases.forEach { purchase ->

                        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                            showPendingPurchaseInfo()
                        }else{
                            val consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()

                            billingClient?.consumeAsync(consumeParams) { result, _ ->

                                if (isBillingSuccessResult(result)) {
                                    //продолжаем транзакцию
                                    val paymentSelection = paymentTypeAdapter.extensions.iterator().next()
                                    val selectedItems = (paymentSelection as SelectExtension<PaymentTypeItem>).selectedItems.toMutableList()
                                    // Relies on a payment type still being selected, as one was
                                    // when the in-app flow began.
                                    val payment = selectedItems[0]

                                    requireActivity().runOnUiThread {
                                        presenter.onInAppTypeClicked(
                                            getSkuDetails(),
                                            payment
                                        )
                                    }
                                }else{
                                    Timber.e("Not consumed purchase code ${result.responseCode}")
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                Timber.d("Purchase not handled code: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Builds one INAPP product entry per id. Product rows are built on the UI thread for an OK
     * result; any other code makes the presenter request the products again.
     */
    override fun requestSku(skuItems: List<String>) {
        Timber.d("Purchase start requestSku")

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    skuItems.map {
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    }
                )
                .build()


        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->

            Timber.d("Query sku detail finished code ${billingResult.responseCode}  message: ${billingResult.debugMessage}")

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    requireActivity().runOnUiThread {
                        presenter.constructProductItems(productDetailsList.productDetailsList)
                    }
                }
                else -> {
                    presenter.requestSku()
                }
            }
        }
    }


    override fun purchaseProduct(productDetails: ProductDetails, profile: Profile) {
        // Disabled until handlePurchaseUpdate re-enables it, so a second tap cannot launch another
        // flow while this one is open.
        binding?.btnNextAction?.isEnabled = false
        Timber.d("purchaseProduct sku $productDetails")

        val productList: MutableList<BillingFlowParams.ProductDetailsParams> = ArrayList()

        productList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
            .setProductDetails(productDetails)
            .build())

        // The profile id, as text, is sent as both the account and the profile identifier, which
        // Play returns with the purchase.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productList)
            .setObfuscatedAccountId(profile.id.toString())
            .setObfuscatedProfileId(profile.id.toString())
            .build()


        // The launch result is ignored; the outcome arrives later through the billing listener.
        billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
    }

    override fun redirectToCheckVivaPurchase(redirectUrl: String, transactionId: Int) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(redirectUrl)
        // Stores the id before the launch, so the return callback checks this transaction.
        this@PaymentMainFragment.transactionId = transactionId
        startForResult.launch(intent)
    }

    /**
     * Continue repeats the status check that matches the type: VIVA uses the stored transactionId,
     * JCC needs no id, and any other type does nothing. Cancel only closes the dialog.
     */
    override fun showJccVivaPurchaseError(purchaseVivaJccType: PurchaseVivaJccType) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.check_purchase_viva_jcc_title_error)
            .setMessage(R.string.check_purchase_viva_jcc_desc_error)
            .setPositiveButton(R.string.continueButton) { _, _ ->
                when(purchaseVivaJccType){
                    PurchaseVivaJccType.VIVA -> presenter.checkVivaPurchaseRepeat(transactionId)
                    PurchaseVivaJccType.JCC -> presenter.checkJccPurchaseRepeat()
                    else -> {}
                }
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()
    }

    override fun showCreateVivaPurchaseError() {
        AlertDialogFactory.createDialog(
            requireActivity(),
            getString(R.string.create_purchase_error),
            getString(R.string.ok),
            { dialog, _ ->  dialog.dismiss()},
            null, null, null
        ).show()
    }

    /**
     * Pressing OK turns off progress and shows the inline hint, so the error stays on screen after
     * the dialog closes.
     */
    private fun showLoadInAppPurchasesError(){
        AlertDialogFactory.createDialog(
            requireActivity(),
            getString(R.string.load_purchases_error),
            getString(R.string.ok),
            { dialog, _ ->
                showProgress(false)
                showErrorPurchasesHint(true)
                dialog.dismiss()
            },
            null, null, null
        ).show()

    }

    override fun bindSkuItems(items: MutableList<SkuItem>) {
        // Items are set only while the list is empty, so repeated binds keep the existing rows and
        // selection; clearPrices must run first to replace them.
        if (skuAdapter.itemCount == 0) {
            skuAdapter.setNewList(items)
        }
        binding?.rvItems?.adapter = skuAdapter
    }

    /**
     * Same empty-only rule as bindSkuItems, then rvItems switches to the server prices.
     */
    override fun bindServerPrices(serverPrices: MutableList<PaymentPriceItem>) {
        if (serverPriceAdapter.itemCount == 0) {
            serverPriceAdapter.setNewList(serverPrices)
        }
        binding?.rvItems?.adapter = serverPriceAdapter
    }

    override fun clearPrices() {
        serverPriceAdapter.clear()
        skuAdapter.clear()

    }

    override fun showPurchaseError(purchase: Purchase) {
        val message = getString(R.string.unable_connect_error)
        val purchaseError = getString(R.string.purchase_error_text)
        AlertDialogFactory.createDialog(
            requireActivity(),
            message,
            purchaseError,
            getString(R.string.retry),  { dialog, _ ->
                dialog.dismiss()
                // Retry sends the same purchase through the presenter's consume step again.
                presenter.consumePurchase(purchase)
            },
            getString(R.string.close),  { dialog, _ ->
                dialog.dismiss()
            },{ _ -> }
        )
    }

    /**
     * Consumes the token directly; on success the presenter gets the purchase again with true, on
     * the UI thread. A failed consume is only logged.
     */
    override fun tryToConsumePurchaseError(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient?.consumeAsync(consumeParams) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            if (isBillingSuccessResult(result)) {
                //продолжаем транзакцию
                requireActivity().runOnUiThread {
                    presenter.consumePurchase(purchase, true)
                }
            }
        }
    }

    /**
     * Consumption makes a one-time product buyable again. The button stays disabled until the
     * result arrives and is enabled again only on success.
     */
    override fun consumePurchase(purchase: Purchase) {
        binding?.btnNextAction?.isEnabled = false

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient?.consumeAsync(consumeParams) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            requireActivity().runOnUiThread {

                binding?.btnNextAction?.isEnabled = isBillingSuccessResult(result)

                showProgress(false)

                // Success logs the top-up event and reports the purchase as successful. Failure
                // reports the error and offers a retry dialog for this purchase.
                if (isBillingSuccessResult(result)) {
                    consumeSuccessLogEvent(purchase)

                    presenter.purchaseSuccessful()

                } else {
                    presenter.purchaseError()

                    showPurchaseError(purchase)
                }
            }
        }
    }

    /**
     * Child payment screens report back under these keys: "payment_success_key" marks the payment
     * complete, and "payment_check_key" starts the JCC status check.
     */
    private fun initFragmentResultListener(){
        setFragmentResultListener("payment_success_key") { _, _ ->
            presenter.purchaseSuccessful()
        }

        setFragmentResultListener("payment_check_key"){
            _, _ ->
            presenter.onJccPurchaseCheck()
        }
    }

    /**
     * Consumes a purchase left over from an earlier session. On success the event is logged and
     * the presenter is told on the UI thread; on failure purchaseError is called directly from the
     * billing callback.
     */
    override fun consumePreviousPurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient?.consumeAsync(consumeParams) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            if (isBillingSuccessResult(result)) {
                //продолжаем транзакцию
                requireActivity().runOnUiThread {
                    consumeSuccessLogEvent(purchase)
                    presenter.purchaseSuccessful()
                }

            }else{
                presenter.purchaseError()
            }
        }
    }

    /**
     * Only BillingResponseCode.OK counts as success; every other code is treated as failure.
     */
    private fun isBillingSuccessResult(result:BillingResult): Boolean =  result.responseCode == BillingClient.BillingResponseCode.OK

    /**
     * Returns the amountValue of the first selected Play product, or an empty string when nothing
     * is selected.
     */
    private fun getSkuPrice(): String {
        val skuSelection = skuAdapter.extensions.iterator().next()
        val selectedItems = (skuSelection as SelectExtension<SkuItem>).selectedItems.toMutableList()

        return if (selectedItems.isNotEmpty()) {
            selectedItems[0].amountValue
        } else {
            ""
        }
    }

    /**
     * Returns the ProductDetails behind the selected Play product row, or null when nothing is
     * selected.
     */
    private fun getSkuDetails(): ProductDetails? {
        val skuSelection = skuAdapter.extensions.iterator().next()
        val selectedItems = (skuSelection as SelectExtension<SkuItem>).selectedItems.toMutableList()

        return if (selectedItems.isNotEmpty()) {
            selectedItems[0].productDetails
        } else {
            null
        }
    }

    /**
     * Reads the selection from the server price list even while rvItems shows the Play products,
     * giving null when nothing is selected there.
     */
    private fun getPaymentPrice(): PaymentPrice? {
        val selection = serverPriceAdapter.extensions.iterator().next()
        val selectedItems = (selection as SelectExtension<PaymentPriceItem>).selectedItems.toMutableList()

        return if (selectedItems.isEmpty()){
            null
        }else{
            selectedItems[0].price
        }
    }

    override fun openPaymentScreen(
        premiumReserved: Int,
        premiumPrice: TariffEntity?,
        breadcrumbs: String?
    ) {
        // The arguments are ignored; the presenter only reloads the payment data.
        presenter.reloadPayment()
    }

    override fun bindPaymentTypes(types: MutableList<PaymentTypeItem>) {
        // Payment types are set once; later binds leave the current list and selection as they
        // are.
        if (paymentTypeAdapter.itemCount == 0) {
            paymentTypeAdapter.setNewList(types)
        }
    }

    private fun consumeSuccessLogEvent(purchase: Purchase) {
        // Records a wallet top-up success under every analytics type; the purchase itself is not
        // sent.
        eventTracker.logEvent(Event.WalletTopupScreenSuccess, AnalyticsType.ALL)
    }

    override fun navigateTerminal() {
        findNavController().navigate(PaymentMainFragmentDirections.actionTerminal())
    }

    override fun navigateQPay(qpayDataKey: QPayPendingTransactionData) {
        findNavController().navigate(PaymentMainFragmentDirections.actionQPay(qpayDataKey))
    }

    override fun navigateJcc(htmlForm: String) {
        findNavController().navigate(PaymentMainFragmentDirections.actionJcc(htmlForm))
    }

    override fun navigateMegafon(data: PaymentPhoneData) {
        findNavController().navigate(PaymentMainFragmentDirections.actionMegafon(data))
    }

    override fun openPersonalAdvert(
        premiumReserved: Int,
        premiumPrice: TariffEntity?,
        breadcrumbs: String?
    ) {
        val intent =
            PersonalAdvertActivity.getStartIntent(context, premiumReserved, premiumPrice, breadcrumbs)
        // CLEAR_TOP returns to an existing PersonalAdvertActivity in the back stack and removes
        // the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun closeScreen() {
        // Shows the success toast before the base class closes the screen. The cancel button of
        // the previous-purchase dialog also goes through here.
        Toast.makeText(requireContext(), R.string.refill_payment_success_message, Toast.LENGTH_LONG).show()
        super.closeScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Built on first use without synchronization, and asks only for INAPP purchases, the same
     * product type requestSku queries.
     */
    private val params : QueryPurchasesParams by lazy(LazyThreadSafetyMode.NONE) {
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
    }

    companion object
}
