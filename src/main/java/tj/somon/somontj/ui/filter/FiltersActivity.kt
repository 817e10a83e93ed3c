/*
 * Lets the user edit an advert filter: search text, price range, sort order, exchange-only flag,
 * category with its own attribute fields, and location. initData seeds the shared AdFilter.Builder
 * and the widgets from the incoming filter. The widgets and mQueryMultiMap then hold the edits,
 * and buildFilter writes them back into the builder whenever a filter is needed. Every edit calls
 * requestAdsCount, which checks the category and then shows how many adverts match the current
 * filter. Picking a category clears and rebuilds the attribute views, and location results come
 * back through one of two launchers and are shown by fillCityData.
 */
package tj.somon.somontj.ui.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.common.collect.HashMultimap
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.math.BigDecimal
import javax.inject.Inject
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Application
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.ActivityFiltersBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.parseToPrice
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.model.advert.CategoryValue
import tj.somon.somontj.model.advert.MultiChoice
import tj.somon.somontj.model.advert.StringValue
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.interactor.ads.AdsInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import com.syverix.models.domain.FilterType
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.realm.States
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.city.ChoosePlaceActivity
import tj.somon.somontj.ui.listing.AdListMVP
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.BaseEditComponent2
import tj.somon.somontj.view.EditTextComponent
import tj.somon.somontj.view.PickerComponent
import tj.somon.somontj.view.text.SimpleTextWatcher

/**
 * Edits the AdFilter passed under "net.syverix.jacars.EXTRA_AD_FILTER". It returns RESULT_OK with
 * the rebuilt filter under the same key, or RESULT_CANCELED on Up. Every edit re-requests the
 * matching advert count.
 */
class FiltersActivity : BaseActivity() {

    /**
     * Inflated in onCreate; because it is lateinit, touching it before onCreate throws.
     */
    lateinit var binding: ActivityFiltersBinding

    /**
     * This and the other injected fields are filled by appComponent.inject in onCreate, so they
     * are usable only after that call.
     */
    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var categoryInteractor: CategoryInteractor

    @Inject
    lateinit var adsInteractor: AdsInteractor

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Holds the pending advertCount request so that a newer request or onStop can dispose it; the
     * category lookup in requestAdsCount is not tracked here.
     */
    private var countDisposible: Disposable? = null

    /**
     * Created in onCreate; resetFilter uses it with !! to restore the default order.
     */
    private var mNewestOrder: StringValue? = null
    /**
     * Last shown count, set back to 0 each time a new count is requested.
     */
    private var adsCount = 0

    /**
     * Attribute descriptions of the current category; each load clears this list on subscribe and
     * refills it on success.
     */
    private val adAttributeDescriptions: MutableList<AdAttributeDescription> = mutableListOf()
    /**
     * Attribute parameters keyed by attribute name, or by minName and maxName for ranges; a
     * multimap lets one key hold several values for multiple-choice attributes, and buildFilter
     * passes it to the builder.
     */
    private val mQueryMultiMap = HashMultimap.create<String, String>()
    /**
     * -1 means no category is selected.
     */
    private var mCategoryId = -1
    /**
     * Keeps location, cities and coordinate across edits; buildFilter overwrites the remaining
     * fields from the widgets on every call.
     */
    private val filterBuilder = AdFilter.Builder()
    /**
     * City id mapped to its selected district ids; a city picked without districts is stored with
     * the district -1 (see prepareCity).
     */
    private var citiesWithDistricts: HashMultimap<Int, Int> = HashMultimap.create()

