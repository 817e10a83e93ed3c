/*
 * Runs the legacy ad filter screen: it pre-fills its inputs from an AdFilter passed in the intent,
 * lets the user change category, text, price, order, location and category attributes, and returns
 * a rebuilt AdFilter to the caller. All edits feed two shared accumulators, filterBuilder for the
 * fixed fields and location, and mQueryMultiMap for attribute values keyed by attribute name. Most
 * changes call requestAdsCount, which builds a filter from the current state and shows the
 * matching ad count. Category changes go through the view model's categoryId, with -1 meaning no
 * category. Attribute inputs are built at runtime from the selected category's attribute
 * descriptions.
 */
package tj.somon.somontj.ui.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import com.google.common.collect.HashMultimap
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.getStringValue
import com.syverix.models.domain.FilterType
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.aldenex.core.extensions.orDefault
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import javax.inject.Inject
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.ActivityFiltersBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.advert.CategoryValue
import tj.somon.somontj.model.advert.MultiChoice
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.filter.filterredesign.FiltersActivity
import tj.somon.somontj.ui.filter.filterredesign.FiltersConfigType
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1
import tj.somon.somontj.ui.settings.vw.ViewModelFactory
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.EditTextComponent
import tj.somon.somontj.view.PickerComponent
import tj.somon.somontj.view.text.SimpleTextWatcher

class FiltersActivityV1 : Hilt_FiltersActivityV1() {

    @Inject
    lateinit var adsInteractor: AdsInteractor

    @Inject
    lateinit var categoryInteractor: CategoryInteractor

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var factory: FiltersViewModelV1.Factory

