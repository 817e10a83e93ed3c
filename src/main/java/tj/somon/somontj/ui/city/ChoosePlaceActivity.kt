/*
 * Lets the user pick cities and, when enabled, districts, and returns the pick as a multimap of
 * city id to district ids, where -1 as a value means the whole city and -1 as a key means all
 * cities. Three adapters share one RecyclerView: the city list, the district list of the city in
 * mCurrentCity, and a flat name-sorted list of cities and districts that replaces either one while
 * a search query is non-empty, with mLastUsedAdapter remembering where to return. Every click and
 * selection listener edits the same mSelectedCityDistricts map, and proceedSelection sends that
 * map back as the result. onCreate builds the adapters and then loads cities followed by API
 * settings, from which both lists are filled; onStop cancels a running load and onStart restarts a
 * cancelled one.
 */
package tj.somon.somontj.ui.city

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.HashMultimap
import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.materialize.util.KeyboardUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Application
import tj.somon.somontj.databinding.ActivityChoosePlaceBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.utils.Strings

/**
 * Meant to be started with the intent from getStartIntent; every behaviour flag is read back from
 * that intent on each access rather than cached in a field.
 */
class ChoosePlaceActivity : AppCompatActivity() {

    /**
     * Filled by the inject call at the top of onCreate, which runs before super.onCreate, so all
     * three fields are set before any other member uses them.
     */
    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    private lateinit var binding: ActivityChoosePlaceBinding
    /**
     * Top-level list of cities, optionally headed by an "all cities" item with place id -1; a city
     * that has districts opens the district list instead of being selected.
     */
    private lateinit var mCityAdapter: FastItemAdapter<PlaceItem>
    /**
     * Stays null unless the show-districts flag is set; calls on it go through safe calls, so
     * district operations do nothing when districts are hidden.
     */
    private var mDistrictAdapter: FastItemAdapter<PlaceItem>? = null
    /**
     * Flat search list of cities plus their districts; a district item carries its city id in tag
     * and a city item has a null tag, which is how this adapter's listeners tell them apart.
     */
    private lateinit var mAllFilteredAdapter: FastItemAdapter<PlaceItem>

    // Запоминаем используемый ранее, чтобы при очистке фильтра вернуться назад
    private var mLastUsedAdapter: FastItemAdapter<PlaceItem>? = null
    /**
     * The current network load; it is set to null only when cancelAllRequestsIfAny disposes a load
     * that is still active, and onStart reloads only in that case.
     */
    private var mSubscribe: Disposable? = null

    /**
     * Id of the city whose districts are on screen; addSelectedDistrict, removeSelectedDistrict
     * and the district "all" item key their map entries under it, so it must be set before the
     * district list is filled and shown.
     */
    private var mCurrentCity: Int = 0
    // Отмеченные места: ключ - id города, значения - id районов (-1 - весь город)
    private val mSelectedCityDistricts = HashMultimap.create<Int, Int>()

    /**
     * Returns true to keep an item: with an empty constraint everything stays, items with place id
     * -1 always stay, and any other item stays when its name contains the query ignoring case,
     * e.g. the query "ar" keeps an item named "Ward".
     */
    private val mPlaceFilterPredicate = IItemAdapter.Predicate<PlaceItem> { aItem, aConstraint ->
        var filterResult = true

        if (!TextUtils.isEmpty(aConstraint)) {
            if (aItem.placeId == -1 || aItem.placeId == -1) {
                // пропускаем пункты "Выбрать все города"
                filterResult = true
            } else {
                filterResult = Strings.containsIgnoreCase(
                    aItem.name?.text.toString(),
                    aConstraint
                )
            }
        }

        filterResult
    }

