/*
 * Shows a list of languages to pick from, backed by a view model built from the language passed in
 * the navigation arguments. The view model emits states. A UI state fills the recycler with its
 * groups, and its error flag hides the save button. A one-shot effect after saving recreates the
 * activity. The save button sends a SaveLanguage event, and the toolbar home button pops the back
 * stack.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldenex.base.BaseFragment
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentSelectLanguageBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

@AndroidEntryPoint
class SelectLanguageFragment :
    Hilt_SelectLanguageFragment(
        FragmentSelectLanguageBinding::inflate
    ) {

    @Inject
    lateinit var factory: SelectLanguageViewModel.Factory

    /**
     * args is read inside create, so the navigation argument is taken only when the view model is
     * first requested.
     */
    override val viewModel: SelectLanguageViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return factory.create(args.language) as VM
            }
        }
    }

    private val args: SelectLanguageFragmentArgs by navArgs()

    private val groupAdapter = GroupieAdapter()
    override val isShowBottomNavigation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for the toolbar home item handled
        // below.
        setHasOptionsMenu(true)
    }

    override fun initViews(binding: FragmentSelectLanguageBinding) = with(binding) {
        recyclerLanguages.apply {
            adapter = groupAdapter
            // With no animator, rows whose selection changes are redrawn in place without the
            // default change animation.
            itemAnimator = null
        }

        btnSave.setSingleOnClickListener {
            viewModel.processUIEvent(SelectLanguageEvent.SaveLanguage)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun handleState(state: SelectLanguageState) = when (state) {
        is SelectLanguageState.UiState -> handleUiState(state)

        // The activity is made anew, as after the first-run choice (SelectLanguageDialog), so that
        // its screens, the bottom tabs among them, read their texts in the saved language.
        SelectLanguageState.Effect.LanguageSaved -> requireActivity().recreate()
    }

    private fun handleUiState(state: SelectLanguageState.UiState) {
        // binding is nullable, so a UI state that arrives while no view exists is dropped.
        binding?.run {
            groupAdapter.update(state.items)
            // Saving is offered only while the state carries no error.
            btnSave.isVisible = state.isError.not()
        }
    }
}
