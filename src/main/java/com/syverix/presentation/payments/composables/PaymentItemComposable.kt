/*
 * Draws one row of a payments list in Compose: an icon block on the left and a text column on the
 * right, laid out side by side from PaymentItemComposable. IconsBlock shows the transfer direction
 * inside a tinted rounded box, with a status badge laid over its bottom-end corner.
 * PaymentTextInfoBlock stacks the amount, the title and the subtitle row, and hands single fields
 * of PaymentItemUIState down to the smaller composables. No state is kept here; user actions leave
 * only through onEvent, as CancelClicked carrying paymentId or AdNumberClicked carrying advertId.
 */
package com.syverix.presentation.payments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.buttonBackground
import com.syverix.palette.iconPrimary
import com.syverix.palette.textNegative
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWarning
import com.syverix.presentation.payments.state.PaymentItemUIState
import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.PaymentsEvent
import com.syverix.presentation.payments.state.TransferType
import com.syverix.typography.Bold
import com.syverix.typography.Medium
import com.syverix.typography.semiBold
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable

import net.syverix.jacars.R

@Composable
fun PaymentItemComposable(paymentItem: PaymentItemUIState, onEvent: (PaymentsEvent) -> Unit) {
    // Top alignment keeps the icon block and the taller text column flush at their top edges.
    Row(
        modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconsBlock(paymentItem)
        // The start padding is the only gap between the icon block and the text column.
        PaymentTextInfoBlock(paymentItem, onEvent, Modifier.padding(start = Dimens.size2x))
    }
}

@Composable
fun IconsBlock(paymentItem: PaymentItemUIState) {
    // The outer box is sized size11x by size10x and holds both the transfer circle and the badge;
    // children of a Box draw in order, so the badge added last paints over the circle.
    Box(modifier = Modifier
        .width(Dimens.size11x)
        .height(Dimens.size10x), contentAlignment = Alignment.TopStart) {
        // Tinted rounded background behind the transfer-type icon, pinned to the outer box's
        // top-start corner.
        Box(modifier = Modifier
            .size(Dimens.size10x)
            .background(
                color = MaterialTheme.colorScheme.backgroundTertiary,
                shape = RoundedCornerShape(Dimens.size5x)
            ), contentAlignment = Alignment.TopStart) {
            PaymentTypeImage(paymentItem.transferType, Modifier.align(Alignment.Center))
        }
        // The caller's modifier anchors the badge to the outer box's bottom-end corner, not to the
        // inner circle.
        PaymentStatusImage(paymentItem.status, Modifier.align(Alignment.BottomEnd))
    }

}

@Composable
fun PaymentStatusImage(paymentStatus: PaymentStatus, modifier: Modifier) {
    // Both when expressions cover every PaymentStatus without an else branch, so a new status
    // constant fails to compile until icon and tint are chosen here.
    val icon = when (paymentStatus) {
        PaymentStatus.COMPLETED -> R.drawable.ic_check_circle_fill
        PaymentStatus.WAIT -> R.drawable.ic_clock_fill
        PaymentStatus.REJECTED -> R.drawable.ic_declined_fill
    }
    val color = when (paymentStatus) {
        PaymentStatus.COMPLETED -> MaterialTheme.colorScheme.textPositive
        PaymentStatus.WAIT -> MaterialTheme.colorScheme.textWarning
        PaymentStatus.REJECTED -> MaterialTheme.colorScheme.textNegative
    }
    // The badge gets its own backgroundPrimary disc, so the 10.dp tinted icon is not drawn
    // straight onto the tertiary circle it overlaps.
    Box(modifier = modifier
        .size(Dimens.size4x)
        .background(
            color = MaterialTheme.colorScheme.backgroundPrimary,
            shape = RoundedCornerShape(Dimens.size2x)
        ), contentAlignment = Alignment.TopStart) {
        // A null contentDescription marks the icon as decorative, so accessibility services do not
        // announce the status.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(10.dp)
                .align(Alignment.Center),
            tint = color
        )
    }
}

@Composable
fun PaymentTextInfoBlock(
    paymentItem: PaymentItemUIState,
    onEvent: (PaymentsEvent) -> Unit,
    modifier: Modifier
) {
    // Children stack in fixed order: amount with the optional cancel button, title, then subtitle
    // with the ad link.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Amount(paymentItem, onEvent)
        Title(paymentItem.title, Modifier.padding(vertical = Dimens.size1x))
        SubtitleRow(paymentItem.subtitle, paymentItem.advertId, paymentItem.advertIdTitle, onEvent)
    }
}

/**
 * The whole item is passed in because the cancel button needs both status and paymentId.
 */
@Composable
fun Amount(
    paymentItem: PaymentItemUIState,
    onEvent: (PaymentsEvent) -> Unit
) {

    // The fixed height size7x keeps this row the same height whether or not the cancel button is
    // shown.
    Row(modifier = Modifier
        .height(Dimens.size7x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            text = paymentItem.amount,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.Bold
        )
        // Only WAIT payments get a cancel button; a tap sends CancelClicked with the item's
        // paymentId. COMPLETED and REJECTED rows show the amount alone.
        if (paymentItem.status == PaymentStatus.WAIT) {
            Button(
                onClick = { onEvent(PaymentsEvent.CancelClicked(paymentItem.paymentId)) },
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .wrapContentWidth()
                    .height(24.dp)
                    .align(Alignment.CenterVertically),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.buttonBackground
                ),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                shape = RoundedCornerShape(Dimens.size1x)
            ) {
                Text(
                    text = stringResource(id = R.string.payments_red),
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.caption.semiBold
                )
            }
        }
    }
}

@Composable
fun SubtitleRow(subtitle: String, advertId: String, advertIdTitle: String, onEvent: (PaymentsEvent) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // weight(1f) gives the subtitle all width left after the ad text is measured, so a long
        // subtitle wraps instead of pushing advertIdTitle off the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(top = 4.dp, end = Dimens.size2x),
            text = subtitle,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.caption
        )
        // The visible text is advertIdTitle, but a tap emits AdNumberClicked with advertId. No
        // emptiness check is made, so an empty title still leaves a padded clickable area.
        Text(
            modifier = Modifier
                .padding(start = 4.dp, top = 4.dp)
                .noRippleClickable {
                    onEvent(PaymentsEvent.AdNumberClicked(advertId))
                },
            text = advertIdTitle, color = MaterialTheme.colorScheme.textPositive,
            style = MaterialTheme.appTypography.caption
        )
    }
}

@Composable
fun Title(title: String, modifier: Modifier) {
    Text(
        modifier = modifier, text = title, color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.body2.Medium
    )
}

@Composable
fun PaymentTypeImage(transferType: TransferType, modifier: Modifier) {
    // Exhaustive over TransferType like the status mapping: DEBIT and CREDIT each pick a drawable,
    // and a new constant will not compile until it is mapped.
    val icon = when (transferType) {
        TransferType.DEBIT -> R.drawable.ic_to_top_circle_fill
        TransferType.CREDIT -> R.drawable.ic_wallet_fill
    }
    // The size5x icon is centred in the size10x box by the modifier IconsBlock passes in, and is
    // always tinted iconPrimary whatever the type.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier
            .size(Dimens.size5x),
        tint = MaterialTheme.colorScheme.iconPrimary)

}
