/*
 * Runs the price step of advert creation. On attach it loads the draft's category and the
 * multi-currency setting, then binds the title, hint, amount fields and price-attribute
 * checkboxes. Every user edit is written back into the draft inside a Realm transaction. When the
 * salary-range flag is on and the step is the job step, the salaryType state (FIXED or RANGE)
 * decides whether the draft's price or its salaryMin/salaryMax holds the amount, and switching
 * modes or editing bounds clears the other side. Range bounds are checked loosely while typing and
 * strictly on Next, where equal bounds collapse into one fixed salary before the base class moves
 * on.
 */
package tj.somon.somontj.presentation.createadvert.price

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.aldenex.ResourcesProvider

import io.reactivex.rxkotlin.subscribeBy

import java.math.BigDecimal

import javax.inject.Inject

import moxy.InjectViewState

import net.syverix.jacars.R

import tj.somon.somontj.PHFeatureFlag
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.price.AdPriceContract.Presenter
import tj.somon.somontj.presentation.createadvert.price.AdPriceContract.SalaryType
import tj.somon.somontj.presentation.createadvert.price.AdPriceContract.View
import tj.somon.somontj.statistic.EventTracker

@InjectViewState
class AdPricePresenter @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    profileInteractor: ProfileInteractor,
    private val currencyInteractor: CurrencyInteractor,
    categoryInteractor: CategoryInteractor,
    commonRepository: CommonRepository,
    private val settingsInteractor: SettingsInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker
) : BaseAdPresenter<View>(profileInteractor, categoryInteractor, schedulers, commonRepository, eventTracker), Presenter {

    /**
     * Filled only by setupCurrencies. Reading it earlier, from the onAttach success path or
     * onCurrenciesClicked, throws UninitializedPropertyAccessException.
     */
    private lateinit var currencies: List<SimpleCurrencyParams>
    /**
     * Cached by handleResult so that freePriceChanged can rebind the category's own attributes
     * without loading the category again.
     */
    private var category: Category? = null
    /**
     * Refreshed on each onAttach and combined with isJobStep in
     * isSalaryRangeEnabledForCurrentType.
     */
    private var salaryRangeForJobsEnabled: Boolean = false
    /**
     * Presenter-side copy of the amount and flags, passed to bindPrice only in the non-range
     * layout.
     */
    private val price = Price()

    /**
     * Meaningful only in range mode. handleResult derives it from the draft, and
     * onSalaryTypeChanged and the min == max collapse change it afterwards.
     */
    private var salaryType: SalaryType = SalaryType.FIXED

    /**
     * Filled asynchronously in onAttach and empty until then.
     */
    private var availableAttributes: Map<String, AdAttributeDescription> = hashMapOf()

    init {
        setSchedulers(schedulers)
    }

    /**
     * Sorting by a Boolean in descending order puts true first, so the draft's currency and the
     * default currency lead the list. The sort is stable, so every other currency keeps its input
     * order.
     */
    fun onCurrenciesClicked() {
        viewState.showChooseCurrenciesDialog(
            currencies
                .sortedByDescending { it.currencyId == draftItem.currencyId || it.isDefault }
                .map(SimpleCurrencyParams::currencyFullName)
                .toTypedArray()
        )
    }

    /** Поля диапазона показываем только при включённом флаге и в шаге категории — «Работа». */
    private fun isSalaryRangeEnabledForCurrentType(): Boolean = salaryRangeForJobsEnabled && isJobStep()

    private fun readSalaryRangeFeatureFlag(): Boolean = PHFeatureFlag.isSalaryRangeForJobsEnabled()

    /**
     * Trims the text and turns null, empty or blank input into null, so " 500 " becomes "500" and
     * "   " counts as no value.
     */
    private fun normalizeNumberInput(value: String?): String? =
        value?.trim()?.takeIf(String::isNotEmpty)

    /**
     * Returns null when either side fails parsePrice, so callers treat missing or unparsable input
     * as "not comparable" rather than equal. BigDecimal.compareTo ignores scale, so "300" and
     * "300.00" compare as 0.
     */
    private fun compareNullablePriceStrings(first: String?, second: String?): Int? {
        val firstPrice = parsePrice(first) ?: return null
        val secondPrice = parsePrice(second) ?: return null
        return firstPrice.compareTo(secondPrice)
    }

    override fun onAttach() {
        // Read before subscribing so that handleResult sees the flag's current value.
        salaryRangeForJobsEnabled = readSalaryRangeFeatureFlag()
        // Profile, then the draft's category, zipped with the first settings emission. If either
        // Maybe is empty, onComplete binds the screen with a null category and bindCurrencies is
        // not called.
        addToDisposable(getProfileSingle()
            .observeOn(schedulers.ui())
            .flatMapMaybe { profile -> categoryInteractor.getCategory(draftItem.category) }
            .zipWith(settingsInteractor.apiSettings().firstElement()) { category, settings -> Pair(first = category, second = settings.isMultiCurrencyEnable) }
            .observeOn(schedulers.ui())
            .subscribeBy(
                onComplete = { handleResult(null) },
                onSuccess = { (category, multiCurrencyEnable) ->
                    handleResult(category)
                    bindCurrencies(multiCurrencyEnable)
                },
                onError = this::processError
            )
        )

        // Runs independently of the chain above, with no ordering between the two results.
        addToDisposable(categoryInteractor.getMapAttributesByCategoryId(draftItem.category).subscribeBy(
            onSuccess = { attrs ->
                availableAttributes = attrs
            },
            onError = this::processError
        ))
    }

    /**
     * Must be called before onAttach delivers its result and before onCurrenciesClicked.
     */
    fun setupCurrencies(inputCurrencies: List<SimpleCurrencyParams>) {
        this.currencies = inputCurrencies
    }

    private fun bindCurrencies(isMultiCurrencyEnable: Boolean) {
        // Shows the draft's currency, falls back to the default one, and passes null when neither
        // is found.
        viewState.bindCurrencies(
            currency = currencies.firstOrNull { it.currencyId == draftItem.currencyId }?.currencyFullName
                ?: currencies.firstOrNull { it.isDefault }?.currencyFullName,
            isMultiCurrencyEnable = isMultiCurrencyEnable
        )
    }

    fun onCurrencyChanged(currencyName: String, defaultCurrencyId: Int) = realm.executeTransaction {
        val newCurrencyParams = currencies.firstOrNull { it.currencyFullName == currencyName }
        // A name that is not in the list stores the caller's defaultCurrencyId instead.
        draftItem.setCurrencyId(newCurrencyParams?.currencyId ?: defaultCurrencyId)
        realm.copyToRealmOrUpdate(draftItem)
    }

    /**
     * Sets up the whole screen from the draft after the category load, including the salary mode
     * in range layouts.
     */
    private fun handleResult(category: Category?) {
        this.category = category

        val useSalaryRange = isSalaryRangeEnabledForCurrentType()

        viewState.bindScreenTitle(if (isJobStep()) R.string.ad_job_price_screen_title else R.string.ad_price_screen_title)

        // Negotiable counts only on the job step, while free counts on any step. When either is
        // set, the amount fields are disabled and left unbound.
        val isCheckedBeforeOpenScreen = (isJobStep() && draftItem.isNegotiablePrice) || draftItem.isFreeStuff
        when {
            !useSalaryRange -> {
                salaryType = SalaryType.FIXED
                price.price = draftItem.price
                viewState.bindHint(if (isJobStep()) R.string.salary else R.string.price)
                if (isCheckedBeforeOpenScreen.not()) {
                    viewState.bindPrice(price)
                }
                viewState.disablePrice(isCheckedBeforeOpenScreen)
            }
            else -> {
                // Mode from the stored bounds: both empty gives FIXED, "300"/"300" gives FIXED,
                // "300"/null gives RANGE, and "abc"/"500" gives RANGE because the comparison
                // returns null.
                val draftMin = normalizeNumberInput(draftItem.salaryMin)
                val draftMax = normalizeNumberInput(draftItem.salaryMax)
                val compareResult = compareNullablePriceStrings(draftMin, draftMax)
                salaryType = when {
                    draftMin == null && draftMax == null -> SalaryType.FIXED
                    compareResult != null && compareResult == 0 -> SalaryType.FIXED
                    else -> SalaryType.RANGE
                }
                realm.executeTransaction {
                    // Equal bounds are folded into price, and RANGE drops price so that only the
                    // bounds carry the amount. FIXED with both bounds empty leaves the draft's
                    // fields as they are and only saves it.
                    if (salaryType == SalaryType.FIXED && draftMin != null && draftMax != null && compareResult != null && compareResult == 0) {
                        draftItem.setPrice(draftMin)
                        draftItem.setSalaryMin(null)
                        draftItem.setSalaryMax(null)
                    } else if (salaryType == SalaryType.RANGE) {
                        draftItem.setPrice(null)
                    }
                    realm.copyToRealmOrUpdate(draftItem)
                }
                when (salaryType) {
                    SalaryType.FIXED -> {
                        viewState.bindHint(R.string.salary)
                        if (isCheckedBeforeOpenScreen.not()) {
                            viewState.bindSalaryMode(
                                SalaryType.FIXED,
                                fixedValue = draftItem.price?.toString(),
                                rangeMinValue = null,
                                rangeMaxValue = null,
                            )
                        }
                    }
                    SalaryType.RANGE -> {
                        if (isCheckedBeforeOpenScreen.not()) {
                            viewState.bindSalaryMode(
                                SalaryType.RANGE,
                                fixedValue = null,
                                rangeMinValue = draftItem.salaryMin,
                                rangeMaxValue = draftItem.salaryMax,
                            )
                        }
                    }
                }
                viewState.disablePrice(isCheckedBeforeOpenScreen)
            }
        }
        // Uses the category just stored. A null category from onComplete is passed through as is.
        bindPriceAttributes(isJobStep(), category)
    }

    /**
     * После «Договорная» / «Бесплатно» и выхода из режима восстанавливаем UI без перезагрузки категории.
     */
    fun restorePriceFieldsUiAfterNegotiableOrFree() {
        // Reuses the salaryType already held instead of deriving it from the draft again, unlike
        // handleResult.
        if (!isSalaryRangeEnabledForCurrentType()) {
            price.price = draftItem.price
            viewState.bindHint(if (isJobStep()) R.string.salary else R.string.price)
            viewState.bindPrice(price)
            return
        }
        when (salaryType) {
            SalaryType.FIXED -> {
                viewState.bindHint(R.string.salary)
                viewState.bindSalaryMode(
                    SalaryType.FIXED,
                    fixedValue = draftItem.price?.toString(),
                    rangeMinValue = null,
                    rangeMaxValue = null,
                )
            }
            SalaryType.RANGE -> {
                viewState.bindSalaryMode(
                    SalaryType.RANGE,
                    fixedValue = null,
                    rangeMinValue = draftItem.salaryMin,
                    rangeMaxValue = draftItem.salaryMax,
                )
            }
        }
    }

    private fun bindPriceAttributes(isJobStep: Boolean, category: Category?) {
        viewState.bindPriceAttributes(getPriceAttributes(category, isJobStep))
    }

    /**
     * In range layouts this field is written only in FIXED mode, and each write also clears both
     * bounds. In RANGE mode, text from this field is ignored because the bounds come through
     * onSalaryMinChanged and onSalaryMaxChanged.
     */
    fun priceChanged(price: String?) {
        when {
            isSalaryRangeEnabledForCurrentType() -> {
                if (salaryType != SalaryType.RANGE) {
                    val normalizedFixed = normalizeNumberInput(price)
                    realm.executeTransaction {
                        this.price.price = parsePrice(normalizedFixed)
                        draftItem.setPrice(normalizedFixed)
                        draftItem.setSalaryMin(null)
                        draftItem.setSalaryMax(null)
                        realm.copyToRealmOrUpdate(draftItem)
                    }
                    viewState.setFixedSalaryError(null)
                }
            }
            else -> realm.executeTransaction {
                this.price.price = parsePrice(price)
                draftItem.setPrice(price)
                realm.copyToRealmOrUpdate(draftItem)
            }
        }
    }

    private fun negotiablePriceChanged(isChecked: Boolean, price: String?) {
        // Only on the job step does checking negotiable wipe the amount and both bounds and
        // disable input. On other steps just the flag changes, and disablePrice receives false.
        val fixFree = isJobStep() && isChecked
        realm.executeTransaction {
            if (isJobStep()) {
                if (fixFree) {
                    this.price.price = null
                    draftItem.setPrice(null)
                    draftItem.setSalaryMin(null)
                    draftItem.setSalaryMax(null)
                } else {
                    // Unchecking on the job step saves the field's current trimmed text as the
                    // price.
                    val normalizedPrice = normalizeNumberInput(price)
                    this.price.price = parsePrice(normalizedPrice)
                    draftItem.setPrice(normalizedPrice)
                }
            }
            this.price.isNegotiable = isChecked
            draftItem.setNegotiablePrice(isChecked)
            realm.copyToRealmOrUpdate(draftItem)
        }
        viewState.disablePrice(fixFree)
    }

    private fun exchangePriceChanged(isChecked: Boolean) = realm.executeTransaction {
        price.isExchange = isChecked
        draftItem.setExchange(isChecked)
        realm.copyToRealmOrUpdate(draftItem)
    }

    /**
     * While free is checked, the free attribute set replaces the category's set. Unchecking
     * restores the category's set through the cached category.
     */
    private fun freePriceChanged(isChecked: Boolean) {
        realm.executeTransaction {
            price.isFreeStuffRubric = isChecked
            draftItem.setFreeStuff(isChecked)
            realm.copyToRealmOrUpdate(draftItem)
        }
        viewState.disablePrice(isChecked)
        if (isChecked) {
            viewState.bindPriceAttributes(getFreePriceAttributes(isJobStep()))
        } else {
            bindPriceAttributes(isJobStep(), category)
        }
    }

    private fun fromPriceChanged(isChecked: Boolean) = realm.executeTransaction {
        price.isFromPrice = isChecked
        draftItem.isPriceFrom = isChecked
        realm.copyToRealmOrUpdate(draftItem)
    }

    /**
     * Only the Negotiable branch uses the price text.
     */
    fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean, price: String?) = when (type) {
        is PriceAttributeType.Negotiable -> negotiablePriceChanged(isChecked, price)
        is PriceAttributeType.Free -> freePriceChanged(isChecked)
        is PriceAttributeType.Exchange -> exchangePriceChanged(isChecked)
        is PriceAttributeType.From -> fromPriceChanged(isChecked)
    }

    fun onSalaryTypeChanged(type: SalaryType) {
        // No-op outside range mode or when the requested mode is already active.
        if (!isSalaryRangeEnabledForCurrentType() || salaryType == type) return

        // Captured before the bounds are cleared, so RANGE to FIXED with min "300" and max "500"
        // seeds the fixed field and price with "300".
        val legacyFixedSalary = normalizeNumberInput(draftItem.salaryMin)
        realm.executeTransaction {
            when (type) {
                SalaryType.FIXED -> {
                    draftItem.setPrice(legacyFixedSalary)
                    draftItem.setSalaryMin(null)
                    draftItem.setSalaryMax(null)
                }
                SalaryType.RANGE -> {
                    // Switching to RANGE keeps whatever bounds the draft already holds.
                    draftItem.setPrice(null)
                }
            }
            realm.copyToRealmOrUpdate(draftItem)
        }

        salaryType = type
        // Errors from the previous mode are cleared so they do not stay on hidden fields.
        viewState.setSalaryMinError(null)
        viewState.setSalaryMaxError(null)
        viewState.setFixedSalaryError(null)
        when (salaryType) {
            SalaryType.FIXED -> {
                viewState.bindHint(R.string.salary)
                viewState.bindSalaryMode(
                    SalaryType.FIXED,
                    fixedValue = legacyFixedSalary,
                    rangeMinValue = null,
                    rangeMaxValue = null,
                )
            }
            SalaryType.RANGE -> {
                viewState.bindSalaryMode(
                    SalaryType.RANGE,
                    fixedValue = null,
                    rangeMinValue = draftItem.salaryMin,
                    rangeMaxValue = draftItem.salaryMax,
                )
            }
        }
    }

    /**
     * Each edit saves the bound, clears price, then revalidates from the stored draft values
     * rather than from the argument.
     */
    fun onSalaryMinChanged(min: String?) {
        if (!isSalaryRangeEnabledForCurrentType()) return
        if (salaryType != SalaryType.RANGE) return
        val normalizedMin = normalizeNumberInput(min)
        realm.executeTransaction {
            draftItem.setSalaryMin(normalizedMin)
            draftItem.setPrice(null)
            realm.copyToRealmOrUpdate(draftItem)
        }
        validateRangeMinMaxWhileEditing()
    }

    fun onSalaryMaxChanged(max: String?) {
        if (!isSalaryRangeEnabledForCurrentType()) return
        if (salaryType != SalaryType.RANGE) return
        val normalizedMax = normalizeNumberInput(max)
        realm.executeTransaction {
            draftItem.setSalaryMax(normalizedMax)
            draftItem.setPrice(null)
            realm.copyToRealmOrUpdate(draftItem)
        }
        validateRangeMinMaxWhileEditing()
    }

    /**
     * Сразу после ввода в диапазоне: ошибки min/max и min > max.
     * Равенство min == max не считаем ошибкой — произойдёт сводка в один оклад при нажатии «Далее» (фиксированная зарплата).
     * Полные правила для «Далее» см. [onNextActionClicked].
     */
    private fun validateRangeMinMaxWhileEditing() {
        // Both "must be greater than zero" errors start set, and each branch clears the ones the
        // input proves unneeded.
        if (!isSalaryRangeEnabledForCurrentType() || salaryType != SalaryType.RANGE) return

        val min = normalizeNumberInput(draftItem.salaryMin)
        val max = normalizeNumberInput(draftItem.salaryMax)
        var minError: String? = resourcesProvider.getString(R.string.salary_min_must_be_greater_than_zero)
        var maxError: String? = resourcesProvider.getString(R.string.salary_max_must_be_greater_than_zero)
        val minGtMax = resourcesProvider.getString(R.string.salary_range_min_greater_than_max)
        val onlyMinHint = resourcesProvider.getString(R.string.salary_min_required_when_max_provided)
        val onlyMaxHint = resourcesProvider.getString(R.string.salary_max_required_when_min_provided)

        when {
            min == null && max == null -> {
                minError = null
                maxError = null
            }
            // Only max entered: min gets the "required" hint, and the max error stays only if max
            // parses to zero or less. An unparsable max gets no error.
            min == null && max != null -> {
                minError = onlyMinHint
                val maxParsed = parsePrice(max)
                if (maxParsed != null && maxParsed <= BigDecimal.ZERO) {
                    /* ошибка max остаётся */
                } else {
                    maxError = null
                }
            }
            min != null && max == null -> {
                maxError = onlyMaxHint
                val minParsed = parsePrice(min)
                if (minParsed != null && minParsed <= BigDecimal.ZERO) {
                    /* ошибка min остаётся */
                } else {
                    minError = null
                }
            }
            else -> {
                // If either bound fails to parse, both errors are cleared and the method stops.
                val minValue = parsePrice(min) ?: run {
                    viewState.setSalaryMinError(null)
                    viewState.setSalaryMaxError(null)
                    return
                }
                val maxValue = parsePrice(max) ?: run {
                    viewState.setSalaryMinError(null)
                    viewState.setSalaryMaxError(null)
                    return
                }
                if (minValue > BigDecimal.ZERO) minError = null
                if (maxValue > BigDecimal.ZERO) maxError = null
                // Order is flagged only when both bounds are positive, and only on min. For
                // example, "500"/"300" sets minGtMax on min, "0"/"300" sets only the min zero
                // error, and "300"/"300" shows nothing.
                if (minError == null && maxError == null && minValue > maxValue) {
                    minError = minGtMax
                }
            }
        }

        viewState.setSalaryMinError(minError)
        viewState.setSalaryMaxError(maxError)
    }

    /** При min == max сохраняем и показываем одну сумму, а не диапазон с одинаковыми границами. */
    private fun collapseRangeToFixedWhenMinEqualsMax() {
        // Acts only when both bounds parse and compare equal. For example, "300" and "300.00"
        // become price "300" with the bounds cleared and FIXED mode shown.
        if (!isSalaryRangeEnabledForCurrentType() || salaryType != SalaryType.RANGE) return
        val min = normalizeNumberInput(draftItem.salaryMin)
        val max = normalizeNumberInput(draftItem.salaryMax)
        if (min == null || max == null) return
        val c = compareNullablePriceStrings(min, max) ?: return
        if (c != 0) return
        realm.executeTransaction {
            draftItem.setPrice(min)
            draftItem.setSalaryMin(null)
            draftItem.setSalaryMax(null)
            realm.copyToRealmOrUpdate(draftItem)
        }
        salaryType = SalaryType.FIXED
        // Keeps the presenter's copy in step with the draft after the collapse.
        price.price = parsePrice(min)
        viewState.setSalaryMinError(null)
        viewState.setSalaryMaxError(null)
        viewState.bindHint(R.string.salary)
        viewState.bindSalaryMode(
            SalaryType.FIXED,
            fixedValue = min,
            rangeMinValue = null,
            rangeMaxValue = null,
        )
    }

    /**
     * Errors are cleared first so that a passing Next leaves none on screen.
     */
    override fun onNextActionClicked() {
        viewState.setSalaryMinError(null)
        viewState.setSalaryMaxError(null)
        viewState.setFixedSalaryError(null)

        // Negotiable, free or no range mode skips salary validation entirely.
        if (!isSalaryRangeEnabledForCurrentType() || draftItem.isNegotiablePrice || draftItem.isFreeStuff) {
            super.onNextActionClicked()
            return
        }

        when (salaryType) {
            SalaryType.FIXED -> {
                // FIXED needs a non-blank stored price, otherwise Next stops with the "negotiable
                // or amount" error.
                val fixed = normalizeNumberInput(draftItem.price?.toString())
                if (fixed == null) {
                    viewState.setFixedSalaryError(
                        resourcesProvider.getString(R.string.salary_select_negotiable_or_enter_amount)
                    )
                    return
                }
            }
            SalaryType.RANGE -> {
                val min = normalizeNumberInput(draftItem.salaryMin)
                val max = normalizeNumberInput(draftItem.salaryMax)
                val msgBothEmpty = resourcesProvider.getString(R.string.salary_select_negotiable_or_enter_amount)
                val msgMinRequired = resourcesProvider.getString(R.string.salary_min_must_be_greater_than_zero)
                val msgMaxRequired = resourcesProvider.getString(R.string.salary_max_must_be_greater_than_zero)
                val msgMinGtMax = resourcesProvider.getString(R.string.salary_range_min_greater_than_max)
                val msgOnlyMin = resourcesProvider.getString(R.string.salary_min_required_when_max_provided)
                val msgOnlyMax = resourcesProvider.getString(R.string.salary_max_required_when_min_provided)

                // RANGE checks run in this order: emptiness, parsing, positivity, ordering, then
                // the equal-bounds collapse. Each check that fails stops Next after showing one
                // error.
                when {
                    min == null && max == null -> {
                        viewState.setSalaryMinError(msgBothEmpty)
                        viewState.setSalaryMaxError(msgBothEmpty)
                        return
                    }
                    min == null && max != null -> {
                        viewState.setSalaryMinError(msgOnlyMin)
                        return
                    }
                    min != null && max == null -> {
                        viewState.setSalaryMaxError(msgOnlyMax)
                        return
                    }
                }

                // An unparsable bound stops Next without showing any error.
                val minValue = parsePrice(min) ?: return
                val maxValue = parsePrice(max) ?: return
                when {
                    minValue <= BigDecimal.ZERO -> {
                        viewState.setSalaryMinError(msgMinRequired)
                        return
                    }
                    maxValue <= BigDecimal.ZERO -> {
                        viewState.setSalaryMaxError(msgMaxRequired)
                        return
                    }
                    minValue > maxValue -> {
                        viewState.setSalaryMinError(msgMinGtMax)
                        return
                    }
                    // Equal bounds are collapsed to FIXED, then execution falls through to
                    // super.onNextActionClicked.
                    minValue.compareTo(maxValue) == 0 -> collapseRangeToFixedWhenMinEqualsMax()
                }
            }
        }

        super.onNextActionClicked()
    }

    /**
     * Sets the filter inside a transaction without calling copyToRealmOrUpdate.
     */
    fun onDistrictsRetrieved(locationFilter: LocationFilter) = realm.executeTransaction {
        draftItem.setLocationFilter(locationFilter)
    }

    fun onGeoDataRetrieved(title: String?, latLng: LatLng?) {
        // A null latLng skips the write, but the view still receives afterGeoData.
        if (latLng != null) realm.executeTransaction {
            // The new Coordinates object is copied into Realm inside the transaction before being
            // attached to the draft.
            draftItem.setCoordinates(realm.copyToRealm(Coordinates().apply {
                setLatitude(latLng.latitude)
                setLongitude(latLng.longitude)
            }))
            draftItem.setCoordinatesTitle(title)
        }

        viewState?.afterGeoData(draftItem.getId(), type)
    }

    fun hasGeoPointFeature(): Boolean {
        // Returns false until the attribute map from onAttach has arrived.
        return availableAttributes.values.any(AdAttributeDescription::isGeoAttrDescription)
    }
}