    /**
     * Result of FilterLocationActivity: copies the location and cities from the returned filter.
     * The panel refresh and recount run on RESULT_OK even when the extra is absent.
     */
    private val locationAreaLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.getParcelableExtra<AdFilter>("filter")?.let {
                filterBuilder.withLocation(it.getLocation())
                // Null cities become an empty list, so the builder never receives null here.
                filterBuilder.withCities(it.cities ?: listOf())
            }
            fillCityData()
            requestAdsCount()

        }
    }

    /**
     * Result of SelectCategoryActivity. A missing "id" reads as -1 and is handled like a cleared
     * category.
     */
    private val requestCategoryLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            it.data?.let { data ->
                mCategoryId = data.getIntExtra("id", -1)
                if (mCategoryId != -1) {
                    // Clearing first drops the previous category's views and parameters, so they
                    // cannot leak into the new category's filter.
                    clearAttrs()
                    loadAttributesViews()
                } else {
                    mCategoryId = -1
                    binding.pnlSelectCategory.clearValue()
                    // Unchecked and shown again, because a job-rubric category may have hidden it.
                    binding.cbExchange.isChecked = false
                    binding.cbExchange.visibility = View.VISIBLE
                    clearAttrs()
                }
                requestAdsCount()
            }
        }
    }

    /**
     * City and district picker result; the !! throws if a RESULT_OK arrives without data, and the
     * extra is cast to the map type without a check.
     */
    private val requestSelectCityLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            citiesWithDistricts =
                it.data!!.getSerializableExtra("result.selected.places") as HashMultimap<Int, Int>
            // The builder's city list is derived from the new map, so both always describe the
            // same selection after this point.
            filterBuilder.withCities(States.getCities(citiesWithDistricts))
            fillCityData()
            requestAdsCount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Application.getInstance().componentHolder.appComponent.inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Opens the category picker; its result is handled by requestCategoryLauncher.
        binding.pnlSelectCategory.setActionListener {
            requestCategoryLauncher.launch(
                SelectCategoryActivity.getStartIntent(
                    this,
                    false,
                    true
                )
            )
        }

        // Unlike a -1 result from the picker, clearing here leaves the exchange checkbox checked
        // if it was checked.
        binding.pnlSelectCategory.setOnClearActionListener {
            mCategoryId = -1
            binding.cbExchange.visibility = View.VISIBLE
            clearAttrs()
            requestAdsCount()
        }

        // Loads the city list; only failures are acted on, by showing an error dialog.
        updateCities()

        binding.pnlSearch.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.pnlSearch.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        binding.pnlSearch.setMaxLines(1)

        // Digits only, at most 10 characters; buildFilter turns the text into a price with
        // parseToPrice.
        binding.pnlPriceMin.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.pnlPriceMin.setMaxLength(10)
        binding.pnlPriceMin.setMaxLines(1)
        binding.pnlPriceMin.setImeOptions(EditorInfo.IME_ACTION_NEXT)

        binding.pnlPriceMax.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.pnlPriceMax.setMaxLength(10)
        binding.pnlPriceMax.setMaxLines(1)
        binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)

        binding.pnlOrder.setKey("order")
        // These keys are what buildFilter sends as the order; the labels come from resources.
        mNewestOrder = StringValue("newest", getString(R.string.listing_order_newest))
        val orderList = mutableListOf(
            mNewestOrder!!,
            StringValue("cheapest", getString(R.string.listing_order_cheapest)),
            StringValue("expensive", getString(R.string.listing_order_expensive)),
            StringValue("relevant", getString(R.string.listing_order_relevant))
        )
        // Picking an entry shows it in the order panel and recounts.
        val orderListener = BaseEditComponent2.OnActionListener {
            AlertDialogFactory.createListDialog(
                this,
                getString(R.string.filter_order),
                orderList
            ) { dialog, index ->
                val item = orderList[index]
                binding.pnlOrder.setValue(item)
                requestAdsCount()
            }
        }
        binding.pnlOrder.setActionListener(orderListener)
        binding.pnlOrder.setRequired(true)

        // The city panel gets its click action only after settings arrive; until then, or if
        // settings fail (the error is only logged), tapping it does nothing here.
        disposeOnDestroy(
            settingsInteractor.settings().subscribeBy(onError = { Timber.e(it) }) { settings ->
                binding.pnlSelectCity.setActionListener {
                    handleCityClick(settings)
                }
            }
        )

        // Clears every level of location choice and recounts.
        binding.pnlSelectCity.setOnClearActionListener {
            clearGeoLevels()
            requestAdsCount()
        }

        // Saves the location choice to AppSettings before returning, then hands back the built
        // filter.
        binding.applyFilter.setSingleOnClickListener {
            eventTracker.logEvent(Event.ListingsFilter)
            AppSettings.setSelectedCity(citiesWithDistricts)
            AppSettings.setLocationArea(filterBuilder.location)

            // The city list is saved separately only when no city/district map exists, for example
            // after the area picker, which sets cities without touching the map.
            if (citiesWithDistricts.isEmpty() && !filterBuilder.mCities.isNullOrEmpty()) {
                AppSettings.setCities(filterBuilder.mCities)
            }
            // Same key that initData reads and getStartIntent writes.
            setResult(Activity.RESULT_OK, Intent().putExtra("net.syverix.jacars.EXTRA_AD_FILTER", buildFilter()))
            finish()
        }

        // Runs after the listeners are set, so the city and order panels can take values, but
        // before the text watchers are added.
        initData(orderList)

        // Watchers are added after initData, so filling fields from the incoming filter does not
        // fire a count per field.
        addTextWatchers()

        binding.cbExchange.setOnCheckedChangeListener { _, _ -> requestAdsCount() }

        // One initial count for the filter as loaded.
        requestAdsCount()
    }

    // Area picker when the server provides radiuses, the city/district picker otherwise
    private fun handleCityClick(setting: ApiSetting) {
        if (setting.locationSettings?.radiuses != null) {
            // The current filter is passed so the area picker starts from what is already set.
            locationAreaLauncher.launch(
                Intent(this, FilterLocationActivity::class.java)
                    .putExtra("filter", buildFilter())
            )
        } else {
            // The current city/district map is passed so the picker opens with the existing
            // selection.
            requestSelectCityLauncher.launch(
                ChoosePlaceActivity.getStartIntent(
                    this,
                    true,
                    true,
                    BuildConfig.FILTER_SECOND_GEO_LEVEL,
                    BuildConfig.FILTER_SECOND_GEO_LEVEL,
                    BuildConfig.MULTI_SELECT_FILTER,
                    BuildConfig.MULTI_SELECT_FILTER,
                    false,
                    citiesWithDistricts,
                    true,
                    false
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the final count stage is disposed here; a pending category lookup is not.
        countDisposible?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up leaves without a filter, so the caller keeps its old one.
                setResult(Activity.RESULT_CANCELED)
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
     * Writes the widget values into the shared builder and builds from it. Order falls back to
     * "newest" when the panel is empty, empty search text becomes null, and business type is
     * always ALL. Because the builder is shared, every call, including those made for counts, also
     * updates builder state.
     */
    private fun buildFilter(): AdFilter {
        val selectedOrder: String = if (binding.pnlOrder.getValue() != null) {
            (binding.pnlOrder.getValue() as StringValue).key
        } else {
            "newest"
        }
        return filterBuilder
            .withCategory(mCategoryId)
            .withSearchString(if (binding.pnlSearch.value?.isNotEmpty() == true) binding.pnlSearch.value else null)
            .withMinPrice(binding.pnlPriceMin.value.parseToPrice())
            .withMaxPrice(binding.pnlPriceMax.value.parseToPrice())
            .withOnlyExchange(binding.cbExchange.isChecked)
            .withBusinessType(AdListMVP.BusinessType.ALL)
            .withOrder(selectedOrder)
            .withQueryParams(mQueryMultiMap)
            .build()
    }

    /**
     * OPTIONS_RANGE attribute: a title block, then an indented horizontal row holding two
     * equal-weight pickers, min first and then max.
     */
    private fun spawnIntervalChoicesView(description: AdAttributeDescription) {
        val title = createLinearLayoutWithTitle(description)
        binding.attrsContainer.addView(title)
        val inner = LinearLayout(this, null)
        title.addView(inner)
        inner.orientation = LinearLayout.HORIZONTAL
        val intervalLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        intervalLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        intervalLayoutParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.margin_for_title),
            0,
            0,
            0
        )
        inner.layoutParams = intervalLayoutParams
        val innerLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        innerLayoutParams.weight = 1F
        addMin(description, inner, innerLayoutParams)
        val maxParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        maxParams.weight = 1F
        addMax(description, inner, maxParams)
    }

    /**
     * Disposes the previous count, then looks up the category on the io scheduler. If the category
     * has no MAP view type, the coordinate is dropped before counting: a category offering only a
     * list view gets counted with no coordinate. An empty lookup still counts with the filter
     * unchanged, while a lookup error is only logged and the shown count stays as it was.
     */
    fun requestAdsCount() {

        // Keeps an older count response from overwriting the label after a newer edit.
        countDisposible?.dispose()

        adsCount = 0

        disposeOnDestroy(
            categoryInteractor.getCategory(mCategoryId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onError = { Timber.e(it) },
                    onComplete = { requestAdvertCount() },
                    onSuccess = {
                        if (!it.availableViewTypes
                                .contains(ViewType.MAP)
                        ) filterBuilder.withCoordinate(null)
                        requestAdvertCount()
                    })
        )
    }

    /**
     * Counts adverts for the filter as built right now and shows the number with a plural
     * resource; for example, 5 picks the plural form for 5 and passes 5 as the format argument.
     */
    private fun requestAdvertCount() {

        countDisposible =
            adsInteractor.advertCount(
                buildFilter()
            )
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = {
                        adsCount = it
                        binding.adsCount.text = resources.getQuantityString(
                            R.plurals.adsCount,
                            adsCount,
                            adsCount
                        )
                    })

        // Also tied to destroy, so a request still pending when the screen is torn down is
        // disposed.
        countDisposible?.let { disposeOnDestroy(it) }
    }

    /**
     * Parameters are cleared both locally and in the builder, because the builder keeps the last
     * map it received until buildFilter runs again.
     */
    private fun clearAttrs() {
        mQueryMultiMap.clear()
        filterBuilder.withQueryParams(HashMultimap.create())
        binding.attrsContainer.removeAllViews()
        // With no attribute fields below it, the max-price field is the last input, so its
        // keyboard shows Done.
        binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * With no category, it restores the defaults and returns. Otherwise it zips the category with
     * its attribute descriptions on the computation scheduler and handles the result on the UI
     * scheduler. If the category lookup is empty or fails, the category panel is reset and the
     * exchange checkbox shown.
     */
    private fun loadAttributesViews() {
        if (mCategoryId == -1) {
            binding.pnlPriceMax.setImeOptions(EditorInfo.IME_ACTION_DONE)
            binding.cbExchange.visibility = View.VISIBLE
            return
        }

        val categoryMaybe = categoryInteractor.getCategory(mCategoryId)
        val descriptionMaybe = categoryInteractor.getAttributes(mCategoryId)
            .onErrorResumeNext(Single.just(listOf()))
            .toMaybe()

        val request =
            categoryMaybe
                .zipWith(descriptionMaybe).doOnSubscribe { adAttributeDescriptions.clear() }
                .subscribeOn(schedulers.computation()).observeOn(schedulers.ui())
                .subscribeBy(onError = {
                    setAttributeDefaultBehavior()
                }, onComplete = {
                    setAttributeDefaultBehavior()
                }, onSuccess = {
                    val category = it.first
                    binding.pnlSelectCategory.setValue(CategoryValue(category.id, category.name))
                    if (category.jobRubric) {
                        with(binding.cbExchange) {
                            visibility = View.GONE
                            isChecked = false
                        }
                    } else {
                        binding.cbExchange.visibility = View.VISIBLE
                    }
                    adAttributeDescriptions.addAll(it.second)
                    inflateAttributesViews()
                })

        disposeOnDestroy(request)
    }

    /**
     * Fallback when the category cannot be loaded: the panel shows an empty category and the
     * exchange checkbox is visible.
     */
    private fun setAttributeDefaultBehavior() {
        binding.pnlSelectCategory.setValue(CategoryValue(-1, null))
        binding.cbExchange.visibility = View.VISIBLE
    }

    /**
     * Without the filter extra the screen finishes at once. Otherwise the filter is copied into
     * the builder and widgets, and its parameters are copied before loadAttributesViews so the
     * rebuilt attribute views can prefill from them.
     */
    private fun initData(orderList: List<StringValue>) {
        val intent = intent
        if (intent.hasExtra("net.syverix.jacars.EXTRA_AD_FILTER")) {
            val adFilter = intent.getParcelableExtra<AdFilter>("net.syverix.jacars.EXTRA_AD_FILTER")!!
            filterBuilder.withFilter(adFilter)

            binding.pnlSearch.setValue(adFilter.searchString)

            initPrice(adFilter.minPrice, binding.pnlPriceMin)

            initPrice(adFilter.maxPrice, binding.pnlPriceMax)

            binding.cbExchange.isChecked = adFilter.isOnlyExchange

            val categoryId = adFilter.category
            if (categoryId != -1) {
                mCategoryId = categoryId
                mQueryMultiMap.putAll(adFilter.queryParams)
                loadAttributesViews()
            }

            // The category can be changed here only if the incoming filter had none; resetFilter
            // enables it again.
            binding.pnlSelectCategory.isEnabled = categoryId == -1
            val stringValue: StringValue? =
                orderList.firstOrNull { stringValue -> stringValue.key == adFilter.order }
            stringValue?.let {
                binding.pnlOrder.setValue(it)
            }
            prepareCity(adFilter)
        } else {
            finish()
        }
    }

    /**
     * Returns every widget and state field to its default and restores the "newest" order.
     * Resetting the text fields fires their watchers and count requests; each new count disposes
     * the one before it, and the final call counts the fully reset filter.
     */
    private fun resetFilter() {
        binding.pnlSearch.setValue(null)
        binding.pnlPriceMin.setValue(null)
        binding.pnlPriceMax.setValue(null)
        binding.pnlSelectCategory.clearValue()
        binding.cbExchange.isChecked = false
        clearGeoLevels()
        mCategoryId = -1
        binding.pnlSelectCategory.isEnabled = true
        filterBuilder.withCoordinate(null)
        mQueryMultiMap.clear()
        binding.pnlOrder.setValue(mNewestOrder!!)
        clearAttrs()
        citiesWithDistricts.clear()
        requestAdsCount()
    }

    /**
     * Vertical block with the attribute's verboseName as a label, indented by margin_for_title
     * with a size_1x bottom margin; callers add it to the container and put their controls inside
     * it.
     */
    private fun createLinearLayoutWithTitle(description: AdAttributeDescription): LinearLayout {
        val linearLayout = LinearLayout(
            this,
            null
        )
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.VERTICAL
        val label = TextView(this)
        label.text = description.verboseName
        val defaultParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        defaultParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.margin_for_title),
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.size_1x)
        )
        linearLayout.addView(label, defaultParams)
        return linearLayout
    }

    /**
     * Min half of an options range: a picker keyed by minName over minFilterChoices with the
     * "from" hint.
     */
    private fun addMin(
        description: AdAttributeDescription,
        inner: LinearLayout,
        innerLayoutParams: LinearLayout.LayoutParams
    ) {
        inner.addView(
            initPicker(
                description,
                description.minName,
                getString(R.string.from),
                description.minFilterChoices
            ), innerLayoutParams
        )
    }

    /**
     * Builds a picker whose list includes an any-value entry; index 0 of that list is both the
     * initial value and the value set on clear. A stored parameter, if present, is selected
     * instead. Each change keeps at most one value per name in mQueryMultiMap and recounts.
     */
    private fun initPicker(
        description: AdAttributeDescription,
        name: String,
        hint: String,
        filterChoices: Map<String, String>
    ):
        PickerComponent<*> {
        val picker = PickerComponent<StringValue>(this, null)

        val dialogTitle = description.verboseName
        picker.setHint(hint)
        picker.setKey(name)
        picker.setStatusViewEnabled(false)

        // Adding ANY VALUE option
        val anyValue = StringValue.PLACE_HOLDER_VALUE
        // Sets the label on the shared StringValue.PLACE_HOLDER_VALUE object, so every user of it
        // sees this text.
        anyValue.value = getString(R.string.choice_any_value)
        val selectableValues = Views.getAvailableValues(description, filterChoices, true, anyValue)

        val onPickerOnActionListener = BaseEditComponent2.OnActionListener {
            AlertDialogFactory.createListDialog(
                this,
                dialogTitle,
                selectableValues
            ) { dialog, index ->
                picker.setValue(selectableValues[index])
            }
        }

        picker.setActionListener(onPickerOnActionListener)
        picker.setOnClearActionListener {
            picker.setValue(selectableValues[0])
        }
        if (mQueryMultiMap.containsKey(name)) {
            // Only the first stored value is used, because this picker keeps one value per name.
            val strings = mQueryMultiMap[name]
            picker.setValue(Views.getAvailableValuesByKey(description, strings.first()))
        } else {
            picker.setValue(selectableValues[0])
        }
        // Registered after the initial value is set; a null value is ignored and a key of "-"
        // removes the parameter.
        picker.setValueListener {
            if (it == null) return@setValueListener
            if ("-" == it.key) {
                mQueryMultiMap.removeAll(name)
            } else {
                mQueryMultiMap.removeAll(name)
                mQueryMultiMap.put(name, it.key)
            }
            requestAdsCount()
        }
        return picker
    }

    /**
     * Max half of an options range: a picker keyed by maxName over maxFilterChoices with the "to"
     * hint.
     */
    private fun addMax(
        description: AdAttributeDescription,
        inner: LinearLayout,
        innerLayoutParams: LinearLayout.LayoutParams
    ) {
        inner.addView(
            initPicker(
                description,
                description.maxName,
                getString(R.string.to),
                description.maxFilterChoices
            ), innerLayoutParams
        )
    }

    /**
     * Creates one view per description according to its filter type. Descriptions not used in the
     * filter are skipped, and unmatched types add nothing.
     */
    private fun inflateAttributesViews() {
        for (description in adAttributeDescriptions) {
            if (!description.isUsedInFilter) {
                Timber.v(
                    "Skipped attribute (not used in filter): %s (%s)",
                    description.name,
                    description.verboseName
                )
                continue
            }
            when (description.filterType) {
                FilterType.INPUT -> spawnInputFieldView(description)
                FilterType.SINGLE_CHOICE -> spawnSingleChoice(description)
                FilterType.MULTIPLE_CHOICE -> spawnMultipleChoice(description)
                FilterType.RANGE -> spawnIntervalView(description)
                FilterType.OPTIONS_RANGE -> spawnIntervalChoicesView(description)
                else -> {
                }
            }
        }
    }

    /**
     * Shows only prices above zero: null, 0 or a negative price leaves the field empty, while 1500
     * shows "1500".
     */
    private fun initPrice(
        price: BigDecimal?,
        editTextComponent: EditTextComponent
    ) {
        // compareTo is used rather than equals, so 0.00 also counts as zero.
        if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
            editTextComponent.setValue(price.toString())
        }
    }

    /**
     * Any change to search or price text recounts.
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
     * Rebuilds the map from the filter's cities: city 5 with no districts gives (5, -1), and city
     * 7 with districts 2 and 3 gives (7, 2) and (7, 3). The panel is then filled from that map.
     */
    private fun prepareCity(adFilter: AdFilter) {
        citiesWithDistricts.clear()
        adFilter.cities.forEach { selectedCity ->
            if (selectedCity.districts.isEmpty()) {
                citiesWithDistricts.put(selectedCity.cityId, -1)
            } else selectedCity.districts.forEach { dist ->
                citiesWithDistricts.put(selectedCity.cityId, dist)
            }
        }
        fillCityData()
    }

    /**
     * Success is ignored; a failure shows the connection-error dialog. The subscription is tied to
     * stop.
     */
    private fun updateCities() = disposeOnStop(
        cityInteractor.loadCities().subscribe(
            { },
            {
                val errorMessage = Strings.errorText(it!!)
                handleNetworkError(errorMessage)
            })
    )

    /**
     * Shows the connection-error dialog with the error text as its message.
     */
    private fun handleNetworkError(errorMessage: String) {
        AlertDialogFactory.createDialog(
            this,
            getString(R.string.unable_connect_error),
            errorMessage,
            getString(R.string.refresh),
            { _, _ -> },
            getString(R.string.cancel),
            null,
            null
        )
    }

    /**
     * INPUT attribute: one text field keyed by the attribute name and prefilled from the first
     * stored value. Empty text removes the parameter; any other text replaces it.
     */
    private fun spawnInputFieldView(description: AdAttributeDescription) {
        val inputField = Views.spawnEditTextView(this, description)
        binding.attrsContainer.addView(inputField)
        inputField.setStatusViewVisible(false)
        inputField.setClearButtonEnabled(false)
        if (mQueryMultiMap.containsKey(description.name)) {
            val strings = mQueryMultiMap[description.name]
            inputField.setValue(strings.first())
        }
        inputField.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        inputField.setAfterTextChangeListener { text ->
            if (TextUtils.isEmpty(text)) {
                mQueryMultiMap.removeAll(description.name)
            } else {
                mQueryMultiMap.removeAll(description.name)
                mQueryMultiMap.put(description.name, text.toString())
            }
            requestAdsCount()
        }
    }

    /**
     * SINGLE_CHOICE attribute: a picker keyed by the attribute name, with verboseName as its hint.
     */
    private fun spawnSingleChoice(description: AdAttributeDescription) {
        val selectionField =
            initPicker(description, description.name, description.verboseName, description.filterChoices)
        selectionField.setStatusViewEnabled(true)
        selectionField.setStatusViewVisible(false)
        binding.attrsContainer.addView(selectionField)
    }

    /**
     * RANGE attribute: a title block with an indented row of two text fields, keyed by minName and
     * maxName.
     */
    private fun spawnIntervalView(description: AdAttributeDescription) {
        val title = createLinearLayoutWithTitle(description)
        binding.attrsContainer.addView(title)
        val inner = LinearLayout(this, null)
        inner.orientation = LinearLayout.HORIZONTAL
        val intervalLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        intervalLayoutParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.margin_for_title),
            0,
            0,
            0
        )
        inner.layoutParams = intervalLayoutParams
        title.addView(inner)
        initTextComponent(description, inner, description.minName, getString(R.string.from))
        initTextComponent(description, inner, description.maxName, getString(R.string.to))
    }

    /**
     * Equal-weight text field added to the given row. Empty text removes its key, and any other
     * text replaces the single stored value. Unlike spawnInputFieldView, the listener is attached
     * before the stored value is written back.
     */
    private fun initTextComponent(
        description: AdAttributeDescription,
        inner: LinearLayout,
        key: String,
        hint: String
    ): EditTextComponent {
        val textField = Views.spawnEditTextView(this, description)
        val innerFieldLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        innerFieldLayoutParams.weight = 1F
        textField.setStatusViewEnabled(false)
        textField.setStatusViewVisible(false)
        textField.setClearButtonEnabled(false)
        textField.setHint(hint)
        textField.setKey(key)
        textField.setAfterTextChangeListener { text ->
            if (TextUtils.isEmpty(text)) {
                mQueryMultiMap.removeAll(key)
            } else {
                mQueryMultiMap.removeAll(key)
                mQueryMultiMap.put(key, text.toString())
            }
            requestAdsCount()
        }
        if (mQueryMultiMap.containsKey(key)) {
            val values = mQueryMultiMap[key]
            textField.setValue(values.first())
        }
        inner.addView(textField, innerFieldLayoutParams)
        return textField
    }

    /**
     * MULTIPLE_CHOICE attribute. A new selection replaces every value stored under the field's key
     * with the selected keys; a null selection or a clear removes them all.
     */
    private fun spawnMultipleChoice(description: AdAttributeDescription) {
        val field = Views.spawnMultipleChoice(this, binding.attrsContainer, description)
        field.setClearButtonVisible(true)
        field.setStatusViewVisible(false)
        val key = field.getKey()
        field.setOnClearActionListener {
            mQueryMultiMap.removeAll(key)
            requestAdsCount()
        }
        field.setValueListener { newValue ->
            val multiChoice = newValue?.value
            mQueryMultiMap.removeAll(
                key
            )
            multiChoice?.keys?.forEach { mQueryMultiMap.put(key, it) }
            requestAdsCount()
        }
        // Prefill keeps only stored keys that exist in filterChoices: stored {"a", "z"} with
        // choices {a: "A"} selects only a, labelled "A".
        if (mQueryMultiMap.containsKey(key)) {
            val choices = mQueryMultiMap[key]
            val opts = description.filterChoices
            val multiChoice = MultiChoice()
            val selectedOptions = multiChoice.value
            selectedOptions.clear()
            for (arg in choices) {
                if (opts.containsKey(arg)) {
                    selectedOptions[arg] = opts[arg]
                }
            }
            field.setValue(multiChoice)
        }
    }

    /**
     * Drops area, cities and districts together, so no level of the previous location choice
     * remains in the filter.
     */
    private fun clearGeoLevels() {
        filterBuilder.withLocation(null)
        filterBuilder.withCities(emptyList())
        citiesWithDistricts.clear()
        binding.pnlSelectCity.clearValue()
    }

    /**
     * Shows the location in order of precedence: the city/district map resolved to names,
     * otherwise the builder's city list, otherwise the area point's place names joined with ", "
     * together with its radius. With none of these the panel is left unchanged.
     */
    private fun fillCityData() {
        if (!citiesWithDistricts.isEmpty()) {
            disposeOnStop(
                cityInteractor.getCitiesWithDistricts(citiesWithDistricts.asMap())
                    .subscribeBy(
                        onError = { Timber.e(it) },
                        onSuccess = {
                            binding.pnlSelectCity.setValue(FilterCity().apply { cities = it })
                        })
            )
        } else if (!filterBuilder.mCities.isNullOrEmpty()) {
            val selectedCitiesId = filterBuilder.mCities.map { it.cityId }
            disposeOnStop(
                cityInteractor.getCitiesByIds(selectedCitiesId).subscribeBy(onError = { Timber.e(it) }, onSuccess = {
                    binding.pnlSelectCity.setValue(FilterDistinct().apply { city = it.toMutableList() })
                })
            )
        } else {
            filterBuilder.location?.let { location ->
                disposeOnStop(
                    cityInteractor.geoPointName(location.toLatLng())
                        .subscribeBy(onError = { Timber.e(it) }, onSuccess = {
                            binding.pnlSelectCity.setValue(
                                FilterArea().apply {
                                    locationName = it.joinToString { cityRemote -> cityRemote.name }
                                    radius = location.radius
                                }
                            )
                        })
                )
            }
        }
    }

    companion object {

        /**
         * Puts the filter under the key initData expects; without it the screen closes at once.
         */
        fun getStartIntent(aContext: Context, aAdFilter: AdFilter): Intent {
            return Intent(aContext, FiltersActivity::class.java).putExtra(
                "net.syverix.jacars.EXTRA_AD_FILTER", aAdFilter
            )
        }
    }
}
