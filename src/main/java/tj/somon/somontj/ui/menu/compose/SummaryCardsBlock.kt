/*
 * Lays out a row of summary cards: one always shows active ads as "current/max", and a second
 * shows the wallet balance only when showWallet is true. Each card has weight(1f), so two cards
 * split the width equally around the spacer, and a lone card fills the row. Each card's taps go to
 * its own callback.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aldenex.Dimens
import net.syverix.jacars.R

@Composable
fun SummaryCardsBlock(
    modifier: Modifier = Modifier,
    activeAdsCurrent: Int,
    activeAdsMax: Int,
    balance: String,
    showWallet: Boolean = true,
    onActiveAdsClick: () -> Unit,
    onWalletClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SummaryCard(
            icon = R.drawable.ic_flag_fill,
            value = "$activeAdsCurrent/$activeAdsMax",
            label = stringResource(R.string.active_ads),
            onClick = onActiveAdsClick,
            modifier = Modifier.weight(1f),
        )

        if (showWallet) {
            // The spacer sits inside the condition, so hiding the wallet leaves no trailing gap.
            Spacer(Modifier.width(Dimens.size2x))

            SummaryCard(
                icon = R.drawable.ic_payments,
                value = balance,
                label = stringResource(R.string.my_wallet),
                onClick = onWalletClick,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