    override fun onCreate(aSavedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields exist before anything later
        // in this method reaches them.
        Application.getInstance().getComponentHolder().getAppComponent().inject(this)
        super.onCreate(aSavedInstanceState)

        binding = ActivityChoosePlaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // The up arrow appears only when the caller passed the back-button flag; a tap on it
            // is routed to proceedBackClick, just like the system back key.
            val showBack = intent.getBooleanExtra(EXTRA_BACK_BUTTON, false)
            if (showBack) {
                // show back button on ActionBar
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }

        // The previous selection comes from the launching intent; a missing extra gives null and
        // leaves the map empty, otherwise its entries are copied into the map before any list is
        // built, so the fills below can tick them.
        val savedSelection =
            intent.getSerializableExtra(EXTRA_SELECTON) as HashMultimap<Int, Int>?

        savedSelection?.let { mSelectedCityDistricts.putAll(it) }
        
        // continue button is shown only when selection does not finish the screen
        binding.btnContinue.setSingleOnClickListener { proceedSelection() }
        binding.btnContinue.visibility = if (isFinishOnSelection) View.GONE else View.VISIBLE

        // Инициализация RecyclerView
        binding.rvCities.run {
            layoutManager = LinearLayoutManager(this@ChoosePlaceActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(this@ChoosePlaceActivity, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL))
        }

        // The district adapter has to exist before city clicks can open it; without the flag it
        // stays null, and no city gets sub-items because both fills check the same flag.
        if (isShowDistricts) {
            setupDistrictAdapter(aSavedInstanceState)
        }
        setupCityAdapter(aSavedInstanceState)
        // Cities are the starting list; passing true also clears any search text.
        switchToCities(true)

        // Built after switchToCities, so the RecyclerView shows this adapter only once a query has
        // been typed.
        setupFilteredAllAdapter(aSavedInstanceState)
        // Инициализация фильтрации
        binding.svFilter.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // A non-empty query swaps in the flat list, remembering the previous one, and filters
            // it; an empty query returns to the remembered list without touching the text again,
            // then drops the filter on the flat list.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    switchToLastUsedAdapter(false)
                    mAllFilteredAdapter.filter(null)
                } else {
                    // The non-null assertion holds because switchToFilteredAdapter returns the
                    // adapter it has just put on the RecyclerView.
                    switchToFilteredAdapter()!!.filter(newText)
                }
                
