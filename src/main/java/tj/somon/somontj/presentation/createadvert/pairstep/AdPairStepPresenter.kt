/*
 * Drives the ad-creation step where the user edits a draft advert's title, description, price,
 * currency, price flags and location. On attach it loads the settings and the draft's category to
 * bind the screen, and separately loads the category's attribute map for the geo check. Each edit
 * handler writes into draftItem inside a Realm transaction, and the price handlers also update the
 * in-memory Price object handed to the view. setupCurrencies has to run before onCurrenciesClicked
 * or the category result, because both read the lateinit currencies. Moving on either defers to
 * the base flow or, for jobs and services, may fetch rubrics suggested by the title.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.InjectViewState
import org.json.JSONObject
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.statistic.EventTracker

@InjectViewState
class AdPairStepPresenter @Inject constructor(
    profileInteractor: ProfileInteractor,
    categoryInteractor: CategoryInteractor,
    schedulers: SchedulersProvider,
    commonRepository: CommonRepository,
    eventTracker: EventTracker,
    private val adInteractor: AdvertInteractor,
    private val settingsInteractor: SettingsInteractor
) : BaseAdPresenter<AdPairStepContract.View>(
    profileInteractor,
    categoryInteractor,
    schedulers,
    commonRepository,
    eventTracker
),
    AdPairStepContract.Presenter {
    /**
     * Stays null until handleResult runs, and stays null when the category lookup completes empty.
     * It is reused to rebuild the price attributes when "free" is unchecked.
     */
    private var category: Category? = null
    /**
     * Empty until the attribute request succeeds, so hasGeoPointFeature returns false before then.
     */
    private var availableAttributes: Map<String, AdAttributeDescription> = emptyMap()
    /**
     * Mirrors the price and price flags written to the draft, and is the object passed to
     * bindContent.
     */
    private val price: Price = Price()
    /**
     * Reading this before setupCurrencies throws UninitializedPropertyAccessException.
     */
    private lateinit var currencies: List<SimpleCurrencyParams>

    private var apiSetting: ApiSetting? = null
    private var isFromAllCategories = false

    fun onCurrenciesClicked() {
        // The selected or default currency goes first
        viewState?.showChooseCurrenciesDialog(
            currencies.sortedByDescending {
                // Booleans sort false before true, so descending puts matches first, and the
                // stable sort keeps list order among equals. For example, with [A default, B, C
                // selected] the result is [A, C, B].
                it.currencyId == draftItem.currencyId || it.isDefault
            }.map { it.currencyFullName }.toTypedArray()
        )
    }

    override fun onAttach() {
        super.onAttach()
        // An empty category Maybe goes to onComplete, which binds with a null category. Progress
        // is shown on subscribe and hidden in doFinally, whether the chain succeeds, completes
        // empty or fails.
        settingsInteractor.settings()
            .doOnSuccess {
                apiSetting = it
            }
            .flatMapMaybe { categoryInteractor.getCategory(draftItem.category) }
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState?.showLoadingProgress(true) }
            .doFinally { viewState?.showLoadingProgress(false) }
            .subscribeBy(
                onError = { processError(it) },
                onComplete = { handleResult(null) },
                onSuccess = { category -> handleResult(category) })
            .let { addToDisposable(it) }

        // Runs alongside the settings chain with no ordering between the two, so attributes may
        // arrive before or after the screen is bound.
        categoryInteractor.getMapAttributesByCategoryId(draftItem.category)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { processError(it) },
                onSuccess = { map ->
                    availableAttributes = map
                }
            )
            .let { addToDisposable(it) }
    }

    fun onDistrictsRetrieved(locationFilter: LocationFilter) {
        // draftItem is a Realm object, so writes to it must happen inside an open transaction.
        realm.beginTransaction()
        draftItem.apply { this.locationFilter = locationFilter }
        realm.commitTransaction()
    }

    fun onGeoDataRetrieved(title: String?, latLng: LatLng?) {
        // A null latLng leaves the stored coordinates and title untouched, but the view is still
        // told to continue below.
        latLng?.let {
            realm.beginTransaction()
            draftItem.apply {
                // Coordinates are copied into Realm first so the draft references a managed
                // object.
                coordinates = realm.copyToRealm(Coordinates().apply {
                    latitude = it.latitude
                    longitude = it.longitude
                })
                coordinatesTitle = title
            }
            realm.commitTransaction()
        }

        viewState?.afterGeoData(draftItem.id, type)
    }

    fun hasGeoPointFeature(): Boolean {
        // Returns false when the map is empty.
        return availableAttributes.values.any {
            it.isGeoAttrDescription
        }
    }

    fun setupCurrencies(inputCurrencies: List<SimpleCurrencyParams>) {
        currencies = inputCurrencies
    }

    fun onCurrencyChanged(currencyName: String, defaultCurrencyId: Int) {
        realm.beginTransaction()
        draftItem.apply {
            // A name that matches no loaded currency falls back to defaultCurrencyId.
            currencyId = currencies.find { it.currencyFullName == currencyName }?.currencyId ?: defaultCurrencyId
        }
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    private fun handleResult(category: Category?) {
        this.category = category
        // When the draft has no price, Price keeps whatever value it already had.
        if (draftItem.price != null) {
            price.price = draftItem.price
        }

        // The title field is shown unless the category explicitly auto-generates titles; a null
        // category or a null autoTitle both show it. bindScreenTitle receives the opposite flag.
        val isShowTitle = category?.autoTitle != true
        viewState?.bindScreenTitle(type, !isShowTitle)
        viewState?.bindTitleVisibility(isShowTitle)
        viewState?.bindScreenBlockByType(type)
        viewState?.bindContent(
            draftItem.title,
            apiSetting?.advertTitleMaxLength ?: 80,
            draftItem.description,
            price
        )

        bindPriceAttributes(category)

        // The label shown is the draft's currency, else the default currency, else null.
        // Multi-currency is enabled only when the setting is explicitly true.
        viewState?.bindCurrencies(
            currencies.find { it.currencyId == draftItem.currencyId }?.currencyFullName
                ?: currencies.find { it.isDefault }?.currencyFullName,
            apiSetting?.isMultiCurrencyEnable == true
        )
    }

    private fun bindPriceAttributes(category: Category?) {
        viewState?.bindPriceAttributes(getPriceAttributes(category, false))
    }

    fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean) {
        // Each flag routes to a handler that updates both Price and the draft.
        when (type) {
            is PriceAttributeType.Negotiable -> negotiablePriceChecked(isChecked)
            is PriceAttributeType.Free -> freePriceChecked(isChecked)
            is PriceAttributeType.From -> fromPriceChecked(isChecked)
            is PriceAttributeType.Exchange -> exchangePriceChecked(isChecked)
        }
    }

    override fun setAdType(type: AdType?) {
        super.setAdType(type)
        // The AUTO slug also loads the profile on top of the base behaviour.
        if (type?.slug == Slug.AUTO) loadProfile()
    }

    fun onTitleChanged(title: String?) {
        realm.beginTransaction()
        draftItem.apply {
            this.title = title
        }
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    fun onPriceChanged(price: String?) {
        realm.beginTransaction()
        // Price stores the parsed value, while the draft receives the raw string through setPrice.
        this.price.price = parsePrice(price)
        draftItem.apply {
            setPrice(price)
        }
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    fun onDescriptionChanged(desc: String?) {
        realm.beginTransaction()
        draftItem.apply {
            this.description = desc
        }
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    private fun negotiablePriceChecked(checked: Boolean) {
        realm.beginTransaction()
        price.isNegotiable = checked
        draftItem.apply {
            isNegotiablePrice = checked
        }
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    private fun exchangePriceChecked(checked: Boolean) {
        realm.beginTransaction()
        price.isExchange = checked
        draftItem.apply {
            isExchange = checked
        }
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    private fun freePriceChecked(checked: Boolean) {
        realm.beginTransaction()
        price.isFreeStuffRubric = checked
        draftItem.apply {
            isFreeStuff = checked
        }
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
        // Checking "free" disables price entry and swaps in the free attribute set. Unchecking it
        // rebuilds the list from the stored category.
        viewState?.disablePrice(checked)
        if (checked) {
            viewState?.bindPriceAttributes(
                getFreePriceAttributes(isJobStep())
            )
        } else {
            bindPriceAttributes(category)
        }
    }

    private fun fromPriceChecked(checked: Boolean) {
        realm.beginTransaction()
        price.isFromPrice = checked
        draftItem.apply {
            isPriceFrom = checked
        }
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }

    fun setIsFromAllCategories(isFromAllCategories: Boolean) {
        this.isFromAllCategories = isFromAllCategories
    }

    override fun openNextScreen() {
        // Edit mode skips category suggestion and moves straight on with the current draft.
        if (isEditMode) {
            viewState?.openNextScreen(draftItem, type, isEditMode)
        } else if (type.slug == Slug.JOBS || type.slug == Slug.SERVICES) {
            // Unless the user came from all categories, jobs and services look up suggested
            // rubrics from the draft title before choosing a screen.
            if (!isFromAllCategories) {
                loadSuggestedCategoryByQuery(draftItem.title)
            } else {
                viewState?.openNextScreenFromAllCategories(draftItem, type)
            }
        } else super.openNextScreen()
    }

    private fun loadSuggestedCategoryByQuery(query: String) {
        // Uses Schedulers.io and AndroidSchedulers directly rather than the injected schedulers.
        adInteractor.suggestedByText(query, type.id)
            .subscribeOn(Schedulers.io())
            .map { it.rubrics }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState?.showLoadingProgress(true) }
            .doFinally { viewState?.showLoadingProgress(false) }
            .subscribe({
                // No suggestions sends the user to manual category selection.
                if (it.isEmpty()) {
                    viewState?.openCategoryScreen(type.id, draftItem.id, type)
                } else {
                    viewState?.openSuggestedScreen(draftItem.id, type, it)
                }
            }, {
                // A failed suggestion request also falls back to manual category selection, so the
                // flow still advances.
                viewState?.openCategoryScreen(type.id, draftItem.id, type)
            })
            .let { addToDisposable(it) }
    }

    fun handleErrors(
        errorJson: JSONObject
    ) {
        // Forwards the server's error JSON together with the current ad type so the view can mark
        // the invalid fields.
        viewState?.validateErrors(errorJson, type)
    }
}
