/*
 * Renders the publish-advert screen from an immutable PublishAdvertUiState and sends each user
 * action up as a PublishAdvertRedesignEvent through one onEvent callback. Apart from scroll
 * positions it holds no state of its own. PublishAdvertRedesignScreen chooses between a spinner,
 * an error view with retry and the scrolling content. The content stacks optional breadcrumbs,
 * discount lines, a continue block, a TierCard for each non-null tier section and a RegularCard.
 * Each card draws its tariff chips, bolded description, waiting-transaction text, cancel and
 * publish buttons from its section model, and TierCard also draws a PreviewCard mock of the
 * listing. The functions at the end build fixed sample states and tariffs for these composables.
 */
package tj.somon.somontj.presentation.pay.redesign

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.basic.IcStar
import com.syverix.palette.AccentColors
import com.syverix.palette.decorBanana600
import com.syverix.palette.Greyscale100
import com.syverix.palette.textBlackApplied
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.filterOptionIdleBg
import com.syverix.palette.filterOptionIdleText
import com.syverix.palette.filterOptionSelectedBg
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.verifiedColor
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.UploadingProgressView
import com.syverix.storybook.components.buttons.AppOutlinedButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.syverix.typography.semiBold
import com.aldenex.compose.TemporaryProblem
import net.syverix.jacars.R
import tj.somon.somontj.domain.entity.TariffEntity

/**
 * This composable makes no selection or payment decisions. It maps state flags to UI and wraps
 * clicks into events, so any new action needs a new PublishAdvertRedesignEvent case, handled by
 * whoever supplies onEvent.
 */