                return true
            }

            // Returning false leaves submit to the SearchView's default handling, since filtering
            // already happens on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        // Подгрузка
        loadFromNetwork()
    }

    /**
     * On the first start mSubscribe was already set by the load in onCreate, so no second load is
     * started.
     */
    override fun onStart() {
        super.onStart()
        // A load disposed by onStop leaves mSubscribe null, so it is started again here.
        if (mSubscribe == null) {
            loadFromNetwork()
        }
    }

    override fun onStop() {
        // Disposing the load here means its success and error callbacks do not run while the
        // screen is stopped.
        cancelAllRequestsIfAny()
        super.onStop()
    }

    override fun onCreateOptionsMenu(aMenu: Menu): Boolean {
        super.onCreateOptionsMenu(aMenu)
        menuInflater.inflate(R.menu.activity_choose_place, aMenu)
        return true
    }

    override fun onPrepareOptionsMenu(aMenu: Menu): Boolean {
        val resetItem = aMenu.findItem(R.id.actionResetSelection)
        // Reset is hidden when a selection finishes the screen, matching the hidden continue
        // button.
        resetItem.isVisible = !isFinishOnSelection
        return super.onPrepareOptionsMenu(aMenu)
    }

    override fun onOptionsItemSelected(aItem: MenuItem): Boolean {
        return when (aItem.itemId) {
            android.R.id.home -> {
                // back button
                proceedBackClick()
                true
            }

            R.id.actionResetSelection -> {
                // Reset acts on the list on screen: on cities it drops every city and district
                // entry, on districts only the current city's entries; while the flat search list
                // is shown neither branch matches, yet the item is still reported as handled.
                if (binding.rvCities.adapter == mCityAdapter) {
                    mSelectedCityDistricts.clear()
                    mCityAdapter.deselect()
                } else if (binding.rvCities.adapter == mDistrictAdapter) {
                    // remove all entries for current city
                    removeSelectedCity(mCurrentCity)
                    mDistrictAdapter?.deselect()
                }

                true
            }
            else -> super.onOptionsItemSelected(aItem)
        }
    }

    override fun onBackPressed() {
        // get back button pressed behavior
        proceedBackClick()
    }

    private fun proceedSelection() {
        // With an empty selection no result is set and the screen stays open, so both the continue
        // button and the finish-on-selection paths do nothing until something is picked.
        if (mSelectedCityDistricts.isEmpty) {
            return
        }
        val result = Intent()
        // The result goes out under this literal key, not under one of the EXTRA constants below.
        result.putExtra("result.selected.places", mSelectedCityDistricts)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Configures the flat search list; its listeners repeat the rules of the city and district
     * lists, using tag to tell a district (tag holds the city id) from a city (null tag).
     */
    private fun setupFilteredAllAdapter(aSavedState: Bundle?) {
        mAllFilteredAdapter = FastItemAdapter()
        mAllFilteredAdapter
                .withAllowDeselection(!isFinishOnSelection)
                .withMultiSelect(isCityMultiSelection)
                .withSavedInstanceState(aSavedState)
                .withSelectable(true)
                .withSelectWithItemUpdate(true)
                // Клики, возможно на всех данных. таких как города и районы, а не на главном списке
                .withOnPreClickListener { _, _, item, pos ->
                    val isCity = item.tag == null
                    val isDistrict = item.tag != null

                    // A city with districts is never selected here: switching to cities first
                    // clears the query, then the city's districts are loaded and shown, and the
                    // click is consumed.
                    val isSubItem = isCity && item.hasSubitems()
                    if (isSubItem) {
                        // Кликнули на город с районами - выкидываем пользователя на нижний уровень
                        switchToCities(true)
                        mCurrentCity = item.placeId

                        fillDistrictAdapter(item.placeId)
                        switchToDistricts(true)
                        // consume event because transiting into child
                        return@withOnPreClickListener true
                    }
                    if (isDistrict && mSelectedCityDistricts.containsEntry(item.tag, -1)) {
                        // убираем выделение из итем "Все районы" если выбираем конкретный район
                        val allDistrictsItem = mDistrictAdapter?.adapterItems.orEmpty().firstOrNull { it.placeId == -1 }
                        if (allDistrictsItem != null) {
                            val allDistrictsItemPosition = mDistrictAdapter?.getAdapterPosition(allDistrictsItem) ?: -1
                            mDistrictAdapter?.deselect(allDistrictsItemPosition)
                        }
                    }

                    // A second click on an already selected leaf in single-select finish mode
                    // returns the result directly and consumes the click; in every other case the
                    // click falls through to normal selection handling.
                    if (item.isSelected && !item.hasSubitems() && !isCityMultiSelection && isFinishOnSelection) {
                        proceedSelection()
                        true
                    } else {
                        // событие не поглощается само по себе - возвращаем флаг обработки
                        false
                    }
                }
                .withSelectionListener { item, selected ->
                    if (binding.rvCities.adapter != mAllFilteredAdapter) {
                        // Ignores selection changes unless the flat list is on screen, so only
                        // picks made in search mode update the map here.
                        return@withSelectionListener
                    }

                    val isCity = item!!.tag == null
                    val isDistrict = item.tag != null

                    if (selected) {
                        if (isCity) {
                            // A selected city with districts opens its district list instead of
                            // being recorded.
                            if (item.hasSubitems()) {
                                fillDistrictAdapter(item.placeId)
                                mCurrentCity = item.placeId
                                switchToDistricts(true)
                            } else {
                                // In single city mode the new city replaces the whole selection;
                                // it is stored as cityId to -1 (whole city), and the "all cities"
                                // item is then unticked.
                                if (!isCityMultiSelection) {
                                    mSelectedCityDistricts.clear()
                                }
                                addSelectedCity(item.placeId)
                                deselectAllCitiesItem()

                                // In finish mode the result returns at once; otherwise the city
                                // list's old ticks are cleared so only the mirrored item below
                                // stays ticked there.
                                if (!isCityMultiSelection) {
                                    if (isFinishOnSelection) {
                                        proceedSelection()
                                        return@withSelectionListener
                                    }
                                    mCityAdapter.deselect()
                                }
                                // и выделить одноименный элемент
                                val cityAdapterItem = mCityAdapter.adapterItems.firstOrNull { it.placeId == item.placeId }
                                if (cityAdapterItem != null) {
                                    cityAdapterItem.withSetSelected(true)
                                    mCityAdapter.notifyAdapterDataSetChanged()
                                }
                            }
                        } else if (isDistrict) {
                            // tag holds the district's city id, set when fillAllFilteredAdapter
                            // built the item.
                            val cityId = item.tag as Int

                            // выбор района -- удалить указания на другие города
                            if (!isCityMultiSelection) {
                                // Removing an entry through asMap drops a city key together with
                                // all its district ids, so only cityId's entries survive; e.g.
                                // {1=[-1], 2=[5]} with cityId 2 becomes {2=[5]}.
                                val iterator = mSelectedCityDistricts.asMap().entries.iterator()
                                while (iterator.hasNext()) {
                                    if (iterator.next().key != cityId) iterator.remove()
                                }
                                mCityAdapter.deselect()
                            }

                            // вне зависимости от выбранного способа, убираем пункт -- "Все города"
                            deselectAllCitiesItem()
                            // The multimap keeps a set of values per key, so picking a district
                            // that is already recorded adds nothing.
                            mSelectedCityDistricts.put(cityId, item.placeId)
                            // Single district in finish mode returns right away; in multi mode the
                            // user finishes with the continue button.
                            if (!isDistrictMultiSelection && isFinishOnSelection) {
                                proceedSelection()
                            }
                        }
                    } else {
                        // Deselecting a city drops all its entries, districts included;
                        // deselecting a district removes only its own city and district pair.
                        if (isCity) {
                            removeSelectedCity(item.placeId)
                        } else if (isDistrict) {
                            val cityId = item.tag as Int
                            mSelectedCityDistricts.remove(cityId, item.placeId)
                        }
                    }
                }
        mAllFilteredAdapter.itemFilter.withFilterPredicate(mPlaceFilterPredicate)
    }

    private fun hideLoadingProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showLoadingProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Unticks the first city-list item whose place id is -1, the "all cities" item, if the list
     * has one.
     */
    private fun deselectAllCitiesItem() {
        val iter= mCityAdapter.adapterItems.iterator()
        while (iter.hasNext()) {
            val e = iter.next()
            if (e.placeId == -1) {
                mCityAdapter.deselect(mCityAdapter.getAdapterPosition(e))
                break
            }
        }
    }

    /**
     * Saves the list on screen only on the first switch, so further typing does not overwrite it
     * with the flat list itself; the cast assumes the RecyclerView always holds one of the three
     * FastItemAdapters.
     */
    private fun switchToFilteredAdapter(): FastItemAdapter<*>? {
        val currentAdapter = binding.rvCities.adapter as FastItemAdapter<PlaceItem>
        if (currentAdapter != mAllFilteredAdapter) {
            mLastUsedAdapter = currentAdapter
            binding.rvCities.adapter = mAllFilteredAdapter
        }

        return binding.rvCities.adapter as FastItemAdapter<*>?
    }

    /**
     * Returns to the list saved by switchToFilteredAdapter and forgets it; back press passes true
     * to clear the search text, while the query listener passes false because the text is already
     * empty. With nothing saved it only logs a warning.
     */
    private fun switchToLastUsedAdapter(aResetQuery: Boolean) {
        if (mLastUsedAdapter == mCityAdapter) {
            mLastUsedAdapter = null
            switchToCities(aResetQuery)
        } else if (mLastUsedAdapter != null && mLastUsedAdapter == mDistrictAdapter) {
            mLastUsedAdapter = null
            switchToDistricts(aResetQuery)
        } else {
            Timber.w("switchToLastUsedAdapter: ??? %s", mLastUsedAdapter)
        }
    }

    /**
     * The title is plural or singular according to the district multi-select flag; the hint,
     * optional query reset, focus and adapter swap mirror switchToCities.
     */
    private fun switchToDistricts(aResetQuery: Boolean) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            if (isDistrictMultiSelection) {
                actionBar.setTitle(R.string.choose_place_title_choose_districts)
            } else {
                actionBar.setTitle(R.string.choose_place_title_choose_district)
            }
        }
        val searchHint = getString(R.string.choose_place_search_hint_district)
        binding.svFilter.queryHint = searchHint

        if (aResetQuery) {
            // Passing false clears the text without submitting it.
            binding.svFilter.setQuery(null, false)
        }

        // переключение списков
        binding.rvCities.run {
            // Focus moves to the list before the keyboard is hidden, so the search field loses it.
            requestFocus()
            adapter = mDistrictAdapter
        }
        KeyboardUtil.hideKeyboard(this)
    }

    private fun switchToCities(aResetQuery: Boolean) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.choose_place_title_choose_city)
        }

        val searchHint = getString(R.string.choose_place_search_hint_city)
        binding.svFilter.queryHint = searchHint
        if (aResetQuery) {
            binding.svFilter.setQuery(null, false)
        }
        // переключение списков
        binding.rvCities.run {
            requestFocus()
            adapter = mCityAdapter
        }
        KeyboardUtil.hideKeyboard(this)
    }

    /**
     * Back steps out one level: flat search list to the remembered list, district list to city
     * list, and city list closes with RESULT_CANCELED, leaving any selection unreturned; the
     * toolbar up arrow follows the same path.
     */
    private fun proceedBackClick() {
        if (binding.rvCities.adapter == mAllFilteredAdapter) {
            // cancel results on query and go back
            switchToLastUsedAdapter(true)
        } else if (binding.rvCities.adapter == mCityAdapter) {
            // return back result
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            // we in districts context -- go to cities
            switchToCities(true)
        }
    }

    /**
     * Deselection is disallowed in finish mode, so a second click on the chosen city cannot untick
     * it; the pre-click listener returns the result instead.
     */
    private fun setupCityAdapter(aSavedState: Bundle?) {
        mCityAdapter = FastItemAdapter()
        mCityAdapter
                .withAllowDeselection(!isFinishOnSelection)
                .withMultiSelect(isCityMultiSelection)
                .withSavedInstanceState(aSavedState)
                .withSelectable(true)
                .withSelectWithItemUpdate(true)
                .withOnPreClickListener { _, _, item, pos ->
                    if (item.placeId == -1) {
                        // deselect all
                        mSelectedCityDistricts.clear()
                        mCityAdapter.deselect()
                        // and select "all"
                        mCityAdapter.select(pos)
                        // поглотить сообщение чтобы не проталкивалось дальше
                        true
                    } else {
                        // "All cities" is stored under key -1; picking any real city while it is
                        // recorded unticks that item first.
                        if (mSelectedCityDistricts.containsKey(-1)) {
                            deselectAllCitiesItem()
                        }

                        // Clicks on cities with districts are consumed here, so such a city never
                        // becomes ticked in the city list; its picks are recorded from the
                        // district screens.
                        if (item.hasSubitems()) {
                            mCurrentCity = item.placeId
                            // открытие районов города
                            fillDistrictAdapter(item.placeId)
                            switchToDistricts(true)
                            true
                        } else {
                            // A second click on the already selected city in single finish mode
                            // returns the result; this branch never consumes the click.
                            if (item.isSelected && !item.hasSubitems() && !isCityMultiSelection && isFinishOnSelection) {
                                proceedSelection()
                            }
                            // событие не поглощается само по себе - возвращаем флаг обработки
                            false
                        }
                    }
                }
                .withSelectionListener { aItem, aSelected ->
                    if (aSelected) {
                        // Also opens the district list if a city with districts becomes selected,
                        // mirroring the pre-click path.
                        if (aItem?.hasSubitems() == true) {
                            fillDistrictAdapter(aItem.placeId)
                            mCurrentCity = aItem.placeId
                            switchToDistricts(true)
                        } else {
                            // In single city mode the map is replaced, e.g. {3=[7, 8]} becomes
                            // {5=[-1]} after picking city 5, and finish mode then returns it at
                            // once.
                            if (!isCityMultiSelection) {
                                mSelectedCityDistricts.clear()
                            }
                            // city itself
                            aItem?.let { addSelectedCity(it.placeId) }
                            if (!isCityMultiSelection && isFinishOnSelection) {
                                proceedSelection()
                            }
                        }
                    } else {
                        // remove all
                        aItem?.let { removeSelectedCity(it.placeId) }
                    }
                }
    }

    /**
     * Drops the city key with every district id stored under it.
     */
    private fun removeSelectedCity(aCityId: Int) {
        mSelectedCityDistricts.removeAll(aCityId)
    }

    /**
     * -1 as the value stands for the whole city rather than one district.
     */
    private fun addSelectedCity(aCityId: Int) {
        mSelectedCityDistricts.put(aCityId, -1)
    }

    /**
     * Deselection is always allowed here, unlike the city list; multi-select follows the district
     * flag alone.
     */
    private fun setupDistrictAdapter(aSavedState: Bundle?) {
        mDistrictAdapter = FastItemAdapter()

        mDistrictAdapter
                ?.withAllowDeselection(true)
                ?.withMultiSelect(isDistrictMultiSelection)
                ?.withSavedInstanceState(aSavedState)
                ?.withSelectable(true)
                ?.withSelectWithItemUpdate(true)
                ?.withOnPreClickListener { _, _, item: PlaceItem, pos ->
                    if (item.placeId == -1) {
                        // deselect all
                        mSelectedCityDistricts.removeAll(mCurrentCity)
                        // The current city's entries are already gone; selecting the "all" item
                        // below then records mCurrentCity to -1 through the selection listener.
                        mDistrictAdapter?.deselect()
                        // and select "all"
                        mDistrictAdapter?.select(pos)
                        // поглотить сообщение чтобы не проталкивалось дальше
                        true
                    } else {
                        if (mSelectedCityDistricts.containsEntry(mCurrentCity, -1)) {
                            // убираем выделение из итем "Все районы" если выбираем конкретный район
                            val allDistrictsItem = mDistrictAdapter?.adapterItems.orEmpty().firstOrNull { it.placeId == -1 }
                            if (allDistrictsItem != null) {
                                val allDistrictsItemPosition = mDistrictAdapter?.getAdapterPosition(allDistrictsItem) ?: -1
                                mDistrictAdapter?.deselect(allDistrictsItemPosition)
                            }
                        }
                        // событие не поглощается само по себе - возвращаем флаг обработки
                        false
                    }
                }
                ?.withSelectionListener { aItem, aSelected ->
                    if (!isCityMultiSelection) {
                        // remove selections of other cities
                        val iterator = mSelectedCityDistricts.asMap().entries.iterator()
                        // In single city mode, every change here, select or deselect, first drops
                        // other cities' entries and clears the city list's ticks, keeping only
                        // mCurrentCity's entries.
                        while (iterator.hasNext()) {
                            if (iterator.next().key != mCurrentCity) iterator.remove()
                        }
                        mCityAdapter.deselect()
                    }

                    if (aSelected) {
                        // Если выделяем вариант, то сбрасываем выбор других районов
                        if (!isDistrictMultiSelection) {
                            // Single district mode clears the whole map so the new district is the
                            // only entry, e.g. {4=[-1]} becomes {4=[9]} when district 9 of city 4
                            // is picked.
                            mSelectedCityDistricts.clear()
                        }
                        // The id is stored under mCurrentCity, so the "all districts" item's -1
                        // records the whole city.
                        addSelectedDistrict(aItem!!.placeId)
                        if (!isDistrictMultiSelection && isFinishOnSelection) {
                            proceedSelection()
                        }
                    } else {
                        removeSelectedDistrict(aItem!!.placeId)
                    }
                }
    }

    /**
     * Both helpers key off mCurrentCity, so they act on the city whose districts are open.
     */
    private fun removeSelectedDistrict(aDistrictId: Int) {
        mSelectedCityDistricts.remove(mCurrentCity, aDistrictId)
    }

    private fun addSelectedDistrict(aDistrictId: Int) {
        mSelectedCityDistricts.put(mCurrentCity, aDistrictId)
    }

    /**
     * Each flag re-reads the launching intent on every access; a missing extra reads as false for
     * all of them except isFinishOnSelection, which defaults to true.
     */
    private val isAllowAllDistrictsShow: Boolean
        get() {
            return intent.getBooleanExtra(EXTRA_DISTRICTS_ALL_ALLOW, false)
        }

    private val isShowDistricts: Boolean
        get() {
            return intent.getBooleanExtra(EXTRA_SHOW_DISTRICTS, false)
        }

    private val isShowSelectionIcon: Boolean
        get() {
            return intent.getBooleanExtra(EXTRA_SHOW_SELECTION_CHECKBOX, false)
        }

    private val isDistrictMultiSelection: Boolean
        get() {
            return intent.getBooleanExtra(EXTRA_DISTRICTS_MULTI_ALLOW, false)
        }

    private val isCityMultiSelection: Boolean
        get() {
            return intent.getBooleanExtra(EXTRA_CITY_MULTI_ALLOW, false)
        }

    private val isFinishOnSelection: Boolean
        get() {
            return intent.getBooleanExtra(EXTRA_FINISH_ON_SELECTION, true)
        }

    private val isShowAllCities: Boolean
        get() {
            return intent.getBooleanExtra(EXTRA_SELECT_ALL_CITIES, false)
        }

    /**
     * Cancels any earlier load first, so at most one runs; the city load must complete before
     * settings are fetched, and both lists are filled on the main thread. doFinally hides the
     * progress bar on success, on error and on dispose.
     */
    private fun loadFromNetwork() {
        cancelAllRequestsIfAny()
        showLoadingProgress()

        val showUaAd = intent.getBooleanExtra(EXTRA_CITY_UA_VIEW, false)

        mSubscribe = cityInteractor.loadCities()
            .andThen(settingsInteractor.apiSettings())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoadingProgress() }
            .subscribe(  {
                // Both lists are filled from the settings that arrive after the city load.
                fillDistrictAdapterFromLoad(showUaAd, it)
            }, { err ->
                handleNetworkError()
                // Errors from either step land here, and the dialog's refresh button starts the
                // whole load again.
                ErrorHandling.handleHttpError(err)
            }
            )
    }

    private fun fillDistrictAdapterFromLoad(showUaAd: Boolean, settings: ApiSetting) {
        // The flat list and the city list both leave out the cities the settings exclude (null
        // excludes none), and either may finish first.
        val excludedCityIds = settings.excludeCityFromPosting ?: listOf()
        fillAllFilteredAdapter(excludedCityIds)
        fillCityAdapter(excludedCityIds)
    }

    /**
     * Only a load that is still active is disposed and forgotten; the progress bar is hidden in
     * every case.
     */
    private fun cancelAllRequestsIfAny() {
        if (mSubscribe != null && !mSubscribe!!.isDisposed) {
            mSubscribe?.dispose()
            mSubscribe = null
        }

        hideLoadingProgress()
    }

    private fun handleNetworkError() {
        // The refresh action calls loadFromNetwork, which cancels nothing new and repeats both the
        // city and settings requests.
        AlertDialogFactory.createDialog(this,
                getString(R.string.unable_connect_error),
                getString(R.string.error_message_socket_timeout),
                getString(R.string.refresh),
                { _, w -> loadFromNetwork() },
                null, null,
                null)
    }

    /**
     * Asks the interactor for cities with the excluded id list off the main thread, then replaces
     * the whole city list on the UI thread; an error shows the refresh dialog.
     */
    internal fun fillCityAdapter(list: List<Int>) {

        val citiesMaybe = cityInteractor.getCities(list)
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())

        citiesMaybe.subscribeBy(
                onSuccess = {
                    val list = mutableListOf<PlaceItem>()
                    if (isShowAllCities) {
                        // The "all cities" item uses place id -1 and is ticked when the map holds
                        // key -1.
                        list.add(createPlaceViewModel(-1, getString(R.string.all_cities), isShowSelectionIcon)
                                .withSetSelected(mSelectedCityDistricts.containsKey(-1)))
                    }
                    for (city in it) {
                        list.add(createPlaceViewModel(city.id,
                                city.name,
                                isShowSelectionIcon).apply {
                            withHasSubitems(
                                    if (isShowDistricts) {
                                        !city.cityDistricts.isEmpty()
                                    } else {
                                        false
                                    }
                            )
                            // A city is ticked only when it has no sub-items and the map holds its
                            // key, so with districts shown a city that has districts is never
                            // ticked even if entries exist for it.
                            withSetSelected(!hasSubitems() && mSelectedCityDistricts.containsKey(city.id))
                        })
                    }
                    mCityAdapter.setNewList(list)
                },
                onError = {
                    handleNetworkError()
                }
        )
    }

    /**
     * Loads one city and replaces the district list with an optional "all districts" item (-1)
     * plus one item per district, each ticked from the map entries under aCityId. A city without
     * districts leaves the previous list in place, and since callers switch lists right after
     * calling, the new items can arrive after the list is already on screen.
     */
    private fun fillDistrictAdapter(aCityId: Int) {

        val cityMaybe = cityInteractor.getCity(aCityId)
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())

        cityMaybe.subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess =  {
                    val list = mutableListOf<PlaceItem>()
                    if (!it.cityDistricts.isEmpty()) {
                        if (this@ChoosePlaceActivity.isAllowAllDistrictsShow) {
                            val placeItem = createPlaceViewModel(-1,
                                    getString(R.string.all_districts),
                                    this@ChoosePlaceActivity.isShowSelectionIcon)

                            placeItem.run {
                                withSetSelected(mSelectedCityDistricts.containsEntry(aCityId, -1))
                                list.add(this)
                            }
                        }
                        it.cityDistricts.forEach {
                            val placeItem = createPlaceViewModel(it.id,
                                    it.name ?: "",
                                    this@ChoosePlaceActivity.isShowSelectionIcon)
                            placeItem.run {
                                withSetSelected(mSelectedCityDistricts.containsEntry(aCityId, it.id))
                                list.add(this)
                            }
                        }
                        mDistrictAdapter?.setNewList(list)
                    }
                }
        )
    }

    // укорачиваем двухуровневую структуру, используя побочный эффект отношений в домене, между
    // городом и дистриком
    internal fun fillAllFilteredAdapter(list: List<Int>) {
        // Builds the flat list: each city followed, when districts are shown, by its districts
        // tagged with the city id, then everything sorted by name so districts mix in among
        // cities; ticks follow the same rules as the city and district lists.
        val citiesMaybe = cityInteractor.getCities(list)
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())

        citiesMaybe.subscribeBy(
                onSuccess = {
                    val list = mutableListOf<PlaceItem>()
                    for (e in it) {
                        val cityId = e.id
                        val districts = e.cityDistricts

                        val hasSubitems = if (!isShowDistricts) {
                            false
                        } else {
                            !districts.isEmpty()
                        }
                        val cityItem = createPlaceViewModel(cityId, e.name, isShowSelectionIcon)
                                .withHasSubitems(hasSubitems)
                                .apply {
                                    withSetSelected(!hasSubitems() && mSelectedCityDistricts.containsKey(cityId))
                                }
                        list.add(cityItem)
                        if (hasSubitems) {
                            for (d in districts) {
                                val districtId = d.id
                                val placeItem = createPlaceViewModel(districtId, d.name ?: "", isShowSelectionIcon).withSetSelected(mSelectedCityDistricts.containsEntry(cityId, districtId))
                                // район помечается id своего города
                                val taggedItem = placeItem?.withTag(cityId)
                                if (taggedItem != null) {
                                    list.add(taggedItem)
                                }
                            }
                        }
                    }
                    list.sortWith(Comparator<PlaceItem> { item1, item2 ->
                        sortOrder(item1, item2)
                    })

                    mAllFilteredAdapter.setNewList(list)
                },
                onError = {
                    Timber.e(it)
                }
        )
    }

    // The flat list is ordered by place name, cities and districts alike.
    private fun sortOrder(aItem1: PlaceItem, aItem2: PlaceItem): Int =
        aItem1.name?.text.toString().compareTo(aItem2.name?.text.toString())

    /**
     * Builds an item with the given id and name; the check icon is set only when
     * aShowSelectionIcon is true.
     */
    private fun createPlaceViewModel(aId: Int, aName: String, aShowSelectionIcon: Boolean): PlaceItem {
        val item = PlaceItem(aId)
                .withName(aName)
        if (aShowSelectionIcon) {
            item.withSelectedIcon(R.drawable.ic_check_circle_24dp)
        }

        return item
    }

    companion object {

        /**
         * Each key pairs one getStartIntent parameter with the intent-reading property or onCreate
         * lookup that reads it back.
         */
        private const val EXTRA_SELECT_ALL_CITIES = "net.syverix.jacars.choose.place.show_all_cities"
        private const val EXTRA_SHOW_DISTRICTS = "net.syverix.jacars.choose.place.show_districts"
        private const val EXTRA_DISTRICTS_ALL_ALLOW = "net.syverix.jacars.choose.place.all_districts_select.allow"
        private const val EXTRA_DISTRICTS_MULTI_ALLOW = "net.syverix.jacars.choose.place.districts_multi_select.allow"
        private const val EXTRA_CITY_MULTI_ALLOW = "net.syverix.jacars.choose.place.city_multi_select.allow"
        private const val EXTRA_FINISH_ON_SELECTION = "net.syverix.jacars.choose.place.finish_on_selection"
        private const val EXTRA_SELECTON = "net.syverix.jacars.choose.place.selection"
        private const val EXTRA_SHOW_SELECTION_CHECKBOX = "net.syverix.jacars.choose.place.show_selection_icon"
        private const val EXTRA_BACK_BUTTON = "net.syverix.jacars.choose.place.back"
        private const val EXTRA_CITY_UA_VIEW = "net.syverix.jacars.skip.city.enabled"

        /**
         * Получить intent для запуска активити
         *
         * @param aContext           контекст вызова
         * @param aShowAll           показывать ли пункт "Все города"
         * @param aShowSelectionIcon показывать ли иконку выделения элементов
         * @param aShowDistricts     показывать районы
         * @param aShowAllDistricts  показывать ли пункт "Все районы"
         * @param aMultiDistrict     можно ли выбирать несколько районов
         * @param aMultiCity         можно ли выбирать несколько городов
         * @param aFinishOnSelection завершить сразу после выбора города/района
         * @param aSelection         предыдущий выбор
         * @param aBackButton        показывать ли кнопку "НАЗАД"
         * @param aShowUAad          значение флага "net.syverix.jacars.skip.city.enabled"
         */
        @JvmStatic
        fun getStartIntent(aContext: Context,
                           aShowAll: Boolean,
                           aShowSelectionIcon: Boolean,
                           aShowDistricts: Boolean,
                           aShowAllDistricts: Boolean,
                           aMultiDistrict: Boolean,
                           aMultiCity: Boolean,
                           aFinishOnSelection: Boolean,
                           aSelection: HashMultimap<Int, Int>?,
                           aBackButton: Boolean,
                           aShowUAad : Boolean): Intent {
            // Every parameter becomes an extra, including a null selection, which onCreate then
            // reads as no previous selection.
            val intent = Intent(aContext, ChoosePlaceActivity::class.java)
            intent.putExtra(EXTRA_SELECT_ALL_CITIES, aShowAll)
            intent.putExtra(EXTRA_SHOW_SELECTION_CHECKBOX, aShowSelectionIcon)
            intent.putExtra(EXTRA_SHOW_DISTRICTS, aShowDistricts)
            intent.putExtra(EXTRA_DISTRICTS_ALL_ALLOW, aShowAllDistricts)
            intent.putExtra(EXTRA_DISTRICTS_MULTI_ALLOW, aMultiDistrict)
            intent.putExtra(EXTRA_CITY_MULTI_ALLOW, aMultiCity)
            intent.putExtra(EXTRA_FINISH_ON_SELECTION, aFinishOnSelection)
            intent.putExtra(EXTRA_SELECTON, aSelection)
            intent.putExtra(EXTRA_BACK_BUTTON, aBackButton)
            intent.putExtra(EXTRA_CITY_UA_VIEW,aShowUAad)
            return intent
        }
    }
}
