/*
 * Renders the wallet top-up screen as stateless Compose UI: ReplenishingWalletScreen reads every
 * value from one UiState and reports every user action by passing a ReplenishingWalletEvent to
 * setEvent, so nothing here changes state directly and each change comes back as a new state. The
 * body is one of three: shimmer placeholders while loading, an error panel with a retry action, or
 * the amount section stacked above the payment-method list. The submit bar appears only in the
 * last case. Typed amounts are filtered before an event is sent, and the shimmer composables copy
 * the shapes and paddings of the real sections so the layout stays in place when loading ends.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.black
import com.syverix.palette.grey
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.compose.ShimmerEffect
import com.aldenex.compose.TemporaryProblem
import net.syverix.jacars.R
import tj.somon.somontj.extension.validateInputAmountByApplicationType
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsNewAmountDialog

/**
 * Holds no state of its own apart from the scroll position. The branches are checked in order, so
 * when isLoading and isError are both true the shimmer wins and the error panel is not shown.
 */
@Composable
fun ReplenishingWalletScreen(
    state: ReplenishingWalletState.UiState,
    setEvent: (ReplenishingWalletEvent) -> Unit,
) {
    // Remembered outside the when, so the loading column and the content column use the same
    // ScrollState instance instead of each branch creating a fresh one.
    val scrollState = rememberScrollState()

    // Drawn on top of the scaffold whenever the flag is set. Both buttons only send events, so the
    // dialog closes only when the state holder clears isNewAmountDialogVisible.
    if (state.isNewAmountDialogVisible) {
        PaymentsNewAmountDialog(
            onConfirmButtonClick = { setEvent(ReplenishingWalletEvent.OnConfirmNewAmountDialog) },
            onCancelButtonClick = { setEvent(ReplenishingWalletEvent.OnCancelNewAmountDialog) },
        )
    }

    Scaffold(
        bottomBar = {
            if (!state.isLoading && !state.isError) {
                // Examples: input "" gives disabled; "50" with amountError null gives enabled;
                // "50" with an error text gives disabled. isButtonLoading is a separate flag from
                // isLoading, so the bar stays visible and shows progress during a submit.
                val isEnabled = state.amountError == null && state.amountInput.isNotEmpty()

                // onClick passes the raw amountInput text captured at this composition; nothing is
                // parsed or checked again here.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    text = stringResource(R.string.replenishing_submit_button),
                    isLoading = state.isButtonLoading,
                    enabled = isEnabled,
                    onClick = {
                        setEvent(ReplenishingWalletEvent.OnSubmitClick(state.amountInput))
                    },
                )
            }
        },
    ) { paddings ->

        val layoutDirection = LocalLayoutDirection.current
        // Start and end are resolved against the layout direction, so a right-to-left layout gets
        // its insets on the correct sides. The scaffold's top padding is not applied, so content
        // begins at the top of the scaffold area.
        val paddingModifier = Modifier.padding(
            start = paddings.calculateStartPadding(layoutDirection),
            end = paddings.calculateEndPadding(layoutDirection),
            bottom = paddings.calculateBottomPadding(),
        )

        // The conditions are tested in this order, so loading takes priority over error, and the
        // real content appears only when both flags are false.
        when {
            state.isLoading -> {
                // Uses the same modifier chain and 8dp spacing as the content column below, so the
                // placeholders occupy the same area as the real sections.
                Column(
                    modifier = Modifier
                        .then(paddingModifier)
                        .verticalScroll(scrollState)
                        .background(MaterialTheme.colorScheme.backgroundSecondary),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    AmountSectionShimmer()
                    PaymentMethodsSectionShimmer()
                }
            }

            state.isError -> {
                // Fills the whole body. Retry only sends OnRefresh; the screen switches back to
                // loading or content only when the state flags change.
                TemporaryProblem(
                    modifier = Modifier.fillMaxSize().then(paddingModifier),
                    title = stringResource(R.string.common_error_title),
                    description = stringResource(R.string.common_error_description),
                    buttonText = stringResource(R.string.retry),
                    onRetry = { setEvent(ReplenishingWalletEvent.OnRefresh) },
                )
            }

            else -> {
                // Background is applied after verticalScroll, so the secondary colour scrolls with
                // the content and shows in the 8dp gap between the two sections.
                Column(
                    modifier = Modifier
                        .then(paddingModifier)
                        .verticalScroll(scrollState)
                        .background(MaterialTheme.colorScheme.backgroundSecondary),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Both sections get the whole state and the same setEvent, so every event from
                    // the page reaches one handler.
                    AmountSection(state, setEvent)
                    PaymentMethodsSection(state, setEvent)
                }
            }
        }
    }
}