@Composable
fun PublishAdvertRedesignScreen(
    state: PublishAdvertUiState,
    onEvent: (PublishAdvertRedesignEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.publish_screen_title),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationIconClick = { onEvent(PublishAdvertRedesignEvent.OnBack) },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Branch order matters here. isLoading is checked first, so when isLoading and
            // isLoadingContentFail are both true the spinner wins and the error view stays hidden
            // until loading clears.
            when {
                // The spinner is centred in a Box that fills the area below the toolbar.
                state.isLoading -> {
                    UploadingProgressView(Modifier.align(Alignment.Center))
                }
                // Retry only emits OnRetryClick. This view stays until a new state arrives with
                // the failure flag cleared.
                state.isLoadingContentFail -> {
                    TemporaryProblem(
                        modifier = Modifier
                            .fillMaxSize(),
                        title = stringResource(R.string.common_error_title),
                        description = stringResource(R.string.common_error_description),
                        buttonText = stringResource(R.string.retry),
                        onRetry = { onEvent(PublishAdvertRedesignEvent.OnRetryClick) },
                    )
                }
                else -> {
                    // The padding comes after verticalScroll, so it sits inside the scrolled area
                    // and moves with the content. Sections are spaced 16dp apart, and a section
                    // whose model is null or empty emits nothing and takes no slot.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Blank breadcrumbs, whether empty or whitespace only, are skipped
                        // entirely rather than drawn as an empty line.
                        if (state.breadcrumbs.isNotBlank()) {
                            Text(
                                text = state.breadcrumbs,
                                style = MaterialTheme.appTypography.caption,
                                color = MaterialTheme.colorScheme.textPrimary,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        // Discounts need both the showDiscounts flag and a non-empty list. Each
                        // string is drawn as is on its own line, so formatting such as a percent
                        // sign must already be in the text.
                        if (state.showDiscounts && state.discounts.isNotEmpty()) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                state.discounts.forEach { line ->
                                    Text(
                                        text = line,
                                        style = MaterialTheme.appTypography.caption,
                                    )
                                }
                            }
                        }
                        // The continue block appears only when the state carries a
                        // ContinueSectionUi, and its button sends OnContinueClick with no payload.
                        state.continueBlock?.let { continueUi ->
                            ContinueBlock(
                                ui = continueUi,
                                onPublish = { onEvent(PublishAdvertRedesignEvent.OnContinueClick) },
                            )
                        }
                        // rejectId is null when there is no waiting transaction or it has no id.
                        // In that case onRejectClick stays null and TierCard hides the cancel
                        // button even if showRejectButton is true.
                        state.premium?.let { premium ->
                            val rejectId = premium.waitingTransaction?.transactionId
                            // For this tier the publish event carries no tariff, unlike the TOP
                            // tier below, so the event does not say which tariff was chosen. The
                            // button is still disabled until selectedTariff is set.
                            TierCard(
                                ui = premium,
                                onTariffChip = { onEvent(PublishAdvertRedesignEvent.OnPremiumTariffChip(it)) },
                                onPublishClick = { onEvent(PublishAdvertRedesignEvent.OnPremiumPublishClick) },
                                publishEnabled = premium.selectedTariff != null,
                                onRejectClick = rejectId?.let { id ->
                                    { onEvent(PublishAdvertRedesignEvent.OnPremiumTransactionReject(id)) }
                                },
                            )
                        }
                        state.top?.let { top ->
                            val rejectId = top.waitingTransaction?.transactionId
                            // Here publish sends OnTopPublishClick with the selected tariff. The
                            // inner null check means a click with no selection sends nothing,
                            // which matches publishEnabled being false in that case.
                            TierCard(
                                ui = top,
                                onTariffChip = { onEvent(PublishAdvertRedesignEvent.OnTopTariffChip(it)) },
                                onPublishClick = {
                                    top.selectedTariff?.let { t ->
                                        onEvent(PublishAdvertRedesignEvent.OnTopPublishClick(t))
                                    }
                                },
                                publishEnabled = top.selectedTariff != null,
                                onRejectClick = rejectId?.let { id ->
                                    { onEvent(PublishAdvertRedesignEvent.OnTopTransactionReject(id)) }
                                },
                            )
                        }
                        // The regular card receives onEvent itself and builds its own events,
                        // whereas the tier cards get lambdas that are already built.
                        state.regular?.let { reg ->
                            RegularCard(ui = reg, onEvent = onEvent)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws up to three optional description lines and then a full-width publish button. Each line is
 * shown only when non-null, always in the order premium, top, payment.
 */
@Composable
private fun ContinueBlock(
    ui: ContinueSectionUi,
    onPublish: () -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.backgroundPrimary,
        shadowElevation = 1.dp,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ui.premiumDesc?.let { line ->
                Text(
                    text = line,
                    style = MaterialTheme.appTypography.body2,
                )
            }
            ui.topDesc?.let { line ->
                Text(
                    text = line,
                    style = MaterialTheme.appTypography.body2,
                )
            }
            ui.paymentDesc?.let { line ->
                Text(
                    text = line,
                    style = MaterialTheme.appTypography.body2,
                )
            }
            // The label comes from a fixed string resource rather than from the model, and the
            // click is passed unchanged to onPublish.
            PrimaryButton(
                text = stringResource(R.string.publish_regular_btn_continue),
                onClick = onPublish,
                modifier = Modifier.fillMaxWidth(),
                containerColor = decorBanana600,
                contentColor = textBlackApplied,
                textStyle = MaterialTheme.appTypography.body1.bold,
            )
        }
    }
}

/**
 * Card for the regular placement. Its header, description, optional price chips, remaining-time
 * note, waiting message, cancel and publish buttons and wallet note are each gated by a flag or a
 * nullable field of RegularSectionUi.
 */
@Composable
internal fun RegularCard(
    ui: RegularSectionUi,
    onEvent: (PublishAdvertRedesignEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Publish is enabled when no price choice is needed or one has been made. With
    // showPriceSelector false it is true whatever regularSelected holds; with showPriceSelector
    // true and regularSelected null it is false.
    val publishEnabled = !ui.showPriceSelector || ui.regularSelected != null
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.backgroundSecondary,
        shadowElevation = 2.dp,
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = ui.headerTitle,
                    style = MaterialTheme.appTypography.h3.semiBold,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
                // When the position part is non-blank, the description goes through
                // DescriptionWithBold so that part turns bold. Otherwise the same text is drawn in
                // the same body1 style with no bold span.
                if (ui.descriptionPositionPart.isNotBlank()) {
                    DescriptionWithBold(
                        ui.descriptionFull,
                        ui.descriptionPositionPart,
                    )
                } else {
                    Text(
                        text = ui.descriptionFull,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.textPrimary,
                    )
                }
            }
            // Chips need both the flag and at least one tariff. The 20dp spacer sits inside the
            // condition, so hidden chips leave no gap.
            if (ui.showPriceSelector && ui.tariffs.isNotEmpty()) {
                Spacer(Modifier.height(20.dp))
                RegularTariffChipsRow(
                    tariffs = ui.tariffs,
                    selected = ui.regularSelected,
                    onChipClick = { onEvent(PublishAdvertRedesignEvent.OnRegularTariffChip(it)) },
                )
            }
            // extendRemain is passed as the format argument of a string resource. A null value
            // drops both the text and its spacer.
            ui.extendRemain?.let { remain ->
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.publish_service_on_without_date, remain),
                    style = MaterialTheme.appTypography.caption,
                )
            }
            // The message needs showWaitingUi plus a non-null transaction with a non-null
            // textMessage. If any of these is missing, nothing is drawn, not even the spacer.
            if (ui.showWaitingUi) {
                ui.waitingTransaction?.textMessage?.let { msg ->
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = msg,
                        style = MaterialTheme.appTypography.body2,
                    )
                }
            }
            // The cancel button needs both showRejectButton and a transaction id.
            if (ui.showRejectButton) {
                val txId = ui.waitingTransaction?.transactionId
                // The id is captured in the click lambda, so the event names the transaction that
                // was on screen when this state was composed.
                if (txId != null) {
                    Spacer(Modifier.height(12.dp))
                    AppOutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.cancel),
                        onClick = {
                            onEvent(PublishAdvertRedesignEvent.OnRegularTransactionReject(txId))
                        },
                    )
                }
            }
            // The publish button is always drawn in this card, unlike TierCard, where
            // showPublishButton can hide it.
            Spacer(Modifier.height(20.dp))
            PrimaryButton(
                text = ui.publishButtonText,
                onClick = {
                    onEvent(PublishAdvertRedesignEvent.OnRegularPublishClick)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = publishEnabled,
                containerColor = decorBanana600,
                contentColor = textBlackApplied,
                textStyle = MaterialTheme.appTypography.body1.bold,
            )
            // The wallet note is a fixed string resource, and showWalletEnough only toggles
            // whether it appears.
            if (ui.showWalletEnough) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.publish_premium_bottom_label),
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.appTypography.caption,
                )
            }
        }
    }
}

