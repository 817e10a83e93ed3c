/*
 * Shows an Income in a bottom sheet dialog whose content is drawn with Compose. newInstance stores
 * the Income in the fragment's arguments. onCreateView reads it back and hands it to
 * IncomeDescriptionScreen, which draws a header image, the title, one IncomeProfit row per info
 * entry, and a close button that dismisses the sheet. onCreateDialog restyles the sheet container
 * each time the dialog is shown.
 */
package tj.somon.somontj.ui.personal.income

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.aldenex.Dimens
import com.aldenex.theme.SyverixAppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import net.syverix.jacars.R
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.model.personal.IncomeProfit

class IncomeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a single ComposeView, so no layout file is inflated.
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the composition is
            // released when the fragment's view is destroyed, even though the fragment itself may
            // live on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Throws IllegalArgumentException when arguments are null or hold no Income under the
            // key Income::class.java.name, so the fragment is meant to be created through
            // newInstance.
            val income = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later, the typed overload is used; older versions fall back to
                    // the deprecated call, with its warning suppressed.
                    arguments?.getParcelable(Income::class.java.name, Income::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<Income>(Income::class.java.name)
                }
            )
            setContent {
                SyverixAppTheme {
                    // The close button's callback dismisses this dialog fragment.
                    IncomeDescriptionScreen(
                        income = income,
                        onClick = { dismiss() },
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container only exists in the dialog's view tree once it is shown, so it
        // is looked up in the show listener; the safe calls skip styling if it is not found.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(net.syverix.jacars.R.drawable.bg_sheet)
            // Clips the sheet's children to the outline of the new background, so content such as
            // the header image cannot draw past its shape.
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

/**
 * The Column and IconButton share one Box, so the close button is laid over the top-end corner of
 * the header image rather than taking its own row.
 */
@Composable
internal fun IncomeDescriptionScreen(
    income: Income,
    onClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.size8x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed 180dp header across the full width, with a secondary background behind the
            // drawable.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .background(MaterialTheme.colorScheme.backgroundSecondary),
                painter = painterResource(id = R.drawable.ic_income_large),
                contentDescription = null,
            )
            Text(
                text = income.title,
                style = MaterialTheme.appTypography.h3.bold,
                color = MaterialTheme.colorScheme.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimens.size4x,
                        vertical = Dimens.size4x,
                    ),
            )
            // Emits one row per entry in order; an empty list leaves just the image and title.
            income.info.forEach {
                IncomeProfit(
                    text = it.text,
                    iconUrl = it.iconUrl,
                    modifier = Modifier.padding(top = Dimens.size2x),
                )
            }
        }
        // Declared after the Column, so it is drawn on top of it.
        IconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = onClick,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(R.string.cd_close),
                tint = MaterialTheme.colorScheme.iconPrimary,
            )
        }
    }
}

@Composable
private fun IncomeProfit(
    text: String,
    iconUrl: String?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so its top padding is added outside this row's own
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // size(24.dp) is applied before the end padding of 8dp, so the image itself gets 16dp of
        // width and 24dp of height. The same drawable is shown while loading and when loading
        // fails.
        AsyncImage(
            modifier = Modifier
                .size(24.dp)
                .padding(end = 8.dp),
            model = iconUrl,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.ic_image_fill),
            error = painterResource(id = R.drawable.ic_image_fill),
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
        )
    }
}

internal val incomeProfit = IncomeProfit(
    text = "Сумма увеличивается, когда вы снимаете объявление с публикации и\u00a0выбираете " +
        "причину «Продал на\u00a0Somon.tj».",
    iconUrl = ""
)
