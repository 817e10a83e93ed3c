package tj.somon.somontj.ui.personal.income

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import net.syverix.jacars.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.theme.SyverixAppTheme
import tj.somon.somontj.model.personal.Income

class IncomeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
            // than disposing it when the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Throws IllegalArgumentException when arguments are absent or hold no Income under
            // the class-name key.
            val income = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(Income::class.java.name, Income::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<Income>(Income::class.java.name)
                }
            )
            setContent {
                SyverixAppTheme {
                    IncomeDescriptionScreen(
                        model = income,
                        close = { dismiss() },
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The sheet container is looked up once the dialog is shown; clipToOutline clips its
            // content to the outline of the bg_sheet background.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(net.syverix.jacars.R.drawable.bg_sheet)
            bottomSheet?.clipToOutline = true
        }
        return dialog
    }

    companion object {
        fun newInstance(income: Income): IncomeBottomSheetFragment {
            return IncomeBottomSheetFragment().apply {
                arguments = income.toBundle()
            }
        }
    }
}