/**
 * Chip row for regular tariffs. Each chip gets weight 1f, so the tariffs share the full width
 * equally and the row never scrolls. With three tariffs, each chip gets a third of the width left
 * after two 6dp gaps.
 */
@Composable
private fun RegularTariffChipsRow(
    tariffs: List<TariffEntity>,
    selected: TariffEntity?,
    onChipClick: (TariffEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val selectedBg = colorScheme.filterOptionSelectedBg
    val idleBg = colorScheme.filterOptionIdleBg
    val idleFg = colorScheme.filterOptionIdleText
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A chip counts as selected when its id equals the selected tariff's id, so matching is by
        // id rather than by object identity. A null selection leaves every chip idle.
        tariffs.forEach { tariff ->
            val isSelected = selected != null && selected.id == tariff.id
            // Clip comes before background so the fill is rounded. Clickable comes before padding
            // so the whole chip, padding included, responds to taps.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isSelected) selectedBg else idleBg)
                    .clickable { onChipClick(tariff) }
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null daysStr draws an empty first line instead of dropping it, so the chip
                // still composes its days and price lines.
                val days = tariff.daysStr ?: ""
                val daysTypo = MaterialTheme.appTypography.body1.bold
                val daysColor = if (isSelected) {
                    MaterialTheme.colorScheme.textPrimary
                } else {
                    idleFg
                }
                Text(
                    text = days,
                    style = daysTypo,
                    color = daysColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                val priceTypo = MaterialTheme.appTypography.captionL
                val priceColor = if (isSelected) {
                    MaterialTheme.colorScheme.textPrimary
                } else {
                    idleFg
                }
                val priceLine = tariff.priceStr
                Text(
                    text = priceLine,
                    style = priceTypo,
                    color = priceColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Card for a paid tier whose colours and label depend on ui.badge. Whether publish is enabled and
 * what cancel does are decided by the caller and passed in as publishEnabled and onRejectClick.
 */
@Composable
private fun TierCard(
    ui: TierSectionUi,
    onTariffChip: (TariffEntity) -> Unit,
    onPublishClick: () -> Unit,
    publishEnabled: Boolean,
    onRejectClick: (() -> Unit)?,
) {
    // Colour and label come from an equality check against VIP. Any other value, including null,
    // gets decorBanana600 and the TOP label here, while PreviewCard draws no ribbon at all for
    // null.
    val badgeContainerColor = if (ui.badge == TierBadge.VIP) {
        AccentColors.warningColor
    } else {
        decorBanana600
    }
    val badgeText = if (ui.badge == TierBadge.VIP) {
        stringResource(R.string.publish_redesign_badge_vip)
    } else {
        stringResource(R.string.publish_redesign_badge_top)
    }
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.backgroundSecondary,
        shadowElevation = 2.dp,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = badgeText,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(badgeContainerColor)
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    style = MaterialTheme.appTypography.caption.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
                Text(
                    text = ui.headerTitle,
                    style = MaterialTheme.appTypography.h3.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    maxLines = 3,
                )
            }
            // Both the position part and the bold part are passed, so up to two phrases are
            // bolded, and a blank one is ignored.
            DescriptionWithBold(
                ui.descriptionFull,
                ui.descriptionPositionPart,
                ui.descriptionBoldPart,
            )
            // This row is always composed, even for an empty tariff list, which gives an empty
            // scrolling row.
            TariffChipsRow(
                tariffs = ui.tariffs,
                selected = ui.selectedTariff,
                onChipClick = onTariffChip,
            )
            // The footer is drawn in verifiedColor. The explicit fontWeight argument overrides the
            // weight carried by the caption style.
            ui.footerDiscountText?.let { footer ->
                Text(
                    text = footer,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.appTypography.caption,
                    color = MaterialTheme.colorScheme.verifiedColor,
                )
            }
            // The mock gets the same badge as the card header, so the ribbon and the header badge
            // always change together.
            PreviewCard(
                badge = ui.badge,
                lines = ui.preview,
            )
            ui.extendRemain?.let { remain ->
                Text(
                    text = stringResource(R.string.publish_service_on_without_date, remain),
                    style = MaterialTheme.appTypography.caption,
                )
            }
            // Unlike RegularCard, a missing transaction or message still draws a Text with an
            // empty string whenever showWaitingUi is true.
            if (ui.showWaitingUi) {
                Text(
                    text = ui.waitingTransaction?.textMessage.orEmpty(),
                    style = MaterialTheme.appTypography.body2,
                )
            }
            // Cancel needs showRejectButton and a non-null onRejectClick. The screen passes null
            // when there is no waiting transaction id.
            if (ui.showRejectButton && onRejectClick != null) {
                AppOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.cancel),
                    onClick = onRejectClick,
                )
            }
            // enabled comes from the caller, and both tiers on this screen pass selectedTariff !=
            // null.
            if (ui.showPublishButton) {
                PrimaryButton(
                    text = ui.publishButtonText,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = decorBanana600,
                    contentColor = textBlackApplied,
                    textStyle = MaterialTheme.appTypography.body1.bold,
                    enabled = publishEnabled,
                    onClick = onPublishClick,
                )
            }
            // This uses the same resource as RegularCard's wallet note, but in textSecondary
            // instead of textPrimary.
            if (ui.showWalletEnough) {
                Text(
                    text = stringResource(R.string.publish_premium_bottom_label),
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.caption,
                )
            }
        }
    }
}

