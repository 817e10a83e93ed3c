/*
 * Drives a publish-advert screen that offers premium, top and regular placement tiers for one
 * advert, and starts payment for the chosen tariff. The publish interactor pushes data back
 * through ViewAdapter, whose callbacks write into the mutable Session and call emitUi. emitUi
 * refreshes tariff lists and ad counts from the interactor and pushes a fresh PublishAdvertUiState
 * built by Session.toUiState. User events arrive through onEvent and are forwarded to the
 * interactor. Payments it starts come back into handlePayment, which checks the profile and
 * balance on the io dispatcher, places the order and emits navigation effects.
 */
package tj.somon.somontj.presentation.pay.redesign

import androidx.lifecycle.ViewModel
import com.aldenex.ResourcesProvider
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import io.reactivex.Single
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.model.advert.PublishDisplayType
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor
import tj.somon.somontj.presentation.pay.PublishAdvertView
import tj.somon.somontj.retrofit.response.OrderTariffResponse
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * Exposes screen state through uiStateM and one-off effects such as navigation, dialogs and errors
 * through navManager; advertId is fixed per instance and is reused for every order and navigation
 * effect.
 */
class PublishAdvertRedesignViewModel(
    interactorFactory: PublishAdvertInteractor.Factory,
    private val profileInteractor: ProfileInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val eventTracker: EventTracker,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
    private val advertId: Int,
) : ViewModel(), WithUIStateManger<PublishAdvertUiState>, WithNavigationManager<PublishAdvertEffect> {

    /**
     * Starts in the loading state, so progress shows until the interactor first reports through
     * showProgress or a bind callback.
     */
    override val uiStateM = UIStateManager(
        PublishAdvertUiState(
            isLoading = true,
        ),
    )

    /**
     * Carries one-shot effects, kept apart from the persistent UI state so they are not replayed
     * when the state is pushed again.
     */
    override val navManager = NavigationManager<PublishAdvertEffect>()

    /**
     * Single mutable holder for everything shown; it is the only input to toUiState, so any change
     * must go through a Session field and then emitUi to reach the screen.
     */
    private val session = Session()
    /**
     * Adapter handed to the interactor as its view; each callback mutates session or emits an
     * effect.
     */
    private val viewAdapter = ViewAdapter()

    /**
     * The interactor always loads the placement info here. Payments it starts are routed back
     * into handlePayment.
     */
    private val interactor: PublishAdvertInteractor = interactorFactory.create(
        view = viewAdapter,
        paymentHandler = ::handlePayment,
        advertId = advertId,
        needsPlacement = true,
    )

    /**
     * Translates each UI event into one interactor call or one effect; the when is exhaustive over
     * PublishAdvertRedesignEvent.
     */
    fun onEvent(event: PublishAdvertRedesignEvent) {
        when (event) {
            // Start and retry both trigger the same full content load; the retry clears the
            // failure flag through showProgress(true) if the interactor reports progress.
            PublishAdvertRedesignEvent.OnScreenStart -> {
                interactor.loadContent()
            }
            PublishAdvertRedesignEvent.OnRetryClick -> {
                interactor.loadContent()
            }
            PublishAdvertRedesignEvent.OnBack -> {
                navigate(PublishAdvertEffect.CloseScreen)
            }
            PublishAdvertRedesignEvent.OnPremiumPublishClick -> {
                // Nothing happens when no premium tariff has been selected yet, since
                // setPremiumDefaultTariff has not run.
                val service = session.premiumSelected ?: return
                interactor.btnPremiumPublishClicked(tariff = service)
            }
            is PublishAdvertRedesignEvent.OnPremiumTariffChip -> {
                interactor.premiumTariffChanged(tariff = event.tariff)
            }
            is PublishAdvertRedesignEvent.OnPremiumTariffDialogResult -> {
                interactor.premiumTariffChanged(tariff = event.tariff)
            }
            is PublishAdvertRedesignEvent.OnPremiumTransactionReject -> {
                interactor.transactionReject(id = event.transactionId)
            }
            is PublishAdvertRedesignEvent.OnTopTariffChip -> {
                interactor.topTariffChanged(tariff = event.tariff)
            }
            is PublishAdvertRedesignEvent.OnTopPublishClick -> {
                // Unlike premium and regular, the top publish click takes its tariff from the
                // event, not from session.topSelected.
                interactor.btnTopPublishClicked(
                    tariff = event.tariff,
                )
            }
            is PublishAdvertRedesignEvent.OnTopTariffDialogResult -> {
                interactor.topTariffChanged(tariff = event.tariff)
            }
            is PublishAdvertRedesignEvent.OnTopTransactionReject -> {
                interactor.transactionReject(id = event.transactionId)
            }
            PublishAdvertRedesignEvent.OnRegularPublishClick -> {
                // regularSelected can still be null here if setPaymentDefaultTariff was never
                // called; it is passed on as is.
                interactor.btnRegularPublishClicked(session.regularSelected)
            }
            is PublishAdvertRedesignEvent.OnRegularTariffChip -> {
                interactor.regularTariffChanged(tariff = event.tariff)
            }
            is PublishAdvertRedesignEvent.OnRegularTariffDialogResult -> {
                interactor.regularTariffChanged(tariff = event.tariff)
            }
            is PublishAdvertRedesignEvent.OnRegularTransactionReject -> {
                interactor.transactionReject(id = event.transactionId)
            }
            PublishAdvertRedesignEvent.OnContinueClick -> {
                interactor.btnPublishContinueClicked()
            }
        }
    }

    /**
     * Payment handler given to the interactor: it shows loading, rejects banned users, compares
     * balance with the tariff price, places the order, then runs one of the two callbacks and
     * navigates either to the personal advert or to the payment screen.
     */
    private fun handlePayment(
        tariff: TariffEntity,
        slug: String,
        onPaymentCompleteCallback: () -> Unit,
        onMoneyNotEnoughCallback: () -> Unit,
    ) {
        // Runs on the io dispatcher because the body blocks on Rx Singles; finallyBlock clears
        // loading and pushes state whatever the outcome, and onError maps failures to an error
        // message.
        launch(
            context = dispatchers.io,
            onError = { error -> handlePaymentError(error) },
            finallyBlock = {
                session.loading = false
                emitUi()
            },
        ) {
            // Loading is switched on inside the coroutine, so the spinner appears only once the io
            // work starts.
            session.loading = true
            emitUi()
            // blockingGet is acceptable only because this runs on the io dispatcher; it would
            // block the main thread otherwise.
            val profile = profileInteractor.loadProfile().blockingGet()
            // Thrown so that handlePaymentError can pick the user_banned message; nothing is
            // ordered for a banned profile.
            if (profile.isBanned) throw BannedUserException()
            val isEnough = isMoneyEnough(profile, tariff)
            // The order response is inspected only in the enough-money branch below, where its
            // error is copied onto the tariff.
            val response = getOrderService(advertId, slug, tariff.id).blockingGet()
            if (isEnough) {
                if (!response.isSuccess) {
                    // A failed order still continues to the completion callback and navigation;
                    // the error travels with the tariff object passed in the effect.
                    tariff.setError(response.error)
                }
                onPaymentCompleteCallback()
                // Only the three known slugs log an analytics event; any other slug logs nothing
                // but still navigates.
                when (slug) {
                    "add" -> eventTracker.logEvent(Event.PaidServicePostAdPaid, AnalyticsType.DEFAULT)
                    "top" -> eventTracker.logEvent(Event.PaidServiceBuyTop, AnalyticsType.DEFAULT)
                    "premium_top" -> eventTracker.logEvent(Event.PaidServiceBuyPremium, AnalyticsType.DEFAULT)
                }
                navigate(
                    PublishAdvertEffect.OpenPersonalAdvert(
                        advertId = advertId,
                        tariff = tariff,
                        slug = slug,
                    ),
                )
            } else {
                // With too little balance, or a tariff without a parsable price, the user is sent
                // to the payment screen with the same advert, tariff and slug.
                onMoneyNotEnoughCallback()
                navigate(
                    PublishAdvertEffect.OpenPaymentScreen(
                        advertId = advertId,
                        tariff = tariff,
                        slug = slug,
                    ),
                )
            }
        }
    }

    /**
     * Maps a payment failure to one user-facing string; the banned check looks only at the
     * exception itself, while the network check also looks at its cause, since wrapped network
     * errors otherwise fall through to server_error.
     */
    private fun handlePaymentError(throwable: Throwable) {
        Timber.e(throwable)
        // With no cause the exception is checked against itself, so the second network check
        // repeats the first.
        val cause = throwable.cause ?: throwable
        val error = when {
            throwable is BannedUserException -> R.string.user_banned
            ErrorHandling.isNetworkException(throwable) || ErrorHandling.isNetworkException(cause) ->
                R.string.connection_error
            else -> R.string.server_error
        }
        navigate(PublishAdvertEffect.ShowError(resourcesProvider.getString(error)))
    }

    /**
     * Returns false when the tariff has no price, which routes to the payment screen. Example:
     * balance 50.0 against price 49.99 gives true; 10.0 against 49.99 gives false.
     */
    private fun isMoneyEnough(profile: Profile, item: TariffEntity): Boolean {
        val priceAmount = item.priceAmountOrNull() ?: return false
        // BigDecimal.valueOf compares exact decimal values instead of raw binary doubles, so a
        // balance equal to the price counts as enough.
        val balanceDecimal = BigDecimal.valueOf(profile.balance)
        return balanceDecimal >= priceAmount
    }

    /**
     * Thin wrapper over paymentInteractor.orderService that maps positional arguments to the named
     * slug, advertId and tariffId.
     */
    private fun getOrderService(advertId: Int, slug: String, id: Long): Single<OrderTariffResponse> {
        return paymentInteractor.orderService(
            slug = slug,
            advertId = advertId,
            tariffId = id,
        )
    }

    /**
     * Re-reads tariff lists and ad counts from the interactor before every push, so these session
     * fields always mirror the interactor at the moment of emission and any values written
     * elsewhere are overwritten here.
     */
    private fun emitUi() {
        session.premiumTariffs = interactor.getPremiumTariffs()
        session.topTariffs = interactor.getTopTariffs()
        session.regularTariffs = interactor.getPaymentTariffs()
        session.premiumAdsCount = interactor.getPremiumAdsCount()
        session.topAdsCount = interactor.getTopAdsCount()
        push(session.toUiState())
    }

    /**
     * VIP description built from the premium placement range, or a fallback when it is blank, plus
     * the competitor ad count or its fallback.
     */
    private fun tierVipDescription(apiPlacementRange: String, adsCount: Int?): String =
        resourcesProvider.getString(
            R.string.publish_redesign_vip_desc,
            placementText(
                api = apiPlacementRange,
                fallbackResId = R.string.publish_redesign_place_fallback,
            ),
            competitorAdsFormatted(adsCount),
        )

    /**
     * Same composition as the VIP text, but with the top header resource and the top placement
     * range.
     */
    private fun tierTopDescription(apiPlacementRange: String, adsCount: Int?): String =
        resourcesProvider.getString(
            R.string.publish_redesign_top_desc,
            placementText(
                api = apiPlacementRange,
                fallbackResId = R.string.publish_redesign_place_fallback,
            ),
            competitorAdsFormatted(adsCount),
        )

    /**
     * Single line stating the position range; shares the blank-range fallback with the
     * descriptions.
     */
    private fun placementPositionLine(apiPlacementRange: String): String =
        resourcesProvider.getString(
            R.string.publish_redesign_position,
            placementText(
                api = apiPlacementRange,
                fallbackResId = R.string.publish_redesign_place_fallback,
            ),
        )

    /**
     * Paid regular posting uses the paidPosting range and the free variant uses regularAd; each
     * falls back to the placeholder when the range is blank.
     */
    private fun regularTierDescription(
        isPaid: Boolean,
        placement: AdvertSuccessPlacementInfo,
    ): String =
        if (isPaid) {
            resourcesProvider.getString(
                R.string.publish_redesign_regular_paid_desc,
                placementText(
                    api = placement.paidPosting,
                    fallbackResId = R.string.publish_redesign_place_fallback,
                ),
            )
        } else {
            resourcesProvider.getString(
                R.string.publish_redesign_regular_free_desc,
                placementText(
                    api = placement.regularAd,
                    fallbackResId = R.string.publish_redesign_place_fallback,
                ),
            )
        }

    /**
     * Whitespace-only API text counts as missing. Example: "  " gives the fallback string, "1-5"
     * is used as is.
     */
    private fun placementText(api: String, fallbackResId: Int): String =
        api.takeIf { it.isNotBlank() } ?: resourcesProvider.getString(fallbackResId)

    /**
     * A null count shows the fallback text; zero is shown as "0".
     */
    private fun competitorAdsFormatted(adsCount: Int?): String =
        adsCount?.toString() ?: resourcesProvider.getString(R.string.publish_redesign_ads_count_fallback)

    /**
     * Disposes the interactor before the ViewModel is torn down, so its subscriptions stop calling
     * back into the adapter.
     */
    override fun onCleared() {
        interactor.dispose()
        super.onCleared()
    }

    /**
     * A non-blank server-supplied button text wins after trimming; otherwise the format resource
     * is filled with the trimmed price. Example: "  Pay now " gives "Pay now"; null with price "
     * 30 " formats the resource with "30".
     */
    private fun tierPublishButton(applyBtn: String?, formatResId: Int, pricePart: String): String {
        val trimmed = applyBtn?.trim().orEmpty()
        return if (trimmed.isNotEmpty()) trimmed else resourcesProvider.getString(formatResId, pricePart.trim())
    }

    /**
     * Builds the advert preview card from the advert, its city and the breadcrumbs; every text
     * falls back to empty rather than null.
     */
    private fun buildPreviewLines(advert: MyAdvert, city: City, breadcrumbs: String): PreviewLines {
        val title = advert.title.orEmpty()
        val priceText = buildPreviewPriceText(advert)
        // Newlines become spaces before truncation, so the snippet stays on one line.
        val descPlain = advert.description.orEmpty().replace("\n", " ").trim()
        // Cuts at PREVIEW_DESCRIPTION_MAX_CHARS and adds an ellipsis only when something was cut:
        // 130 characters give 120 plus "…", while exactly 120 give no ellipsis.
        val descriptionText =
            descPlain.take(PREVIEW_DESCRIPTION_MAX_CHARS) +
                if (descPlain.length > PREVIEW_DESCRIPTION_MAX_CHARS) "…" else ""
        val authorNameText = advert.user?.name.orEmpty()
        // The date is formatted in the device locale; a null publication date yields an empty
        // string, which is dropped from the joined line.
        val dateText = advert.publicationDate?.let {
            SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(it)
        } ?: ""
        val cityText = city.name.orEmpty()
        // Only non-blank parts are kept, so date D and city C give "D, C", only city C gives "C",
        // and neither gives "".
        val dateCityText = listOfNotNull(
            dateText.takeIf { it.isNotBlank() },
            cityText.takeIf { it.isNotBlank() },
        ).joinToString(", ")
        // With an author name present, the date/city part is prefixed with a separator
        val secondLine = if (authorNameText.isNotBlank()) {
            if (dateCityText.isNotBlank()) ", $dateCityText" else ""
        } else {
            dateCityText
        }
        // Breadcrumbs pass through trimmed; blank input yields an empty line.
        val breadcrumbsLine = formatJobPreviewBreadcrumbs(breadcrumbs)
        return PreviewLines(
            title = title,
            priceText = priceText,
            descriptionSnippet = descriptionText,
            authorName = authorNameText,
            metaTail = secondLine,
            breadcrumbLine = breadcrumbsLine,
            imageUrl = advert.mainImageUrl(),
        )
    }

    /**
     * Returns the trimmed text, or empty when it is blank.
     */
    private fun formatJobPreviewBreadcrumbs(raw: String): String {
        val text = raw.trim()
        return when {
            text.isBlank() -> ""
            else -> text
        }
    }

    /**
     * Salary wins over the price description, and the negotiable text is used only when both are
     * blank. Example: currency "$" and salary " 500 " give "$500" with no space between them.
     */
    private fun buildPreviewPriceText(advert: MyAdvert): String {
        return when {
            !advert.salary?.trim().isNullOrBlank() -> "${advert.currency.orEmpty()}${advert.salary!!.trim()}"
            advert.priceDescription.trim().isNotBlank() -> advert.priceDescription.trim()
            else -> resourcesProvider.getString(R.string.salaryNegotiable)
        }
    }

    private companion object {

        /**
         * Upper bound in characters for the preview description snippet before the ellipsis.
         */
        const val PREVIEW_DESCRIPTION_MAX_CHARS = 120
    }

    /**
     * Internal marker that lets handlePaymentError tell a banned profile apart from network and
     * server failures.
     */
    private class BannedUserException : RuntimeException()

    /**
     * Creates a ViewModel bound to one advert id.
     */
    interface Factory {

        fun create(advertId: Int): PublishAdvertRedesignViewModel
    }

    /**
     * Inner class so its tier builders can use resourcesProvider and the text helpers of the outer
     * ViewModel.
     */
    private inner class Session {

        /**
         * Set by both showProgress and handlePayment, so whichever writes last decides the spinner
         * state.
         */
        var loading = false
        /**
         * Set on content load failure and cleared only when progress is shown again.
         */
        var loadingContentFail = false

        var premiumVisible = false
        /**
         * Presence of a transaction id or a non-blank message switches the tier into its waiting
         * mode in the UI.
         */
        var premiumWaiting: WaitingTransactionPublish? = null
        var premiumBlock: PublishBlock? = null
        /**
         * Wallet flags are set by the interactor through the moneyEnough callbacks and are
         * separate from the balance check in handlePayment.
         */
        var premiumWalletEnough = false

        var topVisible = false
        var topWaiting: WaitingTransactionPublish? = null
        var topBlock: PublishBlock? = null
        var topWalletEnough = false

        var regularVisible = false
        var regularWaiting: WaitingTransactionPublish? = null
        var regularBlock: PublishBlock? = null
        var regularWalletEnough = false

        /**
         * Used both as the state's breadcrumbs and as the preview breadcrumb line.
         */
        var breadcrumbs: String = ""
        var discounts: List<String> = emptyList()
        var showDiscounts = false

        /**
         * Null until bindContinueBlock runs.
         */
        var continueBlock: ContinueSectionUi? = null

        var advert: MyAdvert? = null
        /**
         * Default empty City keeps preview building non-null before any advert is bound.
         */
        var city: City = City()
        var districts: List<District> = emptyList()

        /**
         * Blank ranges by default, so every placement text shows its fallback until
         * bindAdvertPlacement runs.
         */
        var placementInfo: AdvertSuccessPlacementInfo = AdvertSuccessPlacementInfo(
            premiumTop = "",
            top = "",
            paidPosting = "",
            regularAd = "",
        )

        /**
         * Replaced from the interactor on every emitUi.
         */
        var premiumTariffs: List<TariffEntity> = emptyList()
        var premiumSelected: TariffEntity? = null
        var premiumPublishBtn: String = ""

        var topTariffs: List<TariffEntity> = emptyList()
        var topSelected: TariffEntity? = null
        var topPublishBtn: String = ""

        var regularTariffs: List<TariffEntity> = emptyList()
        var regularSelected: TariffEntity? = null
        var regularPublishBtn: String = ""
        /**
         * True means the paid regular variant with a price selector; false means the free variant.
         */
        var regularShowPrice = true

        /**
         * Null shows the ads-count fallback text in the tier descriptions.
         */
        var premiumAdsCount: Int? = null
        var topAdsCount: Int? = null

        /**
         * Each tier bind calls this, so the last bound tier's advert, city and districts win.
         */
        fun updateAdvertContext(advert: MyAdvert, city: City, districts: List<District>) {
            this.advert = advert
            this.city = city
            this.districts = districts
        }

        /**
         * Maps session into the immutable UI state; a tier section is null unless its visible flag
         * is set, and one preview is shared by all three tiers.
         */
        fun toUiState(): PublishAdvertUiState {
            val currentAdvert = advert
            // Without a bound advert the preview stays an empty default.
            val preview = if (currentAdvert != null) {
                buildPreviewLines(currentAdvert, city, breadcrumbs)
            } else {
                PreviewLines()
            }
            return PublishAdvertUiState(
                isLoading = loading,
                isLoadingContentFail = loadingContentFail,
                breadcrumbs = breadcrumbs,
                showDiscounts = showDiscounts,
                discounts = discounts,
                premium = when {
                    premiumVisible -> buildPremiumTier(preview)
                    else -> null
                },
                top = when {
                    topVisible -> buildTopTier(preview)
                    else -> null
                },
                regular = when {
                    regularVisible -> buildRegularTier(preview)
                    else -> null
                },
                continueBlock = continueBlock,
            )
        }

        /**
         * While a transaction is waiting, the publish button is hidden and the waiting UI and
         * reject button are shown instead.
         */
        private fun buildPremiumTier(preview: PreviewLines): TierSectionUi {
            val waiting = premiumWaiting
            // Example: a waiting transaction with a null id and a blank message counts as
            // inactive; any id or non-blank message makes it active, and a null waiting object
            // gives false.
            val hasActive = waiting?.let { it.transactionId != null || !it.textMessage.isNullOrBlank() } == true
            return TierSectionUi(
                badge = TierBadge.VIP,
                headerTitle = resourcesProvider.getString(R.string.publish_redesign_vip_header),
                descriptionFull = tierVipDescription(
                    apiPlacementRange = placementInfo.premiumTop,
                    adsCount = premiumAdsCount,
                ),
                descriptionBoldPart = resourcesProvider.getString(R.string.publish_redesign_max_visibility),
                descriptionPositionPart = placementPositionLine(placementInfo.premiumTop),
                footerDiscountText = null,
                tariffs = premiumTariffs,
                selectedTariff = premiumSelected,
                publishButtonText = tierPublishButton(
                    applyBtn = premiumSelected?.applyBtnText,
                    formatResId = R.string.publish_premium_btn,
                    pricePart = premiumPublishBtn,
                ),
                showPublishButton = !hasActive,
                showWalletEnough = premiumWalletEnough,
                waitingTransaction = waiting,
                showWaitingUi = hasActive,
                showRejectButton = hasActive,
                extendRemain = extendRemain(premiumBlock),
                preview = preview,
            )
        }

        /**
         * Mirrors the premium builder with the top badge, header, placement range, ads count and
         * button resource.
         */
        private fun buildTopTier(preview: PreviewLines): TierSectionUi {
            val waiting = topWaiting
            val hasActive = waiting?.let { it.transactionId != null || !it.textMessage.isNullOrBlank() } == true
            return TierSectionUi(
                badge = TierBadge.TOP,
                headerTitle = resourcesProvider.getString(R.string.publish_redesign_top_header),
                descriptionFull = tierTopDescription(
                    apiPlacementRange = placementInfo.top,
                    adsCount = topAdsCount,
                ),
                descriptionBoldPart = resourcesProvider.getString(R.string.publish_redesign_high_visibility),
                descriptionPositionPart = placementPositionLine(placementInfo.top),
                footerDiscountText = null,
                tariffs = topTariffs,
                selectedTariff = topSelected,
                publishButtonText = tierPublishButton(
                    applyBtn = topSelected?.applyBtnText,
                    formatResId = R.string.publish_top_btn,
                    pricePart = topPublishBtn,
                ),
                showPublishButton = !hasActive,
                showWalletEnough = topWalletEnough,
                waitingTransaction = waiting,
                showWaitingUi = hasActive,
                showRejectButton = hasActive,
                extendRemain = extendRemain(topBlock),
                preview = preview,
            )
        }

        /**
         * Header, description, position line and button text all switch on regularShowPrice
         * between the paid and free variants; visible is always true once this section is built.
         */
        private fun buildRegularTier(preview: PreviewLines): RegularSectionUi {
            val waiting = regularWaiting
            // Same active rule as the other tiers; because bindRegularAdvert resets
            // regularWaiting, it stays false after a paid regular bind.
            val hasActiveWaiting = waiting?.let { it.transactionId != null || !it.textMessage.isNullOrBlank() } == true
            return RegularSectionUi(
                headerTitle = resourcesProvider.getString(
                    if (regularShowPrice) {
                        R.string.publish_redesign_paid_header
                    } else {
                        R.string.publish_redesign_regular_header
                    },
                ),
                descriptionFull = regularTierDescription(
                    isPaid = regularShowPrice,
                    placement = placementInfo,
                ),
                descriptionBoldPart = resourcesProvider.getString(R.string.publish_redesign_less_visibility),
                descriptionPositionPart = placementPositionLine(
                    if (regularShowPrice) {
                        placementInfo.paidPosting
                    } else {
                        placementInfo.regularAd
                    },
                ),
                tariffs = regularTariffs,
                publishButtonText = regularPublishButtonLabel(regularShowPrice, regularPublishBtn),
                showWalletEnough = regularWalletEnough,
                showPriceSelector = regularShowPrice,
                regularSelected = regularSelected,
                waitingTransaction = waiting,
                showWaitingUi = hasActiveWaiting,
                showRejectButton = hasActiveWaiting,
                extendRemain = extendRemain(regularBlock),
                preview = preview,
                visible = true,
            )
        }

        /**
         * Yields the remaining-time text only for EXTEND blocks with a non-blank remain; otherwise
         * null.
         */
        private fun extendRemain(block: PublishBlock?): String? =
            block?.takeIf { it.displayType() == PublishDisplayType.EXTEND }
                ?.remain
                ?.takeIf { it.isNotBlank() }

        /**
         * The free variant always uses the plain button text and ignores any tariff; the paid
         * variant follows the shared button rule.
         */
        private fun regularPublishButtonLabel(showPrice: Boolean, pricePart: String): String =
            if (!showPrice) {
                resourcesProvider.getString(R.string.publish_regular_btn)
            } else {
                tierPublishButton(
                    applyBtn = regularSelected?.applyBtnText,
                    formatResId = R.string.publish_regular_with_tariff_btn,
                    pricePart = pricePart,
                )
            }
    }

    /**
     * Implements PublishAdvertView on top of session and navManager; state callbacks end with
     * emitUi, while dialog and navigation callbacks emit effects instead.
     */
    private inner class ViewAdapter : PublishAdvertView {

        /**
         * Showing progress clears an earlier load failure so retry hides the error view; hiding
         * progress leaves the failure flag as it is.
         */
        override fun showProgress(show: Boolean) {
            session.loading = show
            if (show) session.loadingContentFail = false
            emitUi()
        }

        override fun showContentLoadingError() {
            session.loadingContentFail = true
            emitUi()
        }

        /**
         * Effect-only callbacks; they do not change session.
         */
        override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
            navigate(
                PublishAdvertEffect.OpenPaymentScreen(
                    advertId = advertId,
                    tariff = tariff,
                    slug = slug,
                ),
            )
        }

        override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
            navigate(
                PublishAdvertEffect.OpenPersonalAdvert(
                    advertId = advertId,
                    tariff = tariff,
                    slug = slug,
                ),
            )
        }

        override fun closeScreen() {
            navigate(PublishAdvertEffect.CloseScreen)
        }

        override fun showError(error: String) {
            navigate(PublishAdvertEffect.ShowError(error))
        }

        override fun showError(error: Int) {
            navigate(PublishAdvertEffect.ShowError(resourcesProvider.getString(error)))
        }

        override fun bindPremiumAdvert(
            advert: MyAdvert,
            waitingTransaction: WaitingTransactionPublish?,
            city: City,
            districts: List<District?>,
            isJobRubric: Boolean,
            block: PublishBlock?,
        ) {
            // Null district entries are dropped before storing.
            session.updateAdvertContext(advert, city, districts.filterNotNull())
            session.premiumVisible = true
            session.premiumWaiting = waitingTransaction
            session.premiumBlock = block
            emitUi()
        }

        /**
         * The top tier bind, matching the premium one.
         */
        override fun bindTopAdvert(
            advert: MyAdvert,
            waitingTransaction: WaitingTransactionPublish?,
            city: City,
            districts: List<District?>,
            isJobRubric: Boolean,
            block: PublishBlock?,
        ) {
            session.updateAdvertContext(advert, city, districts.filterNotNull())
            session.topVisible = true
            session.topWaiting = waitingTransaction
            session.topBlock = block
            emitUi()
        }

        override fun bindRegularAdvert(
            advert: MyAdvert,
            city: City,
            districts: List<District?>,
            isJobRubric: Boolean,
            block: PublishBlock?,
        ) {
            session.updateAdvertContext(advert, city, districts.filterNotNull())
            session.regularVisible = true
            session.regularShowPrice = true
            // A paid regular bind clears any waiting transaction for the regular tier.
            session.regularWaiting = null
            session.regularBlock = block
            emitUi()
        }

        /**
         * Switches the regular section to its free variant; the existing regular waiting
         * transaction and block are left untouched.
         */
        override fun bindFreeAdvert(
            advert: MyAdvert,
            city: City,
            districts: List<District?>,
            isJobRubric: Boolean,
        ) {
            session.updateAdvertContext(advert, city, districts.filterNotNull())
            session.regularVisible = true
            session.regularShowPrice = false
            emitUi()
        }

        /**
         * Each line appears only when its activation applies: premium and top follow the advert
         * flags, and the add line needs a non-empty addPostingBefore.
         */
        override fun bindContinueBlock(advert: MyAdvert) {
            val premiumLine = when {
                advert.isInPremium ->
                    resourcesProvider.getString(
                        R.string.premium_advert_activated_without_date,
                        advert.premiumPostingBefore.orEmpty(),
                    )
                else -> null
            }
            val topLine = when {
                advert.isInTop ->
                    resourcesProvider.getString(
                        R.string.top_advert_activated_without_date,
                        advert.topPostingBefore.orEmpty(),
                    )
                else -> null
            }
            val addLine = when {
                advert.addPostingBefore?.isNotEmpty() == true ->
                    resourcesProvider.getString(
                        R.string.remains_advert_activated_without_date,
                        advert.addPostingBefore.orEmpty(),
                    )
                else -> null
            }
            // Replaces any earlier continue block with the newly built lines.
            session.continueBlock = ContinueSectionUi(premiumLine, topLine, addLine)
            emitUi()
        }

        /**
         * Stores the price part later trimmed into the premium button text when no server-supplied
         * button text exists.
         */
        override fun bindPremiumPublishBtn(toPay: String) {
            session.premiumPublishBtn = toPay
            emitUi()
        }

        override fun bindTopPublishBtn(toPay: String) {
            session.topPublishBtn = toPay
            emitUi()
        }

        override fun bindBreadcrumbs(breadCrumbs: String) {
            session.breadcrumbs = breadCrumbs
            emitUi()
        }

        /**
         * Only the wallet flag shown in the UI changes; payment still rechecks the balance.
         */
        override fun moneyEnoughToPremium(enough: Boolean) {
            session.premiumWalletEnough = enough
            emitUi()
        }

        override fun moneyEnoughToTop(enough: Boolean) {
            session.topWalletEnough = enough
            emitUi()
        }

        override fun moneyEnoughToPayment(enough: Boolean) {
            session.regularWalletEnough = enough
            emitUi()
        }

        /**
         * The default tariff becomes the selection used by premium publish clicks.
         */
        override fun setPremiumDefaultTariff(tariff: TariffEntity) {
            session.premiumSelected = tariff
            emitUi()
        }

        override fun setTopDefaultTariff(tariff: TariffEntity) {
            session.topSelected = tariff
            emitUi()
        }

        override fun setPaymentDefaultTariff(tariff: TariffEntity) {
            session.regularSelected = tariff
            emitUi()
        }

        /**
         * Null discount entries are dropped; the show flag is stored separately from the list
         * contents.
         */
        override fun bindDiscounts(show: Boolean, discounts: List<String?>) {
            session.showDiscounts = show
            session.discounts = discounts.filterNotNull()
            emitUi()
        }

        /**
         * Placement ranges feed every tier description and position line.
         */
        override fun bindAdvertPlacement(placement: AdvertSuccessPlacementInfo) {
            session.placementInfo = placement
            emitUi()
        }

        /**
         * The filtered list is stored and sent with the dialog effect, but the next emitUi
         * replaces it with the interactor's premium list.
         */
        override fun showPremiumPriceDialog(premiums: List<TariffEntity?>, selected: TariffEntity?) {
            session.premiumTariffs = premiums.filterNotNull()
            navigate(
                PublishAdvertEffect.ShowPremiumTariffDialog(
                    premiums = session.premiumTariffs,
                    selected = selected,
                ),
            )
        }

        override fun showTopPriceDialog(tops: List<TariffEntity?>, topPrice: TariffEntity?) {
            session.topTariffs = tops.filterNotNull()
            navigate(
                PublishAdvertEffect.ShowTopTariffDialog(
                    tops = session.topTariffs,
                    selected = topPrice,
                ),
            )
        }

        override fun showPaymentPriceDialog(payments: List<TariffEntity?>, regularPrice: TariffEntity?) {
            session.regularTariffs = payments.filterNotNull()
            navigate(
                PublishAdvertEffect.ShowRegularTariffDialog(
                    payments = session.regularTariffs,
                    selected = regularPrice,
                ),
            )
        }

        /**
         * Hides only the premium section; its waiting data and block stay in session.
         */
        override fun hidePremiumBlock() {
            session.premiumVisible = false
            emitUi()
        }

        override fun hideTopBlock() {
            session.topVisible = false
            emitUi()
        }

        /**
         * Keeps the regular section visible but switches it to the free layout.
         */
        override fun hideRegularPrice() {
            session.regularShowPrice = false
            emitUi()
        }

        /**
         * Price part for the paid regular button, used only while regularShowPrice is true.
         */
        override fun bindRegularPublishBtn(toPay: String) {
            session.regularPublishBtn = toPay
            emitUi()
        }
    }
}
