/*
 * Lets the user pick a city, or a district inside a city, from a searchable list, and hands the
 * choice back to the previous navigation destination. Three FastItemAdapters take turns on one
 * RecyclerView: the sorted city list, the district list of one opened city, and a flat list of all
 * cities and districts that is shown while the search query is non-empty. The switchTo methods
 * swap the attached adapter and remember the one left behind, so clearing the query restores it.
 * Every selection path writes into mSelectedCityDistricts, and proceedSelection publishes that
 * multimap and pops. Adapters are built in onViewCreated before loadFromNetwork fills the city and
 * search lists; district lists are filled only when a city with districts is opened.
 */
package tj.somon.somontj.ui.city

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.common.collect.HashMultimap
import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.FragmentChoosePlaceBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.utils.Strings
import javax.inject.Inject

@AndroidEntryPoint
class ChoosePlaceFragment : Hilt_ChoosePlaceFragment() {

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * Created only when the second geo level is enabled; otherwise it stays null, which is why
     * every district call goes through ?.
     */
    private var mDistrictAdapter: FastItemAdapter<PlaceItem>? = null
    private lateinit var mCityAdapter: FastItemAdapter<PlaceItem>
    /**
     * Adapter that was on screen before the search list took over; set by switchToFilteredAdapter
     * and read and reset to null by switchToLastUsedAdapter.
     */
    private var mLastUsedAdapter: FastItemAdapter<PlaceItem>? = null
    /**
     * Flat search list holding both city rows (no tag) and district rows (tag is their city id).
     */
    private lateinit var mAllFilteredAdapter: FastItemAdapter<PlaceItem>
    /**
     * An empty constraint keeps every row, and rows with placeId -1 (the "all cities" or "all
     * districts" rows) always survive. Any other row is kept when its displayed name contains the
     * query, ignoring case, so "AB" keeps a row named "Kabul".
     */
    private val mPlaceFilterPredicate = IItemAdapter.Predicate<PlaceItem> { item, constraint ->
        if (TextUtils.isEmpty(constraint)) return@Predicate true
        if (item.placeId == -1 || item.placeId == -1) return@Predicate true
        val name = item.name
        return@Predicate Strings.containsIgnoreCase(name?.text.toString(), constraint)
    }
    /**
     * Neither multi-selection flag is changed anywhere in this class, so both selection modes stay
     * single-choice.
     */
    private var isCityMultiSelection = false
    private var isDistrictMultiSelection = false
    private val isAllowAllDistrictsShow = BuildConfig.CREATE_AD_ALLOW_ALL_DISTRICTS_SELECTION
    private val isShowDistricts = BuildConfig.CREATE_AD_SECOND_GEO_LEVEL
    private val isShowSelectionIcon = true
    /**
     * True here: tapping a leaf row returns the result at once, the continue button is hidden, and
     * the city and search lists do not allow deselection.
     */
    private val isFinishOnSelection = true
    /**
     * Stays false in this class, so the city list never gets the "all cities" row and
     * deselectAllCitiesItem finds nothing to deselect.
     */
    private var isShowAllCities = false
    /**
     * Holds only the loadFromNetwork chain, so a retry can cancel an earlier request that is still
     * running.
     */
    private var mSubscribe: Disposable? = null
    private var binding: FragmentChoosePlaceBinding? = null
    /**
     * City whose districts are in mDistrictAdapter; district selections made there are keyed by
     * it. It is 0 until a city is opened.
     */
    private var mCurrentCity = 0
    // city id -> selected district ids; -1 marks the whole city or all cities
    private val mSelectedCityDistricts = HashMultimap.create<Int, Int>()
    private val profileViewModel: ProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar home click.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentChoosePlaceBinding.inflate(inflater)
        // Kept nullable and cleared in onDestroyView, so every later access uses ?. and quietly
        // does nothing once the view is gone.
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            btnContinue.setSingleOnClickListener {
                proceedSelection()
            }
            // The button is only needed when a selection does not finish the screen by itself.
            btnContinue.visibility = if (isFinishOnSelection) View.GONE else View.VISIBLE
        }

        if (isShowDistricts) {
            setupDistrictAdapter(savedInstanceState)
        }

        // The city adapter is built before the search adapter because the search adapter's
        // listeners call mCityAdapter.
        setupCityAdapter(savedInstanceState)
        // The screen starts on the city list with an empty query.
        switchToCities(true)

        setupFilteredAllAdapter(savedInstanceState)

        binding?.svFilter?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Clearing the query returns to the list that was shown before the search and drops
            // the filter. Any other text attaches the search list and filters it.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) {
                    switchToLastUsedAdapter(false)
                    mAllFilteredAdapter.filter(null)
                } else {
                    val adapter = switchToFilteredAdapter()
                    adapter?.filter(newText)
                }
                return true
            }
        })

        loadFromNetwork()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation pops without writing a result, so the previous screen receives
                // nothing.
                findNavController().popBackStack()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun proceedSelection() {
        val navController = findNavController()
        // When there is no previous entry, nothing is written and only the pop happens.
        val previousSavedStateHandle = navController.previousBackStackEntry?.savedStateHandle

        previousSavedStateHandle?.let {
            // The whole multimap is stored under "result.selected.places": city id mapped to
            // district ids, with -1 standing for a whole city.
            it["result.selected.places"] = mSelectedCityDistricts
        }
        navController.popBackStack()
    }

    private fun switchToLastUsedAdapter(aClearSearch: Boolean) {
        // Restores whichever adapter switchToFilteredAdapter remembered and forgets it, so a
        // second restore has nothing to act on.
        if (mLastUsedAdapter == mCityAdapter) {
            mLastUsedAdapter = null
            switchToCities(aClearSearch)
        } else if (mLastUsedAdapter != null && mLastUsedAdapter == mDistrictAdapter) {
            mLastUsedAdapter = null
            switchToDistricts(aClearSearch)
        } else {
            // With nothing remembered, the attached adapter is left as it is and only a warning is
            // logged.
            Timber.w("switchToLastUsedAdapter: ??? %s", mLastUsedAdapter)
        }
    }

    private fun switchToDistricts(aClearSearch: Boolean) {
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(
            if (isDistrictMultiSelection) R.string.choose_place_title_choose_districts
            else R.string.choose_place_title_choose_district
        )
        // The hint tells the user that the query now matches districts.
        binding?.svFilter?.queryHint = getString(R.string.choose_place_search_hint_district)
        if (aClearSearch) {
            binding?.svFilter?.setQuery(null, false)
        }

        // Attaching null here, when districts are disabled, would leave the list empty.
        binding?.rvCities?.adapter = mDistrictAdapter
    }

    @Suppress("UNCHECKED_CAST")
    private fun switchToFilteredAdapter(): FastItemAdapter<*>? {
        val adapter = binding?.rvCities?.adapter as FastItemAdapter<PlaceItem>
        // Only the first keystroke of a search remembers the adapter that is being replaced. Later
        // keystrokes find the search list already attached and must not overwrite that memory with
        // the search list itself.
        if (adapter != mAllFilteredAdapter) {
            mLastUsedAdapter = adapter
            binding?.rvCities?.adapter = mAllFilteredAdapter
        }

        return binding?.rvCities?.adapter as FastItemAdapter<*>?
    }

    private fun setupFilteredAllAdapter(savedInstanceState: Bundle?) {
        mAllFilteredAdapter = FastItemAdapter()
        mAllFilteredAdapter
            .withAllowDeselection(!isFinishOnSelection)
            .withMultiSelect(isCityMultiSelection)
            .withSavedInstanceState(savedInstanceState)
            .withSelectable(true)
            .withSelectWithItemUpdate(true)
            .withOnPreClickListener { _, _, item, _ ->
                val isCityHeader = item.tag == null
                // Districts carry their city id as the tag and city rows have none, so the tag
                // alone tells the two kinds apart.
                val isDistrict = item.tag != null
                // A city with districts is opened instead of selected. The city list is attached
                // with the query cleared, mCurrentCity is set so district picks are keyed to this
                // city, its districts are loaded and shown, and returning true stops the row from
                // being selected.
                if (isCityHeader && item.hasSubitems()) {
                    switchToCities(true)
                    mCurrentCity = item.placeId
                    fillDistrictAdapter(item.placeId)
                    switchToDistricts(true)
                    return@withOnPreClickListener true
                } else if (isDistrict && mSelectedCityDistricts.containsEntry(item.tag, -1)) {
                    val allDistrictsItem = mDistrictAdapter?.adapterItems
                        ?.firstOrNull { item -> item.placeId == -1 }

                    allDistrictsItem?.let {
                        mDistrictAdapter?.deselect(mDistrictAdapter?.getAdapterPosition(it) ?: 0)
                    }
                }
                // Because deselection is disabled, tapping a leaf row that is already selected
                // just returns the current selection.
                if (item.isSelected && !item.hasSubitems() &&
                    !isCityMultiSelection && isFinishOnSelection
                ) {
                    proceedSelection()
                    return@withOnPreClickListener true
                }
                false
            }
            .withSelectionListener { item, aSelected ->
                if (item == null) return@withSelectionListener
                // Selection events are handled only while the search list is attached.
                if (binding?.rvCities?.adapter != mAllFilteredAdapter) return@withSelectionListener
                val isCityHeader = item.tag == null
                val isDistrict = item.tag != null
                if (aSelected) {
                    if (isCityHeader) {
                        if (item.hasSubitems()) {
                            fillDistrictAdapter(item.placeId)
                            mCurrentCity = item.placeId
                            switchToDistricts(true)
                        } else {
                            // In single-choice mode a whole-city pick replaces every earlier entry
                            // and is stored as cityId mapped to -1.
                            if (!isCityMultiSelection) {
                                mSelectedCityDistricts.clear()
                            }
                            addSelectedCity(item.placeId)
                            deselectAllCitiesItem()
                            if (!isCityMultiSelection) {
                                if (isFinishOnSelection) {
                                    proceedSelection()
                                    return@withSelectionListener
                                } else {
                                    mCityAdapter.deselect()
                                }
                            }

                            // Marks the same city as selected in the city list, so the city list
                            // agrees after the search is cleared. This point is reached only when
                            // picks do not finish the screen.
                            for (anotherItem in mCityAdapter.adapterItems) {
                                val id1 = anotherItem.placeId
                                val id2 = item.placeId
                                if (id1 == id2) {
                                    anotherItem.withSetSelected(true)
                                    mCityAdapter.notifyAdapterDataSetChanged()
                                    break
                                }
                            }
                        }
                    } else if (isDistrict) {
                        // The tag of a district row is its city id.
                        val cityId = item.tag as Int
                        // Drops the entries of every other city but keeps this city's entries. For
                        // example, {3:[-1]} followed by picking district 9 of city 5 ends as
                        // {5:[9]}. Removing through an asMap() entry iterator removes the whole
                        // key from the multimap.
                        if (!isCityMultiSelection) {
                            val iterator = mSelectedCityDistricts.asMap().entries.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().key != cityId) {
                                    iterator.remove()
                                }
                            }
                            mCityAdapter.deselect()
                        }
                        deselectAllCitiesItem()
                        mSelectedCityDistricts.put(cityId, item.placeId)
                        if (!isDistrictMultiSelection && isFinishOnSelection) {
                            proceedSelection()
                        }
                    }
                } else {
                    // Unselecting a city drops all its entries, while unselecting a district drops
                    // only that city and district pair.
                    if (isCityHeader) {
                        removeSelectedCity(item.placeId)
                    } else if (isDistrict) {
                        val cityId = item.tag as Int
                        mSelectedCityDistricts.remove(cityId, item.placeId)
                    }
                }
            }

        // The search list filters with the shared name predicate.
        mAllFilteredAdapter.itemFilter.withFilterPredicate(mPlaceFilterPredicate)
    }

    /**
     * Changes only how the "all cities" row looks; the multimap is left untouched. It does nothing
     * when that row is absent.
     */
    private fun deselectAllCitiesItem() {
        for (anotherItem in mCityAdapter.adapterItems) {
            if (anotherItem.placeId == -1) {
                mCityAdapter.deselect(
                    mCityAdapter.getAdapterPosition(anotherItem))
                break
            }
        }
    }

    /**
     * Removes the -1 marker and every district stored for that city.
     */
    private fun removeSelectedCity(aPlaceId: Int) {
        mSelectedCityDistricts.removeAll(aPlaceId)
    }

    private fun addSelectedCity(aPlaceId: Int) {
        // -1 as the value records that the whole city, not a district, was chosen.
        mSelectedCityDistricts.put(aPlaceId, -1)
    }

    private fun switchToCities(aClearSearch: Boolean) {
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string.choose_place_title_choose_city)
        binding?.svFilter?.queryHint = getString(R.string.choose_place_search_hint_city)
        if (aClearSearch) {
            binding?.svFilter?.setQuery(null, false)
        }
        binding?.rvCities?.adapter = mCityAdapter
    }

    private fun setupCityAdapter(aSavedInstanceState: Bundle?) {
        mCityAdapter = FastItemAdapter()
        mCityAdapter
            .withAllowDeselection(!isFinishOnSelection)
            .withMultiSelect(isCityMultiSelection)
            .withSavedInstanceState(aSavedInstanceState)
            .withSelectable(true)
            .withSelectWithItemUpdate(true)
            .withOnPreClickListener { _, _, item, pos ->
                if (item.placeId == -1) {
                    mSelectedCityDistricts.clear()
                    mCityAdapter.deselect()
                    mCityAdapter.select(pos)
                    return@withOnPreClickListener true
                }

                // A -1 key means "all cities" is chosen; picking a real city takes the highlight
                // off that row.
                if (mSelectedCityDistricts.containsKey(-1)) {
                    deselectAllCitiesItem()
                }

                // A city with districts opens its district list and is never selected itself.
                if (item.hasSubitems()) {
                    mCurrentCity = item.placeId
                    fillDistrictAdapter(item.placeId)
                    switchToDistricts(true)
                    return@withOnPreClickListener true
                }

                // Tapping an already selected city returns the current selection, since
                // deselection is off.
                if (item.isSelected && !item.hasSubitems() &&
                    !isCityMultiSelection && isFinishOnSelection
                ) {
                    proceedSelection()
                }
                false
            }
            .withSelectionListener { item, aSelected ->
                if (aSelected) {
                    // Also covers a city with districts being selected by code instead of by a
                    // click, which opens it the same way.
                    if (item?.hasSubitems() == true) {
                        fillDistrictAdapter(item.placeId)
                        mCurrentCity = item.placeId
                        switchToDistricts(true)
                        return@withSelectionListener
                    }

                    // A single-choice city pick replaces the whole map before the city is stored
                    // as cityId mapped to -1.
                    if (!isCityMultiSelection) {
                        mSelectedCityDistricts.clear()
                    }

                    item?.let {
                        addSelectedCity(it.placeId)
                    }

                    if (!isCityMultiSelection && isFinishOnSelection) {
                        proceedSelection()
                    }
                } else {
                    // Deselection removes the city and any districts stored under it.
                    item?.let { removeSelectedCity(it.placeId) }
                }
            }
    }

    /**
     * Unlike the other two lists, this list always allows deselection.
     */
    private fun setupDistrictAdapter(aSavedInstanceState: Bundle?) {
        mDistrictAdapter = FastItemAdapter()
        mDistrictAdapter!!
            .withAllowDeselection(true)
            .withMultiSelect(isDistrictMultiSelection)
            .withSavedInstanceState(aSavedInstanceState)
            .withSelectable(true)
            .withSelectWithItemUpdate(true)
            .withOnPreClickListener { _, _, item, pos ->
                if (item.placeId == -1) {
                    mSelectedCityDistricts.removeAll(mCurrentCity)
                    mDistrictAdapter?.deselect()
                    mDistrictAdapter?.select(pos)
                    return@withOnPreClickListener true
                }

                // Choosing a single district after "all districts" deselects the "all districts"
                // row.
                if (mSelectedCityDistricts.containsEntry(mCurrentCity, -1)) {
                    val allDistrictsItem = mDistrictAdapter?.adapterItems
                        ?.firstOrNull { item -> item.placeId == -1 }

                    allDistrictsItem?.let {
                        mDistrictAdapter?.deselect(mDistrictAdapter?.getAdapterPosition(it) ?: 0)
                    }
                }

                false
            }
            .withSelectionListener { item, aSelected ->
                if (item == null) return@withSelectionListener
                // In single-city mode only the current city's entries may remain, and the city
                // list loses its highlight.
                if (!isCityMultiSelection) {
                    val iterator = mSelectedCityDistricts.asMap().entries.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().key != mCurrentCity) {
                            iterator.remove()
                        }
                    }
                    mCityAdapter.deselect()
                }

                if (aSelected) {
                    // With single district choice the map is emptied first. For example, with
                    // mCurrentCity 5, picking district 9 gives {5:[9]}, and the result is returned
                    // at once.
                    if (!isDistrictMultiSelection) {
                        mSelectedCityDistricts.clear()
                    }
                    addSelectedDistrict(item.placeId)
                    if (!isDistrictMultiSelection && isFinishOnSelection) {
                        proceedSelection()
                    }
                } else {
                    removeSelectedDistrict(item.placeId)
                }
            }
    }

    private fun removeSelectedDistrict(aPlaceId: Int) {
        mSelectedCityDistricts.remove(mCurrentCity, aPlaceId)
    }

    private fun addSelectedDistrict(aPlaceId: Int) {
        mSelectedCityDistricts.put(mCurrentCity, aPlaceId)
    }

    /**
     * Cancels any earlier chain, shows the shared loading flag, loads the cities and then the API
     * settings, and fills the city and search lists from them. doFinally clears the loading flag
     * whether the chain succeeds, fails or is disposed.
     */
    private fun loadFromNetwork() {
        cancelAllRequestsIfAny()
        profileViewModel.loading.value = true

        mSubscribe = cityInteractor.loadCities()
            .andThen(settingsInteractor.apiSettings())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { profileViewModel.loading.value = false }
            .subscribe({ apiSettings ->
                    val excludedCityIds = apiSettings.excludeCityFromPosting ?: listOf()
                    fillCityAdapter(excludedCityIds)
                    fillAllFilteredAdapter(excludedCityIds)
                }, { error ->
                    handleNetworkError()
                    ErrorHandling.handleHttpError(error)
                }
            ).also { disposeOnDestroy(it) }
    }

    private fun cancelAllRequestsIfAny() {
        mSubscribe?.takeIf { !it.isDisposed }?.let {
            it.dispose()
            mSubscribe = null
        }
        // The loading flag is reset even when there was nothing to dispose.
        profileViewModel.loading.value = false
    }

    /**
     * The refresh button calls loadFromNetwork again, which first cancels any chain that is still
     * running.
     */
    private fun handleNetworkError() {
        AlertDialogFactory.createDialog(
            requireActivity(),
            getString(R.string.unable_connect_error),
            getString(R.string.error_message_socket_timeout),
            getString(R.string.refresh),
            { _, _ -> loadFromNetwork() },
            null, null, null)
    }

    /**
     * Builds the city list sorted by name, without the excluded cities. A city only gets an arrow
     * to its districts when districts are enabled and it has any.
     */
    private fun fillCityAdapter(excludedCityIds: List<Int>) {
        cityInteractor.getCities(excludedCityIds)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { cities ->
                    val viewModels = mutableListOf<PlaceItem>()

                    if (isShowAllCities) {
                        val isSelected = mSelectedCityDistricts.containsKey(-1)
                        viewModels.add(
                            createPlaceViewModel(
                                -1,
                                getString(R.string.all_cities),
                                isShowSelectionIcon)
                                .withSetSelected(isSelected))
                    }

                    viewModels.addAll(
                        cities
                            .sortedBy { it.name }
                            .map {
                                val hasSubitems = isShowDistricts && it.cityDistricts.isNotEmpty()
                                // Only leaf cities are preselected from the map, because a city
                                // with districts keeps its choices in district entries.
                                val isSelected = !hasSubitems && mSelectedCityDistricts.containsKey(it.id)
                                createPlaceViewModel(it.id, it.name, isShowSelectionIcon)
                                    .withHasSubitems(hasSubitems)
                                    .withSetSelected(isSelected) as PlaceItem
                            }
                    )
                    mCityAdapter.setNewList(viewModels)
                },
                onError = {
                    handleNetworkError()
                }
            )
            .also { disposeOnDestroy(it) }
    }

    /**
     * Loads one city and rebuilds the district list from it. When the city has no districts, the
     * list is left as it was. Load errors are swallowed here, unlike in the other fill methods.
     */
    private fun fillDistrictAdapter(aCityId: Int) {
        cityInteractor.getCity(aCityId)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { city ->
                    val viewModels = mutableListOf<PlaceItem>()
                    val cityDistricts = city.cityDistricts
                    if (cityDistricts.isNotEmpty()) {
                        // The optional "all districts" row comes first and is preselected when the
                        // map holds the pair (city, -1).
                        if (isAllowAllDistrictsShow) {
                            viewModels.add(
                                createPlaceViewModel(
                                    -1,
                                    getString(R.string.all_districts),
                                    isShowSelectionIcon)
                                    .withSetSelected(mSelectedCityDistricts.containsEntry(aCityId, -1)))
                        }

                        viewModels.addAll(
                            cityDistricts
                                .sortedBy { it.name }
                                .map {
                                    // A district without a name is shown with an empty label.
                                    // Preselection checks the exact pair of city and district.
                                    createPlaceViewModel(
                                        it.id,
                                        it.name ?: "",
                                        isShowSelectionIcon)
                                        .withSetSelected(mSelectedCityDistricts.containsEntry(aCityId, it.id))
                                }
                        )
                        mDistrictAdapter?.setNewList(viewModels)
                    }
              },
                onError = {
                    // errors are ignored here
                }
            )
            .also { disposeOnDestroy(it) }
    }

    /**
     * Builds the flat search list: every city that is not excluded, followed by its districts
     * tagged with the city id when it has any. The whole list is then sorted by displayed name, so
     * districts end up among cities. For example, [B-city, A-district of B-city] sorts to
     * [A-district, B-city]. No -1 rows are added here.
     */
    private fun fillAllFilteredAdapter(excludedCityIds: List<Int>) {
        cityInteractor.getCities(excludedCityIds)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { cities ->
                    val viewModels = mutableListOf<PlaceItem>()
                    cities.forEach {
                        val hasSubitems = isShowDistricts && it.cityDistricts.isNotEmpty()
                        // As in the city list, cities with districts are never preselected.
                        val isSelected = !hasSubitems && mSelectedCityDistricts.containsKey(it.id)

                        viewModels.add(
                            createPlaceViewModel(
                                it.id,
                                it.name,
                                isShowSelectionIcon)
                                .withHasSubitems(hasSubitems)
                                .withSetSelected(isSelected) as PlaceItem
                        )

                        if (hasSubitems) {
                            val districts = it.cityDistricts.map { district ->
                                createPlaceViewModel(
                                    district.id,
                                    district.name ?: "",
                                    isShowSelectionIcon)
                                    .withSetSelected(mSelectedCityDistricts.containsEntry(it.id, district.id))
                                    .withTag(it.id) as PlaceItem
                            }

                            viewModels.addAll(districts)
                        }
                    }
                    mAllFilteredAdapter.setNewList(viewModels.sortedBy { it.name?.text.toString() })
                },
                onError = {
                    handleNetworkError()
                }
            )
            .also { disposeOnDestroy(it) }
    }

    /**
     * Builds one row with the given id and name, adding the check icon only when the flag is set.
     */
    private fun createPlaceViewModel(aId: Int, aName: String, isShowSelectionIcon: Boolean): PlaceItem {
        val result = PlaceItem(aId).withName(aName)
        if (isShowSelectionIcon) {
            result.withSelectedIcon(R.drawable.ic_check_circle_24dp_old)
        }
        return result
    }
}
