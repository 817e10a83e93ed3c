/*
 * Drives the card screen for one of the user's own adverts. It loads the advert, its category, its
 * history log, the city and the user's profile, flattens them into a UiState, and turns UI events
 * into state changes, one-shot effects or server calls. Every UiState change is a copy of the
 * stored uiState passed through updateUiState, which keeps it and pushes it to the UI. Server
 * actions that change the advert (restore, activate, cancel an order) reload the whole card on
 * success. The card's buttons are built from the advert's controls through one fixed map from
 * action string to icon, label and event.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import com.syverix.repository.locationfilter.LocationFilterRepository
import com.syverix.repository.statistics.PersonalStatisticsRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import net.syverix.jacars.R
import tj.somon.somontj.domain.entity.Control
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.City
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.createPlaceHolder
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardState.Effect
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardState.UiState

class PersonalAdCardViewModel @AssistedInject constructor(
    @Assisted private val advertId: Int,
    @Assisted private val needShowHistory: Boolean,
    @Assisted private val tariff: TariffEntity?,
    @Assisted private val slug: String,
    private val profileInteractor: ProfileInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val advertInteractor: AdvertInteractor,
    private val cityInteractor: CityInteractor,
    private val eventTracker: EventTracker,
    private val locationFilterRepository: LocationFilterRepository,
    private val personalStatisticsRepository: PersonalStatisticsRepository,
) : BaseViewModel<PersonalAdCardEvent, PersonalAdCardState>() {

    /**
     * Latest state, seeded from the assisted arguments. No copy in this class changes advertId, so
     * uiState.advertId always equals the constructor's advertId that loadData reads.
     */
    private var uiState: UiState = UiState().copy(
        advertId = advertId,
        needShowHistory = needShowHistory,
        tariffEntity = tariff,
        slug = slug,
    )

    /**
     * The load starts as soon as the ViewModel is built, and the screen-view event is logged once
     * per instance, not on every reload.
     */
    init {
        loadData()
        eventTracker.logEvent(Event.MyAdScreenView)
    }

    /**
     * The field is stored before sending, so the next copy builds on exactly the state the UI last
     * received.
     */
    private fun updateUiState(uiState: UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Navigation-like events become Effects that carry the advert id and are not stored in
     * uiState. Only ShowHistory and Retry change state, and the advert actions either call the
     * server or, for UpdateAdvert, choose which rise screen to show.
     */
    override fun processUIEvent(event: PersonalAdCardEvent) {
        when (event) {
            PersonalAdCardEvent.Back -> sendStateToUi(Effect.Back)
            is PersonalAdCardEvent.ShowHistory -> updateUiState(uiState.copy(needShowHistory = event.show))
            PersonalAdCardEvent.ViewAdvert -> sendStateToUi(Effect.ShowAdvert(uiState.advertId))

            PersonalAdCardEvent.DeleteAdvert -> sendStateToUi(Effect.DeleteAdvert(uiState.advertId))
            PersonalAdCardEvent.RestoreAdvert -> restoreAdvert()
            is PersonalAdCardEvent.CancelOrder -> cancelWaitingTransaction(event.transactionId)
            PersonalAdCardEvent.ActivateAdvert -> activateAdvert()

            PersonalAdCardEvent.UpdateAdvert -> updateAdvert()
            // The click is logged with the advert id before the effect is sent, so it is counted
            // even if navigation does nothing.
            PersonalAdCardEvent.TopAdvert -> {
                eventTracker.logEvent(Event.MyAdScreenTopAdClick(uiState.advertId))
                sendStateToUi(Effect.ShowTop(uiState.advertId))
            }
            PersonalAdCardEvent.HideAdvert -> sendStateToUi(Effect.HideAdvert(uiState.advertId))
            PersonalAdCardEvent.EditAdvert -> sendStateToUi(Effect.EditAdvert(uiState.advertId, false))
            PersonalAdCardEvent.ShowPaid -> sendStateToUi(Effect.ShowPaid(uiState.advertId))
            PersonalAdCardEvent.ShowFreeRise -> sendStateToUi(Effect.ShowFreeRise(uiState.advertId))
            PersonalAdCardEvent.ShowPaidRise -> sendStateToUi(Effect.ShowPaidRise(uiState.advertId))
            // The title is the one set by the last successful load.
            PersonalAdCardEvent.ShowStatistics -> sendStateToUi(Effect.ShowStatistics(uiState.advertId, uiState.title))
            // The error flag is cleared first so the error view goes away. The doOnSubscribe in
            // loadData then sets isLoading for the new attempt.
            PersonalAdCardEvent.Retry -> {
                updateUiState(uiState.copy(isLoadingError = false))
                loadData()
            }
        }
    }

    /**
     * Builds the advert model in steps: the advert first, then its category zipped with the
     * history log, then the city attached. A failure in any step, or in the profile below, reaches
     * the single onError, which sets isLoading to false and isLoadingError to true. The result is
     * delivered on the main thread.
     */
    fun loadData() {
        val single = advertInteractor.getMyAd(advertId)
            .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
            .flatMap { advert ->
                val category = categoryInteractor.getCategory(advert.category)
                    .toSingle(createPlaceHolder(advert.category))
                // A missing category is replaced by a placeholder built from the advert's category
                // id, so it never fails the load. The city is read once the local city table is
                // loaded (a no-op while it is fresh), as the other screens that read it do.
                category
                    .zipWith(
                        advertInteractor.getHistory(advertId),
                        { category, log -> AdvertDetailModel(advert, category, log) }
                    )
                    .zipWith(
                        cityInteractor.loadCities().andThen(cityInteractor.getCity(advert.cityId)).toSingle(),
                        { advertModel, city ->
                            advertModel.apply { this.city = city }
                        }
                    )
            }

        // Zipped with the advert chain, so onSuccess runs only when both the advert model and the
        // profile have arrived. In onSuccess, missing advert fields fall back to defaults: a null
        // price gives BigDecimal.ZERO with currency 0, and null counts give 0. Salary is kept only
        // for job-rubric categories, so an advert with salary "500" in a non-job category shows
        // "". Status descriptions are joined, so ["Active","Paid"] becomes "Active, Paid". After
        // this state is pushed, statistics and location each push one more copy of their own.
        val singleProfile = profileInteractor.getProfile()

        (
            single.zipWith(
                singleProfile,
                { model, profile ->
                    model.apply { this.profile = profile }
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        updateUiState(uiState.copy(isLoading = false, isLoadingError = true))
                    },
                    onSuccess = { model ->
                        val myAdvert = model.myAdvert
                        val freeTariffDate = myAdvert?.followingLifting
                        val advertImage = myAdvert?.adImage
                        val historyData = model.historyLog.orEmpty()
                        val price = PriceData(
                            myAdvert?.price ?: BigDecimal.ZERO,
                            myAdvert?.priceDescription.orEmpty(),
                            myAdvert?.currencyId ?: 0
                        )
                        val title = myAdvert?.title.orEmpty()
                        val adHitCount: Int = myAdvert?.hitCount ?: 0
                        val salary = model.category?.takeIf { it.jobRubric }
                            ?.run {
                                (myAdvert?.salary?.takeIf { it.isNotEmpty() })
                                    .orEmpty()
                            }.orEmpty()
                        val phoneHitCount = myAdvert?.phoneHitCount ?: 0
                        val isJob = model.category?.jobRubric ?: false
                        val status = myAdvert?.statusDescription?.joinToString(", ").orEmpty()
                        val statusType = myAdvert?.status ?: 0
                        val isDeleted = myAdvert?.isDeleted ?: false
                        val waitingTransaction = myAdvert?.waitingTransactions
                        val placement = myAdvert?.placement
                        val category = model.category?.name.orEmpty()
                        val formattedPublish = myAdvert?.publicationDate
                        val phone = model.profile?.phone.orEmpty()
                        val email = model.profile?.email.orEmpty()
                        val buttons: List<ActionButtonModel?>? = prepareTopButtons(myAdvert?.controls)
                        val actionButtons = prepareMiddleButtons(myAdvert?.controls)
                        updateUiState(
                            uiState.copy(
                                isLoading = false,
                                followingLifting = freeTariffDate,
                                advertImageUrl = advertImage,
                                advertHistory = historyData,
                                price = price,
                                title = title,
                                status = status,
                                salary = salary,
                                viewsCount = adHitCount,
                                phoneViewCount = phoneHitCount,
                                statusCode = statusType,
                                isDeletedAdvert = isDeleted,
                                waitingTransaction = waitingTransaction,
                                placements = placement,
                                isJob = isJob,
                                category = category,
                                publicationDate = formattedPublish,
                                phone = phone,
                                email = email,
                                middleButtons = actionButtons,
                                topButtons = buttons
                            )
                        )
                        myAdvert?.let { loadPersonalStatistics(it) }
                        loadLocation((myAdvert?.locationId ?: 0).toLong())
                    }
                )
        ).connect()
    }

    /**
     * Runs apart from the Rx chain and sets only formattedLocation. When the advert has no
     * locationId, 0 is passed. The state is copied on the main thread, as every other change is:
     * a copy taken on another thread could undo one made meanwhile, such as the history opened.
     */
    private fun loadLocation(locationId: Long) {
        launch(Dispatchers.Main) {
            val location = locationFilterRepository.getLocation(locationId)
            updateUiState(uiState.copy(location = location.displayName))
        }
    }

    /**
     * Runs only when the advert is non-null. It is the only place favoriteCount is set, from
     * favouriteAdsCount. viewsCount and phoneViewCount get the same values loadData has just set,
     * so this adds a second state push right after the main one.
     */
    private fun loadPersonalStatistics(myAdvert: MyAdvert) {
        updateUiState(
            uiState.copy(
                viewsCount = myAdvert.hitCount,
                phoneViewCount = myAdvert.phoneHitCount,
                favoriteCount = myAdvert.favouriteAdsCount
            )
        )
    }

    /**
     * On success the whole card is reloaded so waitingTransaction reflects the rejection. Errors
     * are ignored.
     */
    private fun cancelWaitingTransaction(transactionId: Long) {
        val single =
            paymentInteractor.transactionReject(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        (
            single.subscribeBy(onError = {}, onSuccess = {
                loadData()
            })
        ).connect()
    }

    /**
     * Asks the server to restore the advert. On success, loadData rebuilds the status and buttons
     * from the fresh controls. Errors are dropped and leave the state unchanged.
     */
    private fun restoreAdvert() {
        val single =
            advertInteractor.restoreAd(uiState.advertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        (
            single.subscribeBy(
                onError = {},
                onSuccess = {
                    loadData()
                }
            )
        ).connect()
    }

    /**
     * Same pattern as restoreAdvert: activation is sent with fixed arguments and the card reloads
     * on success. Errors are dropped.
     */
    private fun activateAdvert() {
        val single =
            advertInteractor.activateAd(uiState.advertId, 4, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        (
            single.subscribeBy(
                onError = {},
                onSuccess = {
                    loadData()
                }
            )
        ).connect()
    }

    /**
     * Chooses the rise screen. With no followingLifting the free rise opens at once. Otherwise the
     * paid services for "update" are fetched first; their value is not used, but they must succeed
     * before the settings flag is read. For example, followingLifting set and isPaidServiceEnabled
     * true gives ShowPaidRise, and false gives ShowFreeRise. Any error sends no effect at all.
     */
    private fun updateAdvert() {
        if (uiState.followingLifting == null) {
            sendStateToUi(Effect.ShowFreeRise(uiState.advertId))
        } else {
            val single = paymentInteractor.getPaidServices("update")
                .flatMapSingle { settingsInteractor.isPaidServiceEnabled() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            (
                single.subscribeBy(
                    onError = {},
                    onSuccess = {
                        if (it) sendStateToUi(Effect.ShowPaidRise(uiState.advertId))
                        else sendStateToUi(Effect.ShowFreeRise(uiState.advertId))
                    }
                )
            ).connect()
        }
    }

    /**
     * Keeps the shown controls whose action is one of four and keeps the server's order, then
     * always appends a View button. Null controls give null, but an empty list still gives [View].
     * For example, edit (shown), top (shown) and deactivate (hidden) give [Edit, View]; top is
     * left to the middle row.
     */
    private fun prepareTopButtons(type: List<Control>?): List<ActionButtonModel>? {
        // unknown states not support
        return type?.filter {
            (it.action == "edit" ||
                it.action == "activate" ||
                it.action == "deactivate" ||
                it.action == "cancel_remove") &&
                it.isShow
        }
            ?.mapNotNull { action ->
                mapControls()[action.action]
                    ?.let { ActionButtonModel(it.first, it.second, it.third) }
            }
            ?.toMutableList()
            ?.apply { add(ActionButtonModel(R.drawable.ic_visibility, R.string.personal_advert_btn_view, PersonalAdCardEvent.ViewAdvert)) }
    }

    /**
     * Same filtering for top and update only, with no extra button. The fourth argument is true
     * just for update, so shown update and top controls give [Update(true), Top(false)] in server
     * order.
     */
    private fun prepareMiddleButtons(type: List<Control>?): List<ActionButtonModel>? {
        return type?.filter { (it.action == "top" || it.action == "update") && it.isShow }
            ?.mapNotNull { action ->
                mapControls()[action.action]
                    ?.let { ActionButtonModel(it.first, it.second, it.third, action.action == "update") }
            }
    }

    /**
     * A new map is built on each call, once per filtered control. Its keys must match the strings
     * in both filters: a filtered action with no entry here is silently dropped by mapNotNull.
     */
    private fun mapControls(): Map<String, Triple<Int, Int, PersonalAdCardEvent>> {
        return mapOf(
            "edit" to Triple(R.drawable.ic_pencil_simple, R.string.personal_advert_btn_edit, PersonalAdCardEvent.EditAdvert),
            "activate" to Triple(R.drawable.ic_check_circle_fill, R.string.personal_advert_btn_publish, PersonalAdCardEvent.ActivateAdvert),
            "deactivate" to Triple(R.drawable.ic_cancel_fill, R.string.personal_advert_btn_hide, PersonalAdCardEvent.HideAdvert),
            "cancel_remove" to Triple(R.drawable.ic_check_circle_fill, R.string.personal_advert_btn_restore, PersonalAdCardEvent.RestoreAdvert),
            "top" to Triple(R.drawable.ic_to_top, R.string.personal_advert_btn_put_top, PersonalAdCardEvent.TopAdvert),
            "update" to Triple(R.drawable.ic_calendar, R.string.personal_advert_btn_refresh_date, PersonalAdCardEvent.UpdateAdvert)
        )
    }

    /**
     * The base class default is a bare UiState(), not the seeded uiState field.
     */
    override fun getDefaultScreenState(): PersonalAdCardState {
        return UiState()
    }

    @AssistedFactory
    interface Factory {
        fun create(advertId: Int, needShowHistory: Boolean, tariff: TariffEntity?, slug: String): PersonalAdCardViewModel
    }

    /**
     * city and profile are vars because the later zip steps fill them in with apply on the same
     * instance instead of copying it.
     */
    private data class AdvertDetailModel(
        val myAdvert: MyAdvert? = null,
        val category: Category? = null,
        val historyLog: List<HistoryLog>? = null,
        var city: City? = null,
        var profile: Profile? = null
    )

    /**
     * Grouped into UiState.price. When the advert is missing it holds zero, an empty description
     * and currency 0.
     */
    data class PriceData(val price: BigDecimal, val priceDescription: String, val currencyId: Int)
}
