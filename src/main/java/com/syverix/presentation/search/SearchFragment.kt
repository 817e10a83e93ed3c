/*
 * Hosts the search screen: it reads a SearchInfo argument, builds a SearchViewModel from it
 * through the injected factory, and passes toolbar and keyboard events to that view model. The
 * view model answers through handleState, where UiState refreshes the list and hint, and
 * CloseScreen publishes the result under ".search_result" for the caller. Both initViews and the
 * view model factory read the argument under the SearchInfo class name.
 */
package com.syverix.presentation.search

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentSearchBinding
import tj.somon.somontj.extension.applyHintWithIcon
import tj.somon.somontj.extension.focusAndShowKeyboard
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding, SearchState, SearchViewModel>(FragmentSearchBinding::inflate) {

    @Inject
    lateinit var factory: SearchViewModel.Factory

    override fun initViews(binding: FragmentSearchBinding) {
        // Throws IllegalArgumentException when the fragment was opened without a SearchInfo
        // argument.
        val info = requireNotNull(parcelable<SearchInfo>())

        binding.apply {
            toolbar.setNavigationOnClickListener { viewModel.processUIEvent(SearchEvent.Back) }
            cancelSearch.apply {
                // Set by hand because the text listener is added only after the initial setText
                // below, so it never sees the starting input.
                visibility = if (info.input.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
                setSingleOnClickListener { searchEditText.setText(null) }
            }
            rvItems.adapter = adapter

            searchEditText.apply {

                // Any editor action, not only search, sends the current text, and returning true
                // marks the action as consumed.
                setOnEditorActionListener { _, _, _ ->
                    viewModel.processUIEvent(SearchEvent.ActionSearchClicked(binding.searchEditText.text?.toString()))
                    true
                }

                setText(info.input)
                addAfterChangeTextListener { cancelSearch.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.searchEditText?.focusAndShowKeyboard()
    }

    override fun handleState(state: SearchState) {
        when (state) {
            is SearchState.UiState -> handleUiState(state)
            is SearchState.Effect.CloseScreen -> setFragmentResult(".search_result", state.result.toBundle())
        }
    }

    private val adapter = GroupieAdapter()

    private fun handleUiState(state: SearchState.UiState) {
        binding?.let {
            adapter.update(state.items)
            it.searchEditText.applyHintWithIcon(R.drawable.ic_search_16, state.hint.orEmpty())
        }
    }

    override val viewModel by viewModels<SearchViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Runs lazily on first viewModel access, so the lateinit factory must already be
                // injected and the argument set, otherwise an exception is thrown.
                return factory.create(requireNotNull(parcelable<SearchInfo>())) as T
            }
        }
    }
}

// Reads the argument stored under the class name of T.
private inline fun <reified T : Parcelable> Fragment.parcelable(): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelable(T::class.java.name, T::class.java)
    } else {
        // Before API 33 the untyped lookup is cast, so a different Parcelable stored under the
        // same key fails with ClassCastException.
        @Suppress("DEPRECATION")
        arguments?.getParcelable<Parcelable>(T::class.java.name) as T?
    }
