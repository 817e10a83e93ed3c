/*
 * Shows the about screen by binding a layout to an activity-scoped AboutViewModel, which receives
 * the version and assembling label strings once the view exists. The binding lives from
 * onCreateView until onDestroyView clears it, and the home button pops the navigation back stack.
 */
package tj.somon.somontj.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentAboutBinding
import tj.somon.somontj.ui.about.viewmodel.AboutViewModel
import tj.somon.somontj.ui.common.BaseFragment

class AboutFragment : BaseFragment() {

    /**
     * Shared with other fragments of the same activity, so it outlives this fragment's view.
     */
    private val viewModel: AboutViewModel by activityViewModels()
    
    private var binding: FragmentAboutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAboutBinding.inflate(layoutInflater)
        setHasOptionsMenu(true)

        this.binding = binding
        binding.model = viewModel
        // The view lifecycle owner makes data-bound observers stop when the view is destroyed,
        // even if the fragment stays.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            setupData(
                getString(R.string.about_screen_version_text),
                getString(R.string.about_screen_assembling_text)
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
