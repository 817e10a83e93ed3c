/*
 * Holds one prebuilt composable lambda that draws a payment method row: a tinted add icon, a label
 * that fills the free width, and a trailing chevron, all centred vertically. The row has start
 * padding size4x, end padding size6x and no vertical padding, so its height comes from its tallest
 * child. Theme colours and typography are read each time the lambda runs, so the row follows
 * whichever MaterialTheme surrounds the caller.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import net.syverix.jacars.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsReplenishingWalletScreenKt {
    // "Another way" payment method row: add icon, label and chevron
    internal val anotherWayPaymentMethodRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(
                Dimens.size4x,
                0.dp,
                Dimens.size6x,
                0.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes before size in the chain, so the icon draws at iconSize and its
            // footprint grows by size2x on every side.
            Image(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = null,
                modifier = Modifier
                    .padding(Dimens.size2x)
                    .size(Dimens.iconSize),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
            )
            // This is a fixed gap, so the label always starts the same distance after the icon's
            // padded box.
            Spacer(Modifier.width(Dimens.size4x))
            // weight(1f) gives the label all the width left after the icon, spacer and chevron.
            // This keeps the chevron at the end edge, and long text wraps instead of pushing the
            // chevron out.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.replenishing_payment_method_another_way),
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
            )
            // Both icons pass a null contentDescription, so accessibility services announce only
            // the label.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.iconPrimary,
            )
        }
    }
}
