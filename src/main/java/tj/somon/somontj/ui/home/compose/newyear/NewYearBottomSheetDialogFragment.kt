/*
 * Shows the New Year content as a bottom sheet. onCreate sets a transparent sheet style.
 * onCreateDialog clears the sheet's background and opens it fully once shown. onCreateView hosts
 * the content in a ComposeView under the app theme, with the close button wired to dismiss the
 * fragment.
 */
package tj.somon.somontj.ui.home.compose.newyear

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.theme.SyverixAppTheme
import net.syverix.jacars.R

class NewYearBottomSheetDialogFragment : BottomSheetDialogFragment() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is built, and onCreate runs
        // before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog ?: return@setOnShowListener
            val sheet = bottomSheetDialog.findViewById<android.view.View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return@setOnShowListener
        
            // убрать дефолтный белый фон
            sheet.setBackgroundResource(android.R.color.transparent)
        
            val behavior = BottomSheetBehavior.from(sheet)
            // Starting expanded with skipCollapsed set means a downward drag hides the sheet
            // rather than stopping at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        return dialog
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built fresh on each onCreateView, so the composition follows the fragment's
        // view lifecycle.
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    NewYearContent()
                }
            }
        }
    }
    
    @Composable
    private fun NewYearContent() {
        // Unlike the default used in ComposableSingletons, closing here calls dismiss(), which
        // removes the sheet.
        NewYearContentInternal(onClose = { dismiss() })
    }
    
    companion object {
        fun newInstance(): NewYearBottomSheetDialogFragment {
            return NewYearBottomSheetDialogFragment()
        }
    }
}
