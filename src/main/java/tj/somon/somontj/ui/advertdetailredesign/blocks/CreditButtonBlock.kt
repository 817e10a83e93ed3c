/*
 * Renders a full-width credit button with an optional monthly-payment line under it, all taken
 * from CreditButtonState. A click does not act here: it sends OnCreditClick, carrying the state's
 * credit URL and credit type, to the caller's onEvent handler. The credit type chooses the icon,
 * while the button colours stay the same for every type.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcZeelme
import com.syverix.palette.textPrimary
import com.syverix.palette.textWhiteApplied
import com.syverix.palette.zeelmeButtonBackground
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import net.syverix.jacars.R
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType

@Composable
fun CreditButtonBlock(
    state: CreditButtonState,
    enabled: Boolean,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ZEELME uses the icon library's vector, and both ALIF_FORM and ALIF share the app's
        // credit drawable. Any other credit type gives null, so PrimaryButton receives no icon.
        val icon = when (state.creditType) {
            CreditType.ZEELME -> Card24.IcZeelme
            CreditType.ALIF_FORM, CreditType.ALIF -> ImageVector.vectorResource(R.drawable.ic_credit)
            else -> null
        }

        PrimaryButton(
            text = state.title,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            onClick = { onEvent(AdvertDetailRedesignEvent.OnCreditClick(state.creditUrl, state.creditType)) },
            icon = icon,
            containerColor = MaterialTheme.colorScheme.zeelmeButtonBackground,
            contentColor = textWhiteApplied
        )
        // An empty monthlyPayment string leaves out the Text and its 8dp top padding, so nothing
        // takes space under the button.
        if (state.monthlyPayment.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = state.monthlyPayment,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textPrimary
            )
        }
    }
}