/**
 * Card with square top and rounded bottom corners holding, in order, the limit hint, the amount
 * field, an optional error line and the suggestion chips.
 */
@Suppress("LongMethod")
@Composable
private fun AmountSection(
    state: ReplenishingWalletState.UiState,
    setEvent: (ReplenishingWalletEvent) -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp,
                ),
            )
            .background(colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            text = state.maxAmountHint,
            style = MaterialTheme.appTypography.caption,
            color = colorScheme.textPrimary,
        )

        // The cursor turns to the error colour whenever amountError is set, the same condition
        // that shows the error text and disables the submit button.
        val cursorColor = if (state.amountError != null) {
            colorScheme.error
        } else {
            colorScheme.textPrimary
        }

        // The field is controlled: its value always comes from state.amountInput. If the text is
        // "12" and the user types a character the validator rejects, no event is sent, the state
        // still holds "12", and the field redraws "12". Clearing the field to "" always passes.
        BasicTextField(
            value = state.amountInput,
            onValueChange = { newInput ->
                // Accept only an empty field or an amount valid for the current application type
                if (newInput.isEmpty() || newInput.validateInputAmountByApplicationType()) {
                    // The event carries the whole new text, not just the typed character.
                    setEvent(ReplenishingWalletEvent.OnAmountChanged(newInput))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(8.dp)
                )
                .background(
                    colorScheme.backgroundSecondary
                )
                .padding(vertical = 8.dp, horizontal = 16.dp),
            textStyle = MaterialTheme.appTypography.h1.copy(
                color = colorScheme.textPrimary,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The currency symbol is drawn by the decoration box, so it is never part of
                    // amountInput and cannot be edited or deleted.
                    Text(
                        text = state.currencySymbol,
                        style = MaterialTheme.appTypography.captionL,
                        color = colorScheme.textSecondary,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // weight(1f) gives the box the width left after the symbol. The placeholder
                    // and the real text share TopStart, so "0" sits exactly where the first digit
                    // will appear.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        // isBlank rather than isEmpty, so the placeholder also shows behind
                        // whitespace-only text.
                        if (state.amountInput.isBlank()) {
                            Text(
                                text = "0",
                                style = MaterialTheme.appTypography.h1,
                                color = colorScheme.textSecondary,
                            )
                        }
                        // Compose requires innerTextField to be called exactly once. It is drawn
                        // after the placeholder, so the typed text and cursor sit on top of it.
                        innerTextField()
                    }
                }
            },
        )

        // Shown only while amountError is non-null. The text is displayed exactly as it is stored
        // in the state.
        state.amountError?.let { error ->
            Text(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                text = error,
                style = MaterialTheme.appTypography.caption,
                color = colorScheme.error,
            )
        }

        // No item key is passed, so chips are identified by position in amountSuggestions.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chip amounts go through OnSuggestionClick and skip
            // validateInputAmountByApplicationType. Each suggestion should already be an amount
            // the field would accept.
            items(state.amountSuggestions) { amount ->
                AmountSuggestionChip(
                    text = amount.text,
                    onClick = SuggestionClickAction(setEvent, amount),
                )
            }
        }
    }
}

/**
 * Mirrors AmountSection: the same outer shape and padding, with blocks for the hint (120 by 16dp),
 * the field (full width by 56dp) and three chips (80 by 36dp).
 */
