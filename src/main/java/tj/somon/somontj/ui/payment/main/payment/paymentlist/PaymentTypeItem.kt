/*
 * Draws one selectable payment-method row and a shimmering placeholder row of matching height for
 * use while the list loads. PaymentTypeItem shows an icon and a name on the left and a radio
 * button on the right. The row does not track selection itself. The caller passes isSelected and
 * reacts to onClickItemAction.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.textPrimary
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import net.syverix.jacars.R

/**
 * Tapping anywhere on the row calls onClickItemAction. The row shows the selection only as given
 * in isSelected and does not change it.
 */
@Composable
fun PaymentTypeItem(
    name: String,
    imageUrl: String?,
    onClickItemAction: () -> Unit,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The whole Box is clickable, so taps on the icon, text or radio button all reach
    // onClickItemAction. IntrinsicSize.Min limits the Box to the height its content needs.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(MaterialTheme.colorScheme.background)
            .clickable(onClick = onClickItemAction),
        contentAlignment = Alignment.TopStart
    ) {
        // The minimum height of Dimens.size14x matches the fixed height of PaymentTypeLoadingItem,
        // so rows do not jump in height when placeholders are swapped for real rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.size14x)
                .wrapContentHeight()
                .padding(start = Dimens.size4x, end = Dimens.size6x),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this inner row all the width the radio button does not use. That
            // keeps the button at the end and makes a long name ellipsize instead of pushing the
            // button off screen.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same drawable is used as placeholder and as error image, so a row that is
                // still loading looks the same as one whose image failed to load.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(size = Dimens.size8x),
                    placeholder = painterResource(R.drawable.ic_image_fill),
                    error = painterResource(R.drawable.ic_image_fill)
                )

                // Long names are cut to a single line with an ellipsis, which keeps every row the
                // same height.
                Text(
                    text = name,
                    color = MaterialTheme.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.appTypography.body1
                )
            }

            // Only the selected state is passed to the radio button. Selection changes come from
            // the caller through onClickItemAction.
            AppRadioButton(modifier = Modifier.size(24.dp), selected = isSelected)
        }
    }
}

/**
 * Placeholder row with the same padding and height as PaymentTypeItem, with shimmer shapes where
 * the icon and the name appear.
 */
@Composable
fun PaymentTypeLoadingItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(Dimens.size14x)
            .fillMaxWidth()
            .padding(start = Dimens.size4x, end = Dimens.size6x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShimmerEffect(
            Modifier
                .size(size = Dimens.iconSizeL)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(color = MaterialTheme.colorScheme.backgroundTertiary),
            durationMillis = 1000
        )

        // Padding comes before clip and background, so the start gap of Dimens.size3x is left
        // unpainted and separates this bar from the icon shimmer.
        ShimmerEffect(
            Modifier
                .fillMaxWidth()
                .height(height = Dimens.size6x)
                .padding(start = Dimens.size3x)
                .clip(RoundedCornerShape(Dimens.size2x))
                .background(color = MaterialTheme.colorScheme.backgroundTertiary),
            durationMillis = 1000
        )
    }
}
