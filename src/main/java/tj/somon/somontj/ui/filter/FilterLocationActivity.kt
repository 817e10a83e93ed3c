/*
 * Lets the user choose the location part of an ad filter: a city, the whole country, their own
 * position with a radius, or an area drawn on a map. The filter passed in the intent is pushed
 * into the view model's UI state. A Compose map inside the layout collects that state, and on each
 * emission it sets the visibility and enabled flags of the classic views by location mode. Typing
 * in the search box asks the location repository for suggestions, shown only while the keyboard is
 * open; a global layout listener detects the keyboard and writes to the view model. Picks and
 * radius taps become view model events, and the apply button returns the filter as the "filter"
 * result extra.
 */
package tj.somon.somontj.ui.filter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.syverix.core.getUiState
import com.syverix.core.provideUIState
import com.syverix.core.push
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.domain.common.Coordinates
import com.syverix.repository.locationfilter.LocationFilterRepository
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityFilterLocationBinding
import tj.somon.somontj.extension.lazyViewModel
import tj.somon.somontj.extension.toBuilder
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.extension.distanceTo
import tj.somon.somontj.presentation.createadvert.base.OnKeyboardVisibilityListener
import tj.somon.somontj.ui.filter.adapter.AllModel
import tj.somon.somontj.ui.filter.adapter.CityAdapter
import tj.somon.somontj.ui.filter.adapter.LocationModel
import tj.somon.somontj.ui.filter.adapter.MyLocationModel
import tj.somon.somontj.ui.filter.adapter.Place
import tj.somon.somontj.ui.filter.adapter.RadiusAdapter
import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel
import tj.somon.somontj.ui.filter.viewmodel.LocationMode
import tj.somon.somontj.utils.DeviceUtil
import tj.somon.somontj.model.interactor.setSingleOnClickListener

@AndroidEntryPoint
class FilterLocationActivity : Hilt_FilterLocationActivity() {

    /**
     * Assigned in onCreate before any listener is set, so every callback below can use it.
     */
    lateinit var binding: ActivityFilterLocationBinding

    /**
     * The current suggestion request; updateForInput disposes it before starting a new one, so
     * only the latest query can fill cityAdapter.
     */
    private var cityTask: Disposable? = null

    @Inject lateinit var factory: FilterLocationViewModel.Factory

    @Inject lateinit var languageProvider: LanguageProvider

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @Inject lateinit var locationFilterRepository: LocationFilterRepository

    private val radiusAdapter = RadiusAdapter()

    private val cityAdapter = CityAdapter()

    /**
     * Created on first access through the injected factory, so it must not be touched before
     * injection has run in super.onCreate.
     */
    private val viewModel: FilterLocationViewModel by lazyViewModel { factory.create() }

