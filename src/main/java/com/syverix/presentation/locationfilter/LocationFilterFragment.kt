/*
 * Runs a location filter picker screen. It builds its view model from the fragment arguments and
 * turns user actions (back, search text, reset, apply) into events for the view model. It then
 * renders each state that comes back. UI states refill the two list adapters and show or hide the
 * controls that belong to multiple selection. Effect states close the host activity, and one of
 * them returns the chosen filters table as the result.
 */
package com.syverix.presentation.locationfilter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.aldenex.extensions.lazyViewModel
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentLocationFilterBinding
import tj.somon.somontj.extension.applyHintWithIcon
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class LocationFilterFragment :
    Hilt_LocationFilterFragment<FragmentLocationFilterBinding, LocationFilterState, LocationFilterViewModel>(FragmentLocationFilterBinding::inflate) {

    @Inject
    lateinit var factory: LocationFilterViewModel.Factory

    /**
     * A rubric id of -1, which is also the default when the key is missing, becomes null. When
     * arguments exist, the LocationFilterInfo parcel must be present, or requireNotNull throws.
     */
    override val viewModel: LocationFilterViewModel by lazyViewModel {
        factory.create(
            arguments?.getInt(".rubricId", -1)
                ?.takeIf { it != -1 },
            arguments?.let { args ->
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed lookups are used from API 33 (Tiramisu). Older releases use
                        // the untyped calls.
                        args.getParcelable(LocationFilterInfo::class.java.name, LocationFilterInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable<LocationFilterInfo>(LocationFilterInfo::class.java.name)
                    }
                )
            },
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(".select_mode", SelectionMode::class.java)
                } else {
                    // A stored value that is not a SelectionMode casts to null, so the MULTIPLE
                    // default below applies.
                    @Suppress("DEPRECATION")
                    args.getSerializable(".select_mode") as? SelectionMode
                }
            } ?: SelectionMode.MULTIPLE,
            arguments?.getString(".meta")
        )
    }

    private val filterAdapter = GroupieAdapter()
    private val selectedFilterAdapter = GroupieAdapter()

    override fun initViews(binding: FragmentLocationFilterBinding) {
        binding.toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(LocationFilterEvent.Back)
        }
        binding.apply {
            rvFilters.adapter = filterAdapter
            rvSelectedFilters.adapter = selectedFilterAdapter
            // If the field has no hint, an empty string is passed.
            textSearch.applyHintWithIcon(
                icon = R.drawable.ic_search_16,
                hint = textSearch.hint?.toString() ?: "",
                2
            )
            // The clear icon shows only while there is text. Every change is sent as a query,
            // including clearing through the end icon, and a null editable gives a null query.
            textSearch.doAfterTextChanged {
                textInputSearch.isEndIconVisible = !it.isNullOrEmpty()
                viewModel.processUIEvent(LocationFilterEvent.QueryChanged(it?.toString()))
            }
            textInputSearch.apply {
                // The icon starts hidden, and the watcher above shows it once text is entered.
                isEndIconVisible = false
                setEndIconOnClickListener {
                    textSearch.setText(null)
                }
            }
            textReset.setSingleOnClickListener {
                viewModel.processUIEvent(LocationFilterEvent.OnResetClick)
            }

            btnApply.setSingleOnClickListener {
                viewModel.processUIEvent(LocationFilterEvent.ApplyClick)
            }
        }
    }

    /**
     * CloseFlow finishes with no result, while ReturnFilter finishes with the table returned as
     * RESULT_OK.
     */
    override fun handleState(state: LocationFilterState) = when (state) {
        is LocationFilterState.UiState -> handleUiState(state)
        is LocationFilterState.Effect.CloseFlow -> finishFlow()
        is LocationFilterState.Effect.ReturnFilter -> finishFlow(state.filtersTable)
    }

    /**
     * When a table exists and an activity is attached, the table's bundle becomes the result
     * intent's extras before the activity finishes. Without a table, the activity finishes with no
     * result set. With no activity attached, nothing happens.
     */
    private fun finishFlow(filterTable: LocationFilterTable? = null) {
        if (null != filterTable && null != activity) {
            activity?.let {
                Intent().apply {
                    putExtras(filterTable.toBundle())
                }.let { intent ->
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }
            }
        } else {
            activity?.finish()
        }
    }

    private fun handleUiState(state: LocationFilterState.UiState) {
        // In single selection mode, reset, apply and the suggested group are all hidden.
        val isMultiple = state.mode == SelectionMode.MULTIPLE
        filterAdapter.update(state.filters)
        selectedFilterAdapter.update(state.selectedFilters)
        // The binding is null when there is no view, and then only the adapters are updated.
        binding?.apply {
            toolbar.title = state.title
            // The suggested group shows only once suggestions have finished loading and the mode
            // is multiple.
            suggestedHideGroup.isVisible = !state.isSuggestedLoading && isMultiple
            if (state.isNeedScrollSelectedToStart) {
                rvSelectedFilters.smoothScrollToPosition(0)
            }

            textReset.apply {
                visibility = if (isMultiple) View.VISIBLE else View.GONE
                isEnabled = state.isResetEnable
            }
            btnApply.isVisible = isMultiple
        }
    }
}