@Composable
private fun AmountSectionShimmer() {
    val colorScheme = MaterialTheme.colorScheme
    // Each placeholder appends its size to this base chain, so every block gets the 8dp clip and
    // the tertiary background before its own size.
    val shimmerModifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .background(colorScheme.backgroundTertiary)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp,
                ),
            )
            .background(colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ShimmerEffect(
            modifier = shimmerModifier
                .width(120.dp)
                .height(16.dp),
            durationMillis = 1000,
        )

        ShimmerEffect(
            modifier = shimmerModifier
                .fillMaxWidth()
                .height(56.dp),
            durationMillis = 1000,
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Always three chip placeholders, whatever number of suggestions later loads.
            repeat(3) {
                ShimmerEffect(
                    modifier = shimmerModifier
                        .width(80.dp)
                        .height(36.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    durationMillis = 1000,
                )
            }
        }
    }
}

/**
 * Card with rounded top corners, the opposite of AmountSection, so the two cards sit on either
 * side of the 8dp gap. If no option's id matches selectedPaymentMethodId, no row is marked. If two
 * options share an id, both are marked.
 */
@Composable
private fun PaymentMethodsSection(
    state: ReplenishingWalletState.UiState,
    setEvent: (ReplenishingWalletEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .background(MaterialTheme.colorScheme.backgroundPrimary),
    ) {
        Text(
            modifier = Modifier.padding(
                start = Dimens.size4x,
                top = Dimens.size4x,
                end = Dimens.size4x,
                bottom = Dimens.size2x,
            ),
            text = stringResource(R.string.replenishing_payment_method_title),
            style = MaterialTheme.appTypography.h4.medium,
            fontWeight = FontWeight.SemiBold,
        )

        // A plain forEach instead of a lazy list, because this column is already inside a
        // verticalScroll parent, and Compose does not allow a lazy vertical list to be nested
        // there.
        state.paymentOptions.forEach { method ->
            val isSelected = method.id == state.selectedPaymentMethodId

            // Tapping a row sends OnMethodSelected even if it is already selected. The radio mark
            // moves only after the state holder updates selectedPaymentMethodId.
            PaymentMethodItem(
                payment = method,
                isSelected = isSelected,
                onSelect = { id ->
                    setEvent(ReplenishingWalletEvent.OnMethodSelected(id))
                },
            )
        }

        // The extra navigation row appears only when the state says other options exist; its tap
        // sends OnNavigateToAnotherMethod without any id.
        if (state.isAnotherPaymentOptionsAvailable) {
            NavigationMethodButton(
                onClick = { setEvent(ReplenishingWalletEvent.OnNavigateToAnotherMethod) }
            )
        }
    }
}

/**
 * Mirrors PaymentMethodsSection: a title bar, three rows shaped like PaymentMethodItem (a 40 by
 * 32dp icon, a title, a 24dp circle), then a row shaped like NavigationMethodButton.
 */
