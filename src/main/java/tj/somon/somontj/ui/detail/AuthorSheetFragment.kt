/*
 * Shows the ad author's details and contact buttons in a bottom sheet, bound to an AuthorViewModel
 * shared with the host activity. Each contact button closes the sheet first and then hands the
 * action to the activity through AuthorActions. The eMongolia entry instead opens a second sheet
 * with the view model's current info. The binding exists only from onCreateView to onDestroyView,
 * so click handlers reach it through null-safe calls.
 */
package tj.somon.somontj.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.aldenex.extensions.openBrowser
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentAuthorSheetBinding
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel
import tj.somon.somontj.view.AdDetailAction

class AuthorSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the sheet never keeps a destroyed view
     * hierarchy.
     */
    private var binding: FragmentAuthorSheetBinding? = null

    /**
     * Scoped to the activity, so this sheet reads the same instance the host activity uses.
     */
    private val authorViewModel: AuthorViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or the custom theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.AuthorBottomSheetTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAuthorSheetBinding.inflate(inflater).apply {
            // Binding expressions that read LiveData only update when a lifecycle owner is set.
            lifecycleOwner = this@AuthorSheetFragment
            authorViewModel = this@AuthorSheetFragment.authorViewModel
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val avoidScammersLink = getString(R.string.avoid_scammers_link)
        binding?.textScammersAlert
            ?.apply {
                // The alert stays hidden when the link string is empty, so a click can never open
                // an empty link.
                isVisible = avoidScammersLink.isNotEmpty()
            }
            ?.setOnClickListener {
                openBrowser(avoidScammersLink)
            }

        binding?.layoutAdButtons?.btnCredit?.setOnClickListener {
            // Each handler closes the sheet first; the nullable cast skips the callback if the
            // fragment has no activity.
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onCreditClick(it as AdDetailAction)
        }

        binding?.layoutAdButtons?.btnCall?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onCallClick()
        }
        binding?.layoutAdButtons?.btnMessage?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onMessageClick()
        }
        binding?.layoutAdButtons?.btnWhatsapp?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onWhatsappClick()
        }
        binding?.layoutAdButtons?.btnCV?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onSendCV()
        }
        binding?.layoutAdButtons?.btnBuyNow?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onBuyNowClick()
        }

        binding?.layoutAuthor?.emongolia?.setOnClickListener {
            dismissAllowingStateLoss()
            // The sheet is already dismissed here, so missing info just closes it without opening
            // anything.
            val info = authorViewModel.emongoliaInfo.value ?: return@setOnClickListener
            EmongoliaInfoSheetFragment.getInstance(info).show(parentFragmentManager, "emongoliaInfo")
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