    /**
     * Lazily created on first access. The factory reads the AdFilter extra, using the typed
     * getParcelableExtra on API 33 and above and the deprecated cast elsewhere. requireNotNull
     * throws if the extra is missing or not an AdFilter, so the intent must carry one.
     */
    val viewModel: FiltersViewModelV1 by viewModels {
        ViewModelFactory {
            val filter = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_AD_FILTER, AdFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(EXTRA_AD_FILTER) as? AdFilter
            }
            factory.create(requireNotNull(filter))
        }
    }
    /**
     * Holds the attribute descriptions of the current category; it is cleared each time a new
     * attribute load is subscribed, so reloads do not pile up entries.
     */
    private val adAttributeDescriptions: MutableList<AdAttributeDescription> = mutableListOf()
    /**
     * Attribute values sent as query params, keyed by attribute name or by min/max name.
     * Multiple-choice attributes store one entry per selected id; every other field keeps at most
     * one value per key.
     */
    private val mQueryMultiMap: HashMultimap<String, String> = HashMultimap.create()
    /**
     * Accumulates the filter across the screen's lifetime; buildFilter overlays the current widget
     * values on top of it.
     */
    private val filterBuilder: AdFilter.Builder = AdFilter.Builder()
    lateinit var binding: ActivityFiltersBinding
    /**
     * Maps a city id to its selected district ids, with -1 standing for the whole city.
     */
    private var citiesWithDistricts = HashMultimap.create<Int, Int>()
    private var adsCount = 0
    /**
     * Only the latest ad-count request, so a new count request or onStop can cancel it.
     */
    private var countDisposible: Disposable? = null
    /**
     * Set in onCreate before any use; both buildFilter and resetFilter read it with !!.
     */
    private var mNewestOrder: StringValue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Picking a category opens the category selector; its result is handled by
        // requestCategoryLauncher.
        binding.pnlSelectCategory.setActionListener {
            requestCategoryLauncher.launch(
                SelectCategoryActivity.getStartIntent(this, false, true)
            )
        }

        // Clearing the category resets categoryId to -1, shows the exchange checkbox again, drops
        // every attribute field and value, and recounts.
        binding.pnlSelectCategory.setOnClearActionListener {
            viewModel.categoryId.value = -1
            binding.cbExchange.visibility = View.VISIBLE
            clearAttrs()
            requestAdsCount()
        }

        updateCities()

        binding.pnlSearch.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.pnlSearch.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        binding.pnlSearch.setMaxLines(1)

        binding.pnlPriceMin.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.pnlPriceMin.setMaxLength(10)
        binding.pnlPriceMin.setMaxLines(1)
        binding.pnlPriceMin.setImeOptions(EditorInfo.IME_ACTION_NEXT)

        binding.pnlPriceMax.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.pnlPriceMax.setMaxLength(10)
        binding.pnlPriceMax.setMaxLines(1)
        binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)

        // This key labels the order panel's value inside the panel component.
        binding.pnlOrder.key = "order"

        // Kept so reset can restore the newest order, and an unset panel still sends its key.
        mNewestOrder = StringValue("newest", getString(R.string.listing_order_newest))
        val orders = mutableListOf<StringValue>(
            mNewestOrder!!,
            StringValue("cheapest", getString(R.string.listing_order_cheapest)),
            StringValue("expensive", getString(R.string.listing_order_expensive)),
            StringValue("relevant", getString(R.string.listing_order_relevant)),
        )
        // The dialog lists the four orders in a fixed sequence, and the tapped position indexes
        // the same list. For example, position 1 sets "cheapest".
        binding.pnlOrder.setActionListener {
            AlertDialogFactory.createListDialog(
                this,
                getString(R.string.filter_order),
                orders
            ) { _, position ->
                binding.pnlOrder.setValue(orders[position])
                requestAdsCount()
            }
        }
        binding.pnlOrder.setRequired(true)

        // The city panel's action listener is only installed here, after the settings arrive,
        // because handleCityClick needs them to choose which location screen to open. Errors are
        // only logged, and in that case no action listener is set by this code.
        disposeOnDestroy(
            settingsInteractor.settings().subscribeBy(onError = { Timber.e(it) }) { setting ->
                binding.pnlSelectCity.setActionListener {
                    handleCityClick(setting)
                }
            }
        )
        // The location panel stays hidden unless the caller explicitly passes true.
        val shouldShowLocationFilter = intent.getBooleanExtra(
            EXTRA_SHOULD_SHOW_LOCATION_FILTER,
            false
        )

        binding.pnlSelectCity.visibility = if (shouldShowLocationFilter) View.VISIBLE else View.GONE
        binding.pnlSelectCity.setHint(resources.getString(
            R.string.all_country,
            resources.getString(R.string.country)
        ))

        // Clearing the location drops every geo setting from the builder and the district map,
        // then recounts.
        binding.pnlSelectCity.setOnClearActionListener {
            clearGeoLevels()
            requestAdsCount()
        }

        // On apply, the chosen location state is saved to preferences before the result is built.
        // Cities from the builder are written to AppSettings only when no city-district selection
        // exists. The rebuilt filter then goes back to the caller with RESULT_OK.
        binding.applyFilter.setSingleOnClickListener {
            eventTracker.logEvent(
                Event.ListingsFilter,
                AnalyticsType.DEFAULT
            )
            prefManager.setSelectedCity(citiesWithDistricts)
            prefManager.setLocationArea(filterBuilder.location)
            prefManager.setMapPolygon(filterBuilder.mMapPolygon)
            if (citiesWithDistricts.isEmpty && !filterBuilder.mCities.isNullOrEmpty()) {
                AppSettings.setCities(filterBuilder.mCities)
            }

            val data = Intent()
            data.putExtra(EXTRA_AD_FILTER, buildFilter())
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        // initData fills the fields before addTextWatchers runs, so the pre-filled text does not
        // trigger a count per field. The single requestAdsCount below then counts once for the
        // restored state.
        initData(orders)
        addTextWatchers()

        binding.cbExchange.setOnCheckedChangeListener { _, _ ->
            requestAdsCount()
        }
        requestAdsCount()

        // Runs on every category emission. The price hints switch between salary, fee and price
        // wording by rubric. Job categories hide and uncheck the exchange checkbox; unchecking a
        // checked box fires its listener and triggers another count.
        viewModel.category.observe(this) { category ->
            binding.pnlSelectCategory.setValue(category)
            category?.let {
                when {
                    category.isJobRubric -> {
                        binding.pnlPriceMin.setHint(getString(R.string.salaryMin))
                        binding.pnlPriceMax.setHint(getString(R.string.salaryMax))
                    }
                    category.isServiceRubric -> {
                        binding.pnlPriceMin.setHint(getString(R.string.feeMin))
                        binding.pnlPriceMax.setHint(getString(R.string.feeMax))
                    }
                    else -> {
                        binding.pnlPriceMin.setHint(getString(R.string.priceMin))
                        binding.pnlPriceMax.setHint(getString(R.string.priceMax))
                    }
                }
            }
            if (category?.isJobRubric == true) {
                binding.cbExchange.visibility = View.GONE
                binding.cbExchange.isChecked = false
            } else binding.cbExchange.visibility = View.VISIBLE
        }
    }

    /**
     * Logs the tap with the current category (the default when unset). If the settings define
     * location radiuses, it opens FilterLocationActivity with the full current filter. Otherwise
     * it opens LocationFilterActivity with only the builder's location table. Each path has its
     * own result launcher.
     */
    private fun handleCityClick(settings: ApiSetting) {
        eventTracker.logEvent(
            Event.MapFilterClick(adCategory = viewModel.categoryId.value.orDefault()),
            AnalyticsType.ANALYTICS3
        )
        if (settings.locationSettings?.radiuses != null) {
            val intent = Intent(this, FilterLocationActivity::class.java)
                .putExtra("filter", buildFilter())
            locationAreaLauncher.launch(intent)
        } else {
            val filter = filterBuilder.locationFilter
            locationFilterLauncher.launch(LocationFilterActivity.getStartIntent(this, filter))
        }
    }

    /**
     * Cancels a pending count when the screen stops; the next change or reset starts a new one.
     */
    override fun onStop() {
        super.onStop()
        countDisposible?.dispose()
    }

    /**
     * Up navigation returns RESULT_CANCELED, so the caller gets no filter. Reset clears the screen
     * but keeps it open.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
                true
            }
            R.id.action_reset -> {
                resetFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filters, menu)
        return true
    }

    /**
     * Writes the current widget values into the shared builder and builds from it. categoryId must
     * be non-null. A blank search becomes null. Prices go through parseToPrice. An unset order
     * panel falls back to "newest", and attribute values come from mQueryMultiMap. Because
     * filterBuilder is shared and persistent, each call also leaves these values in it.
     */
    private fun buildFilter(): AdFilter {
        return filterBuilder.withCategory(viewModel.categoryId.value!!)
            .withSearchString(
                if (binding.pnlSearch.value?.isNotEmpty() == true)
                    binding.pnlSearch.value
                else
                    null
            )
            .withMinPrice(binding.pnlPriceMin.value.parseToPrice())
            .withMaxPrice(binding.pnlPriceMax.value.parseToPrice())
            .withOnlyExchange(binding.cbExchange.isChecked)
            .withOrder(
                if (binding.pnlOrder.getValue() != null)
                    (binding.pnlOrder.getValue() as StringValue).key
                else
                    mNewestOrder!!.key
            )
            .withQueryParams(mQueryMultiMap)
            .build()
    }

    /**
     * Cancels any pending count and zeroes adsCount, then loads the current category. If the
     * category exists and does not offer a map view, the builder's coordinate is cleared before
     * counting. If the category lookup completes empty, for example with no category, the count
     * still runs. On a lookup error, only the HTTP error handler runs and no count is made.
     */
    fun requestAdsCount() {
        countDisposible?.dispose()
        adsCount = 0

        disposeOnDestroy(
            categoryInteractor.getCategory(viewModel.categoryId.value!!)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        ErrorHandling.handleHttpError(it)
                    },
                    onSuccess = { category ->
                        if (!category.availableViewTypes.contains(ViewType.MAP)) {
                            filterBuilder.withCoordinate(null)
                        }
                        requestAdvertCount()
                    },
                    onComplete = {
                        requestAdvertCount()
                    }
                )
        )
    }

    /**
     * The filter is built when this is called, so the count reflects the state at that moment. The
     * subscription is kept in countDisposible for cancelling and also passed to disposeOnDestroy.
     * The label uses the plural resource with the count as both quantity and argument.
     */
    private fun requestAdvertCount() {
        countDisposible = adsInteractor.advertCount(buildFilter())
            .subscribeBy(
                onError = {
                    ErrorHandling.handleHttpError(it)
                },
                onSuccess = { count ->
                    adsCount = count
                    val quantity: String =
                        resources.getQuantityString(R.plurals.adsCount, adsCount, adsCount)
                    binding.adsCount.text = quantity
                }
            ).apply {
                disposeOnDestroy(this)
            }
    }

    private fun clearAttrs() {
        // Also drops the removed fields' values and resets the builder's query params.
        mQueryMultiMap.clear()
        filterBuilder.withQueryParams(HashMultimap.create())
        binding.attrsContainer.removeAllViews()
        // With no attribute inputs left, the maximum price field is the last input, so its
        // keyboard action becomes Done.
        binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * For -1 (no category), it only restores the no-attribute layout. Otherwise it loads the
     * attributes off the main thread. A load error is turned into an empty list, so the screen
     * shows no attribute fields instead of failing. Results are appended to
     * adAttributeDescriptions and then inflated on the UI thread.
     */
    private fun loadAttributesViews() {
        val categoryId = viewModel.categoryId.value!!
        if (categoryId == -1) {
            binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)
            binding.cbExchange.visibility = View.VISIBLE
            return
        }
        disposeOnDestroy(
            categoryInteractor.getAttributes(categoryId)
                .onErrorResumeNext(Single.just(emptyList()))
                .toMaybe()
                .doOnSubscribe { adAttributeDescriptions.clear() }
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { setAttributeDefaultBehavior() },
                    onComplete = { setAttributeDefaultBehavior() },
                    onSuccess = {
                        adAttributeDescriptions.addAll(it)
                        inflateAttributesViews()
                    }
                )
        )
    }

    /**
     * Resets the category panel to an empty CategoryValue with id -1 and shows the exchange
     * checkbox.
     */
    private fun setAttributeDefaultBehavior() {
        binding.pnlSelectCategory.setValue(CategoryValue(-1, null))
        binding.cbExchange.visibility = View.VISIBLE
    }

    /**
     * Without the filter extra, the screen closes at once. Otherwise the builder takes the whole
     * filter first, and the search, prices and exchange flag are copied into the widgets. A real
     * category is pushed to the view model, and its stored query params are copied before
     * loadAttributesViews runs, so the new attribute widgets can restore their values from
     * mQueryMultiMap.
     */
    private fun initData(aOrders: List<StringValue>) {
        if (intent.hasExtra(EXTRA_AD_FILTER)) {
            val filter: AdFilter? = intent.getParcelableExtra(EXTRA_AD_FILTER)
            filterBuilder.withFilter(filter)
            binding.pnlSearch.value = filter!!.searchString
            initPrice(filter.minPrice, binding.pnlPriceMin)
            initPrice(filter.maxPrice, binding.pnlPriceMax)
            val onlyExchange = filter.isOnlyExchange
            binding.cbExchange.isChecked = onlyExchange

            val category = filter.category
            if (category != -1) {
                viewModel.categoryId.value = category
                mQueryMultiMap.putAll(filter.queryParams)
                loadAttributesViews()
            }

            // A filter that arrives with a category locks the category selector; it only stays
            // enabled when the category is -1.
            binding.pnlSelectCategory.isEnabled = category == -1
            // An order key that matches none of the four orders leaves the panel unset, and
            // buildFilter then sends "newest".
            aOrders.find { it.key == filter.order }?.let {
                binding.pnlOrder.setValue(it)
            }
            prepareCity(filter)
        } else {
            finish()
        }
    }

    /**
     * Puts every field back to its empty default and the order to newest, clears geo data,
     * attributes and district selection, re-enables the category selector, and finally recounts
     * once with the cleared state.
     */
    private fun resetFilter() {
        binding.pnlSearch.value = null
        binding.pnlPriceMin.value = null
        binding.pnlPriceMax.value = null
        binding.pnlSelectCategory.clearValue()
        binding.cbExchange.isChecked = false
        clearGeoLevels()
        viewModel.categoryId.value = -1
        binding.pnlSelectCategory.setEnabled(true)
        filterBuilder.withCoordinate(null)
        binding.pnlOrder.setValue(mNewestOrder!!)
        clearAttrs()
        citiesWithDistricts.clear()
        requestAdsCount()
    }

    /**
     * Builds a vertical block whose first child is a TextView with the attribute's verbose name.
     * The title has a start margin and a bottom gap from dimension resources. Callers add the
     * actual input row below it.
     */
    private fun createLinearLayoutWithTitle(aAdAttributeDescription: AdAttributeDescription): LinearLayout {
        val llWithTitle = LinearLayout(this, null)
        llWithTitle.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llWithTitle.orientation = LinearLayout.VERTICAL
        val textView = TextView(this)
        textView.text = aAdAttributeDescription.verboseName
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.margin_for_title),
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.size_1x)
        )
        llWithTitle.addView(textView, params)
        return llWithTitle
    }

    /**
     * Adds the lower-bound picker for an options-range attribute, keyed by minName with the
     * minimum choices.
     */
    private fun addMin(
        aAdAttributeDescription: AdAttributeDescription,
        aLl: LinearLayout,
        aParams: LinearLayout.LayoutParams
    ) {
        val componentView = initPicker(
            aAdAttributeDescription,
            aAdAttributeDescription.minName,
            getString(R.string.from),
            aAdAttributeDescription.minFilterChoices
        )
        aLl.addView(componentView, aParams)
    }

    /**
     * Builds a picker whose values come from Views.getAvailableValues with the given choices and a
     * placeholder shown as the "any value" text. Clearing selects the first entry. A stored query
     * value for aKey is restored through Views.getAvailableValuesByKey; otherwise the first entry
     * is shown.
     */
    private fun initPicker(
        aAdAttributeDescription: AdAttributeDescription,
        aKey: String,
        aHint: String,
        aMinFilterChoices: Map<String, String>
    ): PickerComponent<StringValue> {
        val llInterval = PickerComponent<StringValue>(this, null)
        val verboseName = aAdAttributeDescription.verboseName
        llInterval.setHint(aHint)
        llInterval.key = aKey
        llInterval.setStatusViewEnabled(false)
        val placeHolder = StringValue.PLACE_HOLDER_VALUE
        placeHolder.value = getString(R.string.choice_any_value)
        val values = Views.getAvailableValues(aAdAttributeDescription, aMinFilterChoices, true, placeHolder)
        llInterval.setActionListener {
            AlertDialogFactory.createListDialog(this, verboseName, values) { _, position ->
                llInterval.setValue(values[position])
            }
        }
        llInterval.setOnClearActionListener { llInterval.setValue(values[0]) }
        if (mQueryMultiMap.containsKey(aKey)) {
            val ids = mQueryMultiMap[aKey]
            llInterval.setValue(Views.getAvailableValuesByKey(aAdAttributeDescription, ids.first()))
        } else {
            llInterval.setValue(values[0])
        }
        // Attached after the initial setValue above. A selection whose key is "-" removes the key
        // from the query map. Any other selection replaces the stored value with that key, so the
        // map never holds two values for one picker. A null selection stores an empty string.
        llInterval.setValueListener {
            if ("-" == it?.key) {
                mQueryMultiMap.removeAll(aKey)
            } else {
                mQueryMultiMap.removeAll(aKey)
                mQueryMultiMap.put(aKey, it?.key.orEmpty())
            }
            requestAdsCount()
        }
        return llInterval
    }

    /**
     * Adds the upper-bound picker, keyed by maxName with the maximum choices.
     */
    private fun addMax(
        aAdAttributeDescription: AdAttributeDescription,
        aLl: LinearLayout,
        aParams: LinearLayout.LayoutParams
    ) {
        val componentView = initPicker(
            aAdAttributeDescription,
            aAdAttributeDescription.maxName,
            getString(R.string.to),
            aAdAttributeDescription.maxFilterChoices
        )
        aLl.addView(componentView, aParams)
    }

    /**
     * Walks the descriptions in load order and appends one widget group per attribute used in the
     * filter, dispatched by filterType. Attributes with a null or unlisted filter type get no
     * widget and no log entry; only those not used in the filter are logged.
     */
    private fun inflateAttributesViews() {
        for (attrDescription in adAttributeDescriptions) {
            val usedInFilter: Boolean = attrDescription.isUsedInFilter
            if (usedInFilter) {
                val filterType = attrDescription.filterType
                filterType?.let {
                    when (filterType) {
                        FilterType.INPUT -> {
                            spawnInputFieldView(attrDescription)
                        }
                        FilterType.SINGLE_CHOICE -> {
                            spawnSingleChoice(attrDescription)
                        }
                        FilterType.MULTIPLE_CHOICE -> {
                            spawnMultipleChoice(attrDescription)
                        }
                        FilterType.RANGE -> {
                            spawnIntervalView(attrDescription)
                        }
                        FilterType.OPTIONS_RANGE -> {
                            spawnIntervalChoicesView(attrDescription)
                        }
                        else -> {}
                    }
                }
            } else {
                Timber.v(
                    "Skipped attribute (not used in filter): %s (%s)",
                    attrDescription.name,
                    attrDescription.verboseName
                )
            }
        }
    }

    /**
     * Only strictly positive prices are shown; null, zero and negative prices leave the field
     * untouched. toPlainString keeps the scale and avoids exponent notation, for example 1500.00
     * shows as "1500.00" and 1E+3 shows as "1000".
     */
    private fun initPrice(aPrice: BigDecimal?, aEditText: EditTextComponent) {
        if (aPrice != null && aPrice.compareTo(BigDecimal.ZERO) > 0) {
            aEditText.value = aPrice.toPlainString()
        }
    }

    /**
     * Every edit to the search or either price field triggers a fresh count. Each call cancels the
     * previous pending count, so fast typing keeps only the last request.
     */
    private fun addTextWatchers() {
        binding.pnlPriceMax.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                requestAdsCount()
            }
        })
        binding.pnlPriceMin.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                requestAdsCount()
            }
        })
        binding.pnlSearch.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                requestAdsCount()
            }
        })
    }

    /**
     * Rebuilds the district map from the filter's cities. A city with null or empty districts maps
     * to -1, the whole city. For example, city 5 with no districts and city 7 with districts 1 and
     * 2 give {5: [-1], 7: [1, 2]}. The location panel is then refreshed from this map and the
     * builder.
     */
    private fun prepareCity(aAdFilter: AdFilter) {
        citiesWithDistricts.clear()
        for (adCity in aAdFilter.cities) {
            if (adCity.districts?.isEmpty() != false) {
                citiesWithDistricts.put(adCity.cityId, -1)
            } else {
                for (district in adCity.districts!!) {
                    citiesWithDistricts.put(adCity.cityId, district)
                }
            }
        }
        fillCityData()
    }

    /**
     * Success is ignored here; only a loading failure has a visible effect, an error dialog built
     * from the error's text.
     */
    private fun updateCities() {
        disposeOnStop(
            cityInteractor.loadCities()
                .subscribe(
                    {},
                    {
                        val message = Strings.errorText(it)
                        handleNetworkError(message)
                    }
                )
        )
    }

    /**
     * Shows a dialog with refresh and cancel buttons; the refresh handler is empty.
     */
    private fun handleNetworkError(aErrorMessage: String) {
        AlertDialogFactory.createDialog(
            this,
            getString(R.string.unable_connect_error),
            aErrorMessage,
            getString(R.string.refresh),
            { _, _ -> },
            getString(R.string.cancel),
            null,
            null
        )
    }

    /**
     * The field is keyed by the attribute name and restores the first stored value. An empty text
     * removes the key; any other text replaces the stored value. Every change recounts.
     */
    private fun spawnInputFieldView(aAdAttributeDescription: AdAttributeDescription) {
        val componentView: EditTextComponent = Views.spawnEditTextView(this, aAdAttributeDescription)
        binding.attrsContainer.addView(componentView)
        componentView.setStatusViewVisible(false)
        componentView.setClearButtonEnabled(false)
        if (mQueryMultiMap.containsKey(aAdAttributeDescription.name)) {
            val ids = mQueryMultiMap[aAdAttributeDescription.name]
            componentView.value = ids.first()
        }
        componentView.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        componentView.setAfterTextChangeListener { s ->
            if (TextUtils.isEmpty(s)) {
                mQueryMultiMap.removeAll(aAdAttributeDescription.name)
            } else {
                mQueryMultiMap.removeAll(aAdAttributeDescription.name)
                mQueryMultiMap.put(aAdAttributeDescription.name, s.toString())
            }
            requestAdsCount()
        }
    }

    /**
     * The picker uses the attribute name as key, its verbose name as hint and its plain filter
     * choices.
     */
    private fun spawnSingleChoice(aAdAttributeDescription: AdAttributeDescription) {
        val componentView = initPicker(
            aAdAttributeDescription,
            aAdAttributeDescription.name,
            aAdAttributeDescription.verboseName,
            aAdAttributeDescription.filterChoices
        )
        componentView.setStatusViewEnabled(true)
        componentView.setStatusViewVisible(false)
        binding.attrsContainer.addView(componentView)
    }

    /**
     * Lays out a titled row with two equally weighted text fields, "from" keyed by minName and
     * "to" keyed by maxName. Each field writes to mQueryMultiMap on its own.
     */
    private fun spawnIntervalView(aAdAttributeDescription: AdAttributeDescription) {
        val llWithTitle = createLinearLayoutWithTitle(aAdAttributeDescription)
        binding.attrsContainer.addView(llWithTitle)
        val llInterval = LinearLayout(this, null)
        llInterval.orientation = LinearLayout.HORIZONTAL
        val llParams2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParams2.setMargins(resources.getDimensionPixelSize(R.dimen.margin_for_title), 0, 0, 0)
        llInterval.layoutParams = llParams2
        llWithTitle.addView(llInterval)
        initTextComponent(
            aAdAttributeDescription,
            llInterval,
            aAdAttributeDescription.minName,
            getString(R.string.from)
        )
        initTextComponent(
            aAdAttributeDescription,
            llInterval,
            aAdAttributeDescription.maxName,
            getString(R.string.to)
        )
    }

    /**
     * Builds one bound field for a range attribute and adds it to the row with weight 1, so the
     * two bounds share the row width equally. Empty text removes aKey from the query map; any
     * other text replaces its value and recounts. A value already stored for aKey is filled in
     * after the listener is attached.
     */
    private fun initTextComponent(
        aAdAttributeDescription: AdAttributeDescription,
        aLl: LinearLayout,
        aKey: String,
        aHint: String
    ): EditTextComponent {
        val llParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParams.weight = 1f
        val componentView = Views.spawnEditTextView(this, aAdAttributeDescription)
        componentView.setStatusViewEnabled(false)
        componentView.setStatusViewVisible(false)
        componentView.setClearButtonEnabled(false)
        componentView.setHint(aHint)
        componentView.key = aKey
        componentView.setAfterTextChangeListener { s ->
            if (TextUtils.isEmpty(s)) {
                mQueryMultiMap.removeAll(aKey)
            } else {
                mQueryMultiMap.removeAll(aKey)
                mQueryMultiMap.put(aKey, s.toString())
            }
            requestAdsCount()
        }
        if (mQueryMultiMap.containsKey(aKey)) {
            val ids = mQueryMultiMap[aKey]
            componentView.value = ids.first()
        }
        aLl.addView(componentView, llParams)
        return componentView
    }

    /**
     * Same titled two-column layout as spawnIntervalView, but each bound is a picker fed by the
     * minimum or maximum choice map.
     */
    private fun spawnIntervalChoicesView(aAdAttributeDescription: AdAttributeDescription) {
        val llWithTitle = createLinearLayoutWithTitle(aAdAttributeDescription)
        binding.attrsContainer.addView(llWithTitle)
        val llInterval = LinearLayout(this, null)
        llInterval.orientation = LinearLayout.HORIZONTAL
        val llParams2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParams2.width = LinearLayout.LayoutParams.MATCH_PARENT
        llParams2.setMargins(resources.getDimensionPixelSize(R.dimen.margin_for_title), 0, 0, 0)
        llInterval.layoutParams = llParams2
        llWithTitle.addView(llInterval)
        val llParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParams.weight = 1f
        addMin(aAdAttributeDescription, llInterval, llParams)
        val llParams1 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParams1.weight = 1f
        addMax(aAdAttributeDescription, llInterval, llParams1)
    }

    /**
     * The component's key comes from Views.spawnMultipleChoice, not from the description here.
     * Clearing removes every stored id for that key. A new selection replaces them with the ids
     * (map keys) of the chosen values, one query entry per id.
     */
    private fun spawnMultipleChoice(aAttributeDescription: AdAttributeDescription) {
        val ad = aAttributeDescription
        val componentView = Views.spawnMultipleChoice(this, binding.attrsContainer, ad)
        componentView.setClearButtonVisible(true)
        componentView.setStatusViewVisible(false)
        val key = componentView.key
        componentView.setOnClearActionListener {
            mQueryMultiMap.removeAll(key)
            requestAdsCount()
        }
        componentView.setValueListener {
            val values = it?.value
            mQueryMultiMap.removeAll(key)
            val keys: Set<String> = values?.keys.orEmpty()
            for (value in keys) {
                mQueryMultiMap.put(key, value)
            }
            requestAdsCount()
        }
        // When ids are already stored, only those found in the attribute's filter choices are
        // shown. For example, stored ids {"2", "9"} with choices {"1": "A", "2": "B"} show only
        // "B". The unmatched "9" stays in the query map until the selection changes.
        if (mQueryMultiMap.containsKey(key)) {
            val ids: Set<String> = mQueryMultiMap[key]
            val filterChoices = ad.filterChoices
            val choice = MultiChoice()
            val value = choice.value
            value.clear()
            for (id in ids) {
                if (filterChoices.containsKey(id)) {
                    value[id] = filterChoices[id]
                }
            }
            componentView.setValue(choice)
        }
    }

    /**
     * Clears the builder's geo fields, the district selection and the panel value together, so
     * none of them is left holding a stale location.
     */
    private fun clearGeoLevels() {
        filterBuilder.clearGeo()
        citiesWithDistricts.clear()
        binding.pnlSelectCity.setValue(null)
    }

    /**
     * Picks what the location panel shows by fixed priority: a location table, then selected
     * cities with districts, then builder cities, then a radius point, then a drawn polygon, else
     * empty. The three middle cases resolve names asynchronously. The district lookup ignores
     * errors, and the other two only log them.
     */
    private fun fillCityData() {
        if (filterBuilder.locationFilter.isNotEmpty()) {
            binding.pnlSelectCity.setValue(FilterDistinct().apply {
                locationFilter = filterBuilder.locationFilter
            })
        } else if (!citiesWithDistricts.isEmpty) {
            val asMap = citiesWithDistricts.asMap()
            disposeOnStop(
                cityInteractor.getCitiesWithDistricts(asMap)
                    .subscribeBy(
                        onError = {},
                        onSuccess = { cities ->
                            binding.pnlSelectCity.setValue(FilterCity().apply {
                                this.cities = cities
                            })
                        }
                    )
            )
        } else if (!filterBuilder.mCities.isNullOrEmpty()) {
            disposeOnStop(cityInteractor.getCitiesByIds(ArrayList(filterBuilder.mCities.map { it.cityId }))
                .subscribeBy(onError = { Timber.e(it) }, onSuccess = { cities ->
                    binding.pnlSelectCity.setValue(FilterDistinct().apply {
                        this.city = cities.toMutableList()
                    })
                })
            )
        } else if (filterBuilder.location != null) {
            val location = filterBuilder.location!!
            disposeOnStop(
                cityInteractor.geoPointName(location.toLatLng())
                    .subscribeBy(onError = { Timber.e(it) }, onSuccess = { geoCoordinates ->
                        binding.pnlSelectCity.setValue(FilterArea().apply {
                            // Names of all geo points at the location are joined with the default
                            // separator. If none come back, the custom location label is used
                            // instead.
                            var locationName = geoCoordinates.joinToString { it.name }
                            if (locationName.isEmpty())
                                locationName = getString(R.string.custom_location)
                            this.locationName = locationName
                            radius = location.radius
                        })
                    })
            )
        } else if (filterBuilder.mMapPolygon != null) {
            binding.pnlSelectCity.setValue(FilterArea().apply {
                locationName = getString(R.string.filter_location_drawn_area)
                polygon = true
            })
        } else {
            binding.pnlSelectCity.clearValue()
        }
    }

    /**
     * Registered when the activity is constructed, which registerForActivityResult requires before
     * the activity reaches STARTED. A result with a real id rebuilds the attribute fields for that
     * category. A result of -1 clears the category, unchecks and shows the exchange checkbox, and
     * drops attributes. A cancelled result or missing data changes nothing; otherwise the screen
     * recounts.
     */
    private val requestCategoryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                viewModel.categoryId.value = data.getIntExtra("id", -1)
                if (viewModel.categoryId.value != -1) {
                    clearAttrs()
                    loadAttributesViews()
                } else {
                    binding.pnlSelectCategory.clearValue()
                    binding.cbExchange.isChecked = false
                    binding.cbExchange.visibility = View.VISIBLE
                    clearAttrs()
                }
                requestAdsCount()
            }
        }
    }

    /**
     * Copies only the location, polygon and cities from the returned filter; null cities become an
     * empty list. The panel refresh and recount run on any OK result, even one with no filter
     * extra.
     */
    private val locationAreaLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<AdFilter>("filter")?.let {
                filterBuilder.withLocation(it.location)
                filterBuilder.withMapPolygon(it.mapPolygon)
                filterBuilder.withCities(it.cities ?: listOf())
            }
            fillCityData()
            requestAdsCount()
        }
    }

    /**
     * The table is read under its class name as the extra key. requireNotNull throws if an OK
     * result carries data without that table.
     */
    private val locationFilterLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val filterTable = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra(LocationFilterTable::class.java.name, LocationFilterTable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<LocationFilterTable>(LocationFilterTable::class.java.name)
                }
                filterBuilder
                    .withLocationFilter(requireNotNull(filterTable))
                fillCityData()
                requestAdsCount()
            }
        }
    }

    companion object {
        private const val EXTRA_AD_FILTER = "net.syverix.jacars.EXTRA_AD_FILTER"

        private const val EXTRA_SHOULD_SHOW_LOCATION_FILTER =
            "net.syverix.jacars.EXTRA_SHOULD_SHOW_LOCATION_FILTER"

        /**
         * This activity supports filter settings selecting. Bring a [AdFilter] with you in extra
         * with key [EXTRA_AD_FILTER]
         * and it will be fulfilled by fields with whom you choosed before.
         * You can show location filter if shoulShowLocationFilter's true.
         * When the new filters toggle is on, the intent opens the redesigned filters screen instead.
         *
         *
         * You have to use startActivityForResult method to run the Activity
         *
         * @param aContext from what you call the filter activity
         * @param aAdFilter filter parameters
         * @param shoulShowLocationFilter determines whether to show the location filter widget
         * @param featureToggleProvider source of the new filters toggle
         * @return Intent to run the activity
         */
        @JvmStatic
        fun getStartIntent(
            aContext: Context,
            aAdFilter: AdFilter,
            shoulShowLocationFilter: Boolean,
            featureToggleProvider: FeatureToggleProvider
        ): Intent {
            // The toggle value falls back to the old-design type string when it is not set, so the
            // legacy screen is the default.
            val newFilterActive: String = featureToggleProvider
                .getStringValue(
                    FeatureToggle.PostHog.NewFilters,
                    FiltersConfigType.OLD_DESIGN.type
                )
            val currentType: FiltersConfigType = FiltersConfigType.getType(newFilterActive)
            // The redesigned screen gets only the filter; the location-filter flag is dropped on
            // that path.
            return if (currentType.isNewDesign) {
                getStartIntentRedesign(aContext, aAdFilter)
            } else {
                getStartIntentLegacy(
                    aContext = aContext,
                    aAdFilter = aAdFilter,
                    shoulShowLocationFilter = shoulShowLocationFilter,
                )
            }
        }

        @JvmStatic
        fun getStartIntentLegacy(
            aContext: Context,
            aAdFilter: AdFilter,
            shoulShowLocationFilter: Boolean,
        ): Intent {
            // The legacy screen needs both extras; the AdFilter is mandatory, because the view
            // model factory throws without it.
            return Intent(aContext, FiltersActivityV1::class.java)
                .putExtra(EXTRA_AD_FILTER, aAdFilter)
                .putExtra(EXTRA_SHOULD_SHOW_LOCATION_FILTER, shoulShowLocationFilter)
        }

        @JvmStatic
        fun getStartIntentRedesign(
            aContext: Context,
            aAdFilter: AdFilter,
        ): Intent {
            // Intent creation for the redesign is delegated entirely to
            // FiltersActivity.createIntent.
            return FiltersActivity.createIntent(aContext, aAdFilter)
        }
    }
}