@Composable
private fun PaymentMethodsSectionShimmer() {
    // Reads MaterialTheme directly instead of caching colorScheme, unlike AmountSectionShimmer;
    // the resulting colour is the same.
    val shimmerModifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .background(MaterialTheme.colorScheme.backgroundTertiary)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ShimmerEffect(
            shimmerModifier
                .width(180.dp)
                .height(20.dp),
            durationMillis = 1000,
        )

        // Together with the column's 12dp spacing on both sides, this gives 12 + 12 + 12 = 36dp
        // between the title bar and the first row, before the row's own 12dp vertical padding.
        Spacer(Modifier.height(12.dp))

        // Always three placeholder rows, however many payment options later load.
        repeat(3) {
            Row(
                modifier = Modifier.padding(
                    vertical = 12.dp,
                    horizontal = 8.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShimmerEffect(
                    shimmerModifier
                        .size(
                            width = 40.dp,
                            height = 32.dp,
                        ).clip(RoundedCornerShape(4.dp)),
                    durationMillis = 1000,
                )

                Spacer(Modifier.width(24.dp))

                // weight(1f) makes the title bar fill the space left after the icon, the spacers
                // and the 24dp circle, as the real title does.
                ShimmerEffect(
                    shimmerModifier
                        .weight(1f)
                        .height(20.dp),
                    durationMillis = 1000,
                )

                Spacer(Modifier.width(8.dp))

                ShimmerEffect(
                    shimmerModifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    durationMillis = 1000,
                )
            }
        }

        // Again adds to the 12dp spacing on each side, giving 40dp above the navigation-row
        // placeholder.
        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 4.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ShimmerEffect(
                shimmerModifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(4.dp)),
                durationMillis = 1000,
            )

            Spacer(Modifier.width(24.dp))

            ShimmerEffect(
                shimmerModifier
                    .weight(1f)
                    .height(20.dp),
                durationMillis = 1000,
            )

            Spacer(Modifier.width(8.dp))

            ShimmerEffect(
                shimmerModifier.size(32.dp).clip(RoundedCornerShape(4.dp)),
                durationMillis = 1000,
            )
        }
    }
}

/**
 * Internal, so composables elsewhere in the module can reuse the same chip. The whole surface is
 * clickable and runs the given onClick unchanged.
 */
@Composable
internal fun AmountSuggestionChip(text: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    val colorScheme = MaterialTheme.colorScheme
    Surface(
        modifier = Modifier
            .wrapContentHeight()
            .clickable(onClick = onClick),
        shape = shape,
        color = colorScheme.backgroundSecondary,
        shadowElevation = 0.dp,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
            text = text,
            style = MaterialTheme.appTypography.body2,
            color = colorScheme.textPrimary,
        )
    }
}

/**
 * The whole row is clickable and reports payment.id. AppRadioButton here receives only selected
 * and a modifier, so selection is driven by the row, not by the radio.
 */
@Composable
private fun PaymentMethodItem(
    payment: ReplenishingWalletUiModel,
    isSelected: Boolean,
    onSelect: (String) -> Unit,
) {
    // The minimum height of Dimens.size14x keeps a usable touch target even when the icon and
    // title are shorter.
    Surface(
        color = Color.Transparent,
        modifier =
            Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
                .heightIn(min = Dimens.size14x)
                .clickable { onSelect(payment.id) },
    ) {
        Row(
            modifier = Modifier.padding(
                start = Dimens.size4x,
                end = Dimens.size6x,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ContentScale.Fit scales the whole image to fit inside the iconSizeL box without
            // cropping it.
            AppAsyncImage(
                modifier = Modifier
                    .padding(Dimens.size1x)
                    .size(
                        Dimens.iconSizeL,
                    ),
                imageUrl = payment.iconUrl,
                contentScale = ContentScale.Fit,
            )

            Spacer(Modifier.width(Dimens.size4x))

            // weight(1f) together with one line and an ellipsis keeps a long title from pushing
            // the radio off the row; the radio always keeps its 24dp at the end.
            Text(
                text = payment.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.size3x),
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            AppRadioButton(
                selected = isSelected,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * Full-width row with a leading arrow, a label and a trailing down arrow. Both icons have a null
 * contentDescription, so accessibility services read only the label.
 */
@Composable
private fun NavigationMethodButton(onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .heightIn(min = Dimens.size14x)
            .clickable(onClick = onClick),
        color = Color.Transparent,
    ) {
        Row(
            modifier = Modifier.padding(start = Dimens.size4x, end = Dimens.size4x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_next),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.black,
                modifier = Modifier.size(Dimens.iconSizeL),
            )

            Spacer(Modifier.width(Dimens.size4x))

            // weight(1f) pushes the trailing arrow to the end edge whatever the label's length.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.size3x),
                text = stringResource(R.string.replenishing_other_payment_methods),
                style = MaterialTheme.appTypography.body1.medium,
                fontWeight = FontWeight.Bold,
            )

            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.grey,
                modifier = Modifier.size(Dimens.iconSizeXs),
            )
        }
    }
}