// Bolds the first case-insensitive occurrence of each non-blank part within the full text.
@Composable
private fun DescriptionWithBold(
    full: String,
    vararg boldParts: String,
) {
    // The full text is appended first, so style ranges can then be added by index into that same
    // text.
    val annotated = buildAnnotatedString {
        append(full)
        for (part in boldParts) {
            // An empty part would otherwise match at index 0 and add a zero-length span.
            if (part.isBlank()) continue
            // Example: with full text "1–3 place in category. Maximum visibility." and part
            // "maximum visibility.", the match starts at 23 despite the case difference, and the
            // bold span covers 23 up to 42.
            val start = full.indexOf(part, 0, ignoreCase = true)
            // A part that is not found gives -1 and is left out without any error.
            if (start >= 0) {
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    start,
                    start + part.length,
                )
            }
        }
    }
    Text(
        text = annotated,
        style = MaterialTheme.appTypography.body1,
        color = MaterialTheme.colorScheme.textPrimary,
    )
}

/**
 * Chip row for tier tariffs. Each chip is a fixed 108dp wide inside a horizontally scrolling row,
 * so extra tariffs are reached by scrolling rather than by shrinking chips. A chip shows days,
 * price, an optional struck-through base price and an optional discount.
 */
@Composable
private fun TariffChipsRow(
    tariffs: List<TariffEntity>,
    selected: TariffEntity?,
    onChipClick: (TariffEntity) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Selection is again matched by id only, so two tariffs sharing an id would both be
        // highlighted.
        tariffs.forEach { tariff ->
            val isSelected = selected != null && selected.id == tariff.id
            // Only the background marks the selection here. The days text stays textBlackApplied
            // on every chip.
            val chipBg = if (isSelected) decorBanana600 else Greyscale100
            val chipFg = textBlackApplied
            Box(
                modifier = Modifier
                    .width(108.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(chipBg)
                    .clickable { onChipClick(tariff) }
                    .padding(10.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val days = tariff.daysStr ?: ""
                    Text(
                        text = days,
                        color = chipFg,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.appTypography.caption,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    val priceStr = tariff.priceStr
                    Text(
                        text = priceStr,
                        color = MaterialTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.appTypography.body2.semiBold,
                    )
                    // The base price is drawn struck through under the current price only when it
                    // is neither null nor blank.
                    val base = tariff.basePrice
                    if (!base.isNullOrBlank()) {
                        Text(
                            text = base,
                            color = MaterialTheme.colorScheme.textPrimary,
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.LineThrough,
                            style = MaterialTheme.appTypography.caption,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // The discount line follows the same rule: a null string and a blank string
                    // both hide it.
                    tariff.discount?.takeIf { it.isNotBlank() }?.let { disc ->
                        Text(
                            text = disc,
                            color = MaterialTheme.colorScheme.verifiedColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.appTypography.caption,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Mock of the listing tile. It shows an optional ribbon with the badge label, a title with a star
 * icon, a price or fallback text, a description snippet, the author and meta line, and finally the
 * breadcrumbs.
 */
@Composable
private fun PreviewCard(
    badge: TierBadge?,
    lines: PreviewLines,
) {
    // These when expressions need no else branch because they cover null and each TierBadge
    // constant. A null badge gives transparent colours and a null label, and the null label hides
    // the ribbon row below.
    val ribbon = when (badge) {
        null -> Color.Transparent
        TierBadge.VIP -> AccentColors.warningColor
        TierBadge.TOP -> decorBanana600
    }
    val ribbonBg = when (badge) {
        null -> Color.Transparent
        TierBadge.VIP -> AccentColors.warningColor
        TierBadge.TOP -> decorBanana600
    }
    val badgeLabel = when (badge) {
        null -> null
        TierBadge.VIP -> stringResource(R.string.publish_redesign_badge_vip)
        TierBadge.TOP -> stringResource(R.string.publish_redesign_badge_top)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The ribbon row takes a fixed 28dp height only when a badge exists; otherwise the title
        // row starts right after the 4dp top padding.
        if (badge != null && badgeLabel != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The ribbon is a 2dp line centred vertically across the full width. The label is
                // composed after it, so the pill sits on top of the line at the start.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .align(Alignment.Center)
                        .background(color = ribbonBg),
                )
                Text(
                    text = badgeLabel,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clip(RoundedCornerShape(24.dp))
                        .background(ribbon)
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    style = MaterialTheme.appTypography.caption.bold,
                    color = textBlackApplied,
                    maxLines = 1,
                )
            }
        }
        // weight(1f) lets the title take all the width left after the fixed 22dp star. Long titles
        // then ellipsize after two lines instead of pushing the icon out.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = lines.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                style = MaterialTheme.appTypography.h2.bold,
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Icon(
                imageVector = Basic24.IcStar,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.textPrimary,
            )
        }
        Spacer(Modifier.height(6.dp))
        // A blank priceText falls back to the salaryNegotiable string resource, so the price line
        // is never empty.
        Text(
            text = lines.priceText.ifBlank { stringResource(R.string.salaryNegotiable) },
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textSecondary,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = lines.descriptionSnippet,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = MaterialTheme.appTypography.caption,
            color = MaterialTheme.colorScheme.textSecondary,
        )
        Spacer(Modifier.height(12.dp))
        // If both author and meta are blank, the call draws nothing, but the 12dp spacer above it
        // still remains.
        PreviewMetaFirstLine(lines)
        if (lines.breadcrumbLine.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = lines.breadcrumbLine,
                style = MaterialTheme.appTypography.caption.medium,
                color = MaterialTheme.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}

/**
 * A non-blank author is drawn bold in textPrimary, followed directly by meta in textSecondary at
 * normal weight. With no author, meta alone is drawn in textPrimary.
 */
@Composable
private fun PreviewMetaFirstLine(lines: PreviewLines) {
    val author = lines.authorName
    val meta = lines.metaTail
    val baseTypo = MaterialTheme.appTypography.caption.medium

    // isNullOrBlank treats a null, empty or whitespace-only author the same way, so such an author
    // falls through to the meta-only branch.
    if (!author.isNullOrBlank()) {
        val annotated = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colorScheme.textPrimary,
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                append(author)
            }
            // Meta is appended with no separator. Any comma or space between author and meta must
            // therefore be part of metaTail itself, as it is in the sample data.
            if (!meta.isNullOrBlank()) {
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.textSecondary,
                        fontWeight = FontWeight.Normal,
                    ),
                ) {
                    append(meta)
                }
            }
        }
        Text(
            text = annotated,
            style = baseTypo,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    } else if (!meta.isNullOrBlank()) {
        // Meta is shown alone here, so any leading punctuation it carries appears at the very
        // start of the line.
        Text(
            text = meta,
            style = baseTypo,
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Builds a fully populated sample state: all three sections are filled, discounts are shown, and
 * there is no loading, error or continue block. Every content branch except the continue block
 * therefore renders.
 */
internal fun previewPublishAdvertUiState(): PublishAdvertUiState {
    val vipFiveDays = sampleTariff(1L, "5 days", "€28,04", "€33,02", "-12%")
    val vipTenDays = sampleTariff(2L, "10 days", "€53", "€63,02", "-12%")
    val vipThirtyDays = sampleTariff(3L, "30 days", "€128,24")
    // The section models use positional arguments, so each value's meaning follows the
    // TierSectionUi parameter order. Reordering parameters of the same type would reshuffle these
    // samples without a compile error.
    val premium = TierSectionUi(
        TierBadge.VIP,
        "ABOVE TOP AND REGULAR",
        "1–3 place in category. Maximum visibility.\n5 VIP ads in the category.",
        "Maximum visibility.",
        "1–3 place",
        null,
        listOf(vipFiveDays, vipTenDays, vipThirtyDays),
        vipTenDays,
        "Publish a VIP advert for €533,52",
        true,
        true,
        null,
        false,
        false,
        null,
        samplePreviewLines(),
    )
    // TOP tariffs use ids 11 to 13, apart from the VIP ids 1 to 3 and the regular ids 21 to 23, so
    // ids stay unique across the sample sections.
    val topFiveDays = sampleTariff(11L, "5 days", "€28,04", "€33,02", "-12%")
    val topTenDays = sampleTariff(12L, "10 days", "€53", "€63,02", "-12%")
    val topThirtyDays = sampleTariff(13L, "30 days", "€128,24")
    val top = TierSectionUi(
        TierBadge.TOP,
        "ABOVE REGULAR BELOW VIP",
        "2–5 place in category. High visibility.\n8 TOP ads in the category.",
        "High visibility.",
        "2–5 place",
        "Only 5 discount offers left in this category",
        listOf(topFiveDays, topTenDays, topThirtyDays),
        topTenDays,
        "Publish a TOP advert for €533,52",
        true,
        true,
        null,
        false,
        false,
        null,
        samplePreviewLines(
            title = "Spare parts customer service manager",
        ),
    )
    val regularFifteenDays = sampleTariff(21L, "15 days", "€13")
    val regularThirtyDays = sampleTariff(22L, "30 days", "€23")
    val regular = RegularSectionUi(
        "PAID ADVERT - BELOW VIP AND TOP",
        "6–10 place in category. Less visibility.\nStandard listing position.",
        null,
        "6–10 place",
        listOf(
            regularFifteenDays,
            regularThirtyDays,
            sampleTariff(23L, "60 days", "€39"),
        ),
        "Publish a paid advert for €23",
        true,
        true,
        regularThirtyDays,
        null,
        false,
        false,
        null,
        samplePreviewLines(
            title = "Housekeeper — part time",
            descriptionSnippet = "6–10 place in category. Less visibility.",
        ),
        true,
    )
    // showDiscounts is true and the list is non-empty, so the three strings are drawn verbatim,
    // one per line.
    return PublishAdvertUiState(
        isLoading = false,
        isLoadingContentFail = false,
        breadcrumbs = "Jobs » Household, Cleaning » Housemaids",
        showDiscounts = true,
        discounts = listOf("25%", "15%", "10%"),
        premium = premium,
        top = top,
        regular = regular,
        continueBlock = null,
    )
}

/**
 * Returns a paid regular section whose selected tariff is a separate instance with id 102. It
 * still shows as selected because chip selection compares ids, not references.
 */
internal fun previewPaidRegular(): RegularSectionUi = RegularSectionUi(
    "PAID ADVERT - BELOW VIP AND TOP",
    "X-X place in category. Less visibility.\nStandard listing position.",
    null,
    "X-X place",
    listOf(
        sampleTariff(101L, "15 days", "€13"),
        sampleTariff(102L, "30 days", "€23"),
        sampleTariff(103L, "60 days", "€39"),
    ),
    "Publish a paid advert for 23€",
    false,
    true,
    sampleTariff(102L, "30 days", "€23"),
    null,
    false,
    false,
    null,
    PreviewLines(),
    true,
)

/**
 * Returns a free regular section with no tariffs and no selection. No chip row is drawn, whatever
 * the selector flag holds.
 */
internal fun previewFreeRegular(): RegularSectionUi = RegularSectionUi(
    "REGULAR - BELOW VIP AND TOP",
    "X-X place in category. Less visibility.\nStandard listing position. 30 days for free.",
    null,
    "X-X place",
    emptyList(),
    "Publish a regular advert for free",
    false,
    false,
    null,
    null,
    false,
    false,
    null,
    PreviewLines(),
    true,
)

/**
 * Builds a TariffEntity by setting properties on a fresh instance. basePrice and discount default
 * to null, which hides the struck-through price and discount lines in TariffChipsRow.
 */
private fun sampleTariff(
    id: Long,
    daysStr: String,
    priceStr: String,
    basePrice: String? = null,
    discount: String? = null,
): TariffEntity = TariffEntity().apply {
    this.id = id
    setDaysStr(daysStr)
    this.priceStr = priceStr
    this.basePrice = basePrice
    this.discount = discount
    // Every sample tariff gets price "0" whatever priceStr says; the chips display priceStr, not
    // price.
    this.price = "0"
}

/**
 * The defaults fill every PreviewLines field, and callers override only the title or the snippet.
 * Author and meta are therefore always non-blank, so PreviewMetaFirstLine takes its annotated
 * branch.
 */
private fun samplePreviewLines(
    title: String = "A lady to clean and cook",
    descriptionSnippet: String = "Looking for a lady to stay with an old healthy gentlemen...",
    authorName: String = "Nikos Andreou",
    metaTail: String = ", 04.07.2024 10:15, Larnaca, Larnaca - Harbor",
    breadcrumb: String = "Jobs » Household, Cleaning » Housemaids",
): PreviewLines = PreviewLines(
    title = title,
    descriptionSnippet = descriptionSnippet,
    authorName = authorName,
    metaTail = metaTail,
    breadcrumbLine = breadcrumb,
)