    /**
     * Used both as the label of the whole-country suggestion and, in updateForInput, to tell when
     * the search box is showing that label.
     */
    private val allCountryText by lazy { getString(R.string.all_country, getString(R.string.country)) }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires; a
     * denial does nothing.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) enableMyLocation()
    }

    /**
     * indexOfChild returns -1 once the hint has been removed, so later calls from the close
     * button, the lock overlay, the draw button or onCreate neither notify the view model again
     * nor remove the views twice.
     */
    private fun closeDrawAreaHint() {
        if (binding.root.indexOfChild(binding.drawAreaHintLayout.root) != -1) {
            viewModel.closeDrawHint()
            binding.root.removeView(binding.drawAreaLock)
            binding.root.removeView(binding.drawAreaHintLayout.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This block runs again on each state emission, so every view toggle below is reapplied
        // for the current location mode.
        binding.map.setContent {
            val state by viewModel.provideUIState().collectAsStateWithLifecycle()
            // Outside DRAW_AREA the drawing helper is destroyed and cleared, so
            // FilterLocationScreen receives a null listener.
            if (state.locationMode != LocationMode.DRAW_AREA) {
                viewModel.drawAreaHelper?.destroy()
                viewModel.drawAreaHelper = null
            }
            binding.currentRadius.isVisible = state.locationMode == LocationMode.CIRCLE_AREA
            binding.clearButton.isVisible = state.locationMode != LocationMode.ALL_COUNTRY
            binding.searchIcon.isVisible = state.locationMode == LocationMode.ALL_COUNTRY
            binding.inputLayout.isInvisible = state.locationMode == LocationMode.DRAW_AREA
            binding.radiusList.isVisible = state.locationMode != LocationMode.DRAW_AREA
            // The radius list stays visible in CITY-like modes but is usable only in CIRCLE_AREA
            // and ALL_COUNTRY; the adapter gets the same flag and every row is redrawn.
            binding.radiusList.isEnabled = arrayOf(
                LocationMode.CIRCLE_AREA,
                LocationMode.ALL_COUNTRY,
            ).contains(state.locationMode)
            radiusAdapter.setEnabled(arrayOf(
                LocationMode.CIRCLE_AREA,
                LocationMode.ALL_COUNTRY,
            ).contains(state.locationMode))
            radiusAdapter.notifyDataSetChanged()
            // In DRAW_AREA without a polygon the hint shows and apply is disabled, so no filter
            // without an area can be returned; with a polygon, apply is enabled again. Any other
            // mode shows the draw button.
            if (state.locationMode == LocationMode.DRAW_AREA && state.filter.mapPolygon != null) {
                binding.drawAreaHint.isVisible = false
                binding.applyLocation.setEnabled(true)
                binding.drawArea.isVisible = false
            } else if (state.locationMode == LocationMode.DRAW_AREA && state.filter.mapPolygon == null) {
                binding.drawAreaHint.isVisible = true
                binding.applyLocation.setEnabled(false)
                binding.drawArea.isVisible = false
            } else {
                binding.drawAreaHint.isVisible = false
                binding.applyLocation.setEnabled(true)
                binding.drawArea.isVisible = true
            }
            SyverixAppTheme {
                FilterLocationScreen(
                    state = state,
                    language = languageProvider.language,
                    listener = viewModel.drawAreaHelper,
                    onEvent = viewModel::handleEvent,
                )
            }
        }
        binding.drawArea.setOnClickListener {
            viewModel.startDrawArea()
            closeDrawAreaHint()
        }
        binding.cityList.adapter = cityAdapter
        binding.cityList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.cityList.itemAnimator = null
        binding.radiusList.adapter = radiusAdapter
        binding.drawAreaLock.setOnClickListener { closeDrawAreaHint() }
        // Hides the keyboard and turns the picked row into an event. The non-null assertion on
        // coordinates relies on updateForInput building LocationModel only from entries whose
        // coordinates are set.
        cityAdapter.setListener {
            DeviceUtil.hideKeyboard(this, binding.inputBox)
            if (it is LocationModel) {
                viewModel.handleEvent(FilterLocationEvent.CityEvent(it.locationModel, it.coordinates!!.toLatLng()))
            } else if (it is AllModel) {
                viewModel.handleEvent(FilterLocationEvent.AllCountryEvent)
            } else if (it is MyLocationModel) {
                // Preselects the view model's default radius before the event is sent.
                radiusAdapter.select(viewModel.defaultRadius)
                viewModel.handleEvent(FilterLocationEvent.MyLocationEvent)
            }
            // Remembered so the box can be refilled with this name when it loses focus.
            viewModel.lastPointName = it.name
            binding.inputBox.setText(it.name)
            cityAdapter.submitList(emptyList())
        }
        // Deselection sends nothing; a selected entry must carry a non-null size.
        radiusAdapter.setListener { radius, isSelected ->
            if (isSelected) {
                viewModel.handleEvent(FilterLocationEvent.CirceAreaRadiusEvent(radius.size!!))
            }
        }
        viewModel.description.observe(this) {
            binding.applyLocation.setDescription(it)
        }
        binding.backButton.setSingleOnClickListener { finish() }
        // A location that matches the default position is stripped from the result. Example:
        // default radius 5, chosen radius 5, distance 3 gives a filter with no location; distance
        // 12 keeps it.
        binding.applyLocation.setSingleOnClickListener {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                    "filter",
                    viewModel.getUiState()
                        .let { state ->
                            val location = state.filter.location
                            if (location != null) {
                                val distance = state.defaultPosition
                                    ?.toLatLng()
                                    ?.distanceTo(location.toLatLng())
                                // Elvis binds tighter than ==, so a missing default radius
                                // compares as -1; distance is then null anyway.
                                if (distance != null && distance < 10
                                    && state.defaultPosition?.radius ?: -1 == location.radius
                                ) {
                                    state.filter.toBuilder().withLocation(null).build()
                                } else {
                                    state.filter
                                }
                            } else {
                                state.filter
                            }
                        },
                ),
            )
            finish()
        }
        // While typing, this only empties the box, which fires the watcher and reloads the default
        // list; otherwise the location is reset to the whole country.
        binding.clearButton.setSingleOnClickListener {
            if (viewModel.isKeyboardOpen.value == true) {
                binding.inputBox.editableText.clear()
            } else {
                resetLocation()
            }
        }
        // Gaining focus empties the box so the default list appears; losing it restores
        // lastPointName unless the map is moving.
        binding.inputBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.inputBox.setText("")
            } else if (!viewModel.getUiState().isInMove) {
                binding.inputBox.setText(viewModel.lastPointName)
            }
        }
        binding.inputBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                updateForInput()
                true
            } else {
                false
            }
        }
        // The watcher is kept so the observer below can detach it while setting text, stopping
        // that text from starting a suggestion query.
        val watcher = binding.inputBox.addTextChangedListener(
            onTextChanged = { _, _, _, _ -> updateForInput() },
        )
        viewModel.inputBox.observe(this) {
            binding.inputBox.removeTextChangedListener(watcher)
            binding.inputBox.setText(it)
            binding.inputBox.addTextChangedListener(watcher)
        }
        viewModel.radiusList.observe(this) {
            radiusAdapter.submitList(it)
        }
        viewModel.radiusData.observe(this) {
            // A radius of -1 means none is chosen: selection is cleared, the list scrolls to the
            // start and the label is blank.
            if (it.radius == -1) {
                radiusAdapter.unselect()
                binding.radiusList.scrollToPosition(0)
                binding.currentRadius.text = ""
            } else {
                radiusAdapter.select(it.radius, it.needCameraMove)
                binding.radiusList.scrollToPosition(radiusAdapter.selectedPosition)
                binding.currentRadius.text = radiusAdapter.getSelectedItem()?.name
            }
        }
        // Does the same as the keyboard callback below: closed keyboard drops focus and hides
        // suggestions.
        viewModel.isKeyboardOpen.observe(this) {
            if (!it) {
                binding.inputBox.clearFocus()
            }
            binding.cityList.visibility = if (it) View.VISIBLE else View.GONE
        }
        addOnLayoutListener(object : OnKeyboardVisibilityListener {
            override fun keyboardVisible(isKeyboardVisible: Boolean) {
                if (!isKeyboardVisible) {
                    binding.inputBox.clearFocus()
                }
                binding.cityList.visibility = if (isKeyboardVisible) View.VISIBLE else View.GONE
            }
        })
        binding.drawAreaHintLayout.close.setSingleOnClickListener {
            closeDrawAreaHint()
        }

        // Only the filter inside the current state is replaced; the rest of the state is kept.
        intent.getParcelableExtra<AdFilter>("filter")?.run {
            viewModel.push(viewModel.getUiState().copy(filter = this))
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            enableMyLocation()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // The hint is removed at once when the view model says it is not needed.
        if (!viewModel.needDrawHint()) {
            closeDrawAreaHint()
        }
    }

    private fun enableMyLocation() {
    }

    /**
     * Runs on each text change and on the search key. Non-empty text queries suggestions; empty
     * text builds the default list. Errors are swallowed, so the list keeps its old rows.
     */
    private fun updateForInput() {
        val text = binding.inputBox.text.toString()
        cityTask?.dispose()
        if (text.isNotEmpty()) {
            cityTask = locationFilterRepository.getLocationSuggested(text)
                .subscribeBy(onError = { }) {
                    cityAdapter.submitList(
                        it.filter { it.coordinates != null }.map { LocationModel(it) },
                    )
                }
        } else {
            cityTask = locationFilterRepository.getLocationFilters()
                .subscribeBy(onError = { }) {
                    cityAdapter.submitList(
                        mutableListOf<Place>().apply {
                            // Order of the default list: whole country if a default position
                            // exists, then the device location if known, then every repository
                            // entry with coordinates.
                            viewModel.getUiState().defaultPosition?.run {
                                add(AllModel(allCountryText, this))
                            }
                            viewModel.getUiState().location?.run {
                                add(MyLocationModel(getString(R.string.my_locaction), Coordinates(latitude, longitude)))
                            }
                            addAll(
                                it
                                    .filter {
                                        it.coordinates != null
                                    }
                                    .map {
                                        LocationModel(it)
                                    },
                            )
                        },
                    )
                }
        }
        // The search icon shows only in ALL_COUNTRY while the box reads exactly allCountryText;
        // the clear button needs non-empty text and no search icon.
        binding.searchIcon.isVisible =
            viewModel.getUiState().locationMode == LocationMode.ALL_COUNTRY &&
            binding.inputBox.text.toString() == allCountryText
        binding.clearButton.isVisible =
            text.isNotEmpty() && binding.searchIcon.isVisible.not()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Disposes the pending request so its callback cannot reach cityAdapter after destruction.
     */
    override fun onDestroy() {
        cityTask?.dispose()
        super.onDestroy()
    }

    private fun resetLocation() {
        viewModel.handleEvent(FilterLocationEvent.AllCountryEvent)
    }

    /**
     * Treats the keyboard as open when the hidden part of the window exceeds 15% of the root
     * height. Example: root 2000 and visible bottom 1200 give 800 > 300, so open.
     */
    private fun addOnLayoutListener(keyboardVisibilityListener: OnKeyboardVisibilityListener?) {
        val activityRootView = binding.root
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            // r will be populated with the coordinates of the part of the window that is still visible.
            activityRootView.getWindowVisibleDisplayFrame(r)
            val heightDiff: Int = activityRootView.rootView.height - r.bottom
            val isOpen = heightDiff > activityRootView.rootView.height * 0.15
            // Only a change in the open state updates the view model and calls the listener, not
            // every layout pass.
            if (isOpen != viewModel.isKeyboardOpen.value) {
                viewModel.isKeyboardOpen.value = isOpen
                keyboardVisibilityListener?.keyboardVisible(viewModel.isKeyboardOpen.value!!)
            }
        }
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    companion object {

        /**
         * Builds the launch intent with the filter under the key that onCreate reads.
         */
        fun getIntent(context: Context, filter: AdFilter) =
            Intent(context, FilterLocationActivity::class.java)
                .putExtra("filter", filter)
    }
}
