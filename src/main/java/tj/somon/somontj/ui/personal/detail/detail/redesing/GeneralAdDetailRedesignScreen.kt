/*
 * Renders the owner's detail screen for one advert from a `PersonalAdCardState.UiState` and
 * reports every user action through a single `onEvent` callback as a `PersonalAdCardEvent`.
 * `GeneralAdDetailScreen` picks one of three exclusive views: a loading spinner, an error panel
 * with retry, or the full content. The content is a vertically scrolling column of private section
 * composables, with a separate row of round icon buttons drawn over its top edge. All helpers are
 * stateless and only read their arguments, so every change on screen comes from the caller sending
 * a new state. The history bottom sheet appears only while `needShowHistory` is true; closing it
 * only emits an event, and the caller must clear the flag.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import com.syverix.palette.backgroundOverlay
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.brandColor
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale500
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder
import com.aldenex.compose.TemporaryProblem
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.extension.getCurrencyShortNameById
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.ui.home.compose.ImageJobError
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import net.syverix.jacars.R

/**
 * Entry composable for the screen. Its default arguments let it be called with an empty state and
 * a no-op handler. Every button routes back through `onEvent`, and no branch changes `state`
 * itself.
 */
@Composable
internal fun GeneralAdDetailScreen(
    state: PersonalAdCardState.UiState = PersonalAdCardState.UiState(),
    onEvent: (PersonalAdCardEvent) -> Unit = {}
) {
    // The context is read once here so the `remember` block below can use it outside composable
    // scope.
    val context = LocalContext.current
    // Keyed on `state.price`, so the currency lookup reruns only when the price object changes. A
    // null price looks up id -1, and `orEmpty` turns a null name into an empty string, so the
    // salary branch below always gets a non-null prefix.
    val defaultCurrencyName = remember(state.price) {
        context.getCurrencyShortNameById(state.price?.currencyId ?: -1).orEmpty()
    }
    // Children of this Box stack in order, so the icon-button Box declared after the scrolling
    // Column is drawn on top of it and stays fixed while the column scrolls.
    Box(contentAlignment = Alignment.TopStart) {
        // `isLoading` is tested before `isLoadingError`, so if both flags are set the spinner wins
        // and the error panel is not shown.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.Center),
                trackColor = greyscale500,
                color = MaterialTheme.colorScheme.brandColor()
            )
            // A back button is offered even while loading, so the user can leave without waiting
            // for the data.
            TopIconAction(
                modifier = Modifier.padding(top = Dimens.size4x, start = Dimens.size4x),
                icon = R.drawable.ic_arrow_back_short,
                onClick = { onEvent(PersonalAdCardEvent.Back) },
            )
        } else if (state.isLoadingError) {
            // `fillMaxSize` gives the Column a bounded height, which the `weight(1f)` on the error
            // panel below needs in order to take the space left under the back button.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.background_primary)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopIconAction(
                    modifier = Modifier.padding(top = Dimens.size4x, start = Dimens.size4x),
                    icon = R.drawable.ic_arrow_back_short,
                    onClick = { onEvent(PersonalAdCardEvent.Back) },
                )

                // Retry only emits `PersonalAdCardEvent.Retry`. The panel stays until the caller
                // sends a state with `isLoadingError` cleared.
                TemporaryProblem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.common_error_title),
                    description = stringResource(R.string.common_error_description),
                    buttonText = stringResource(R.string.common_error_btn),
                    onRetry = { onEvent(PersonalAdCardEvent.Retry) }
                )
            }
        } else {
            // The sheet is composed only in the content branch. Dismissing it sends
            // `ShowHistory(false)`, and if the caller does not clear `needShowHistory` the sheet
            // is composed again.
            if (state.needShowHistory) {
                AdvertHistory(
                    list = state.advertHistory,
                    onClose = { onEvent(PersonalAdCardEvent.ShowHistory(false)) }
                )
            }
            // Sections are laid out top to bottom in the order below. Several of them (location,
            // status, transactions, placements, empty detail rows) emit nothing when their data is
            // empty, so the column shrinks rather than leaving gaps.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(R.color.background_primary)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Top actions
                ActionBarSection(
                    imageUrl = state.advertImageUrl,
                    buttons = state.topButtons,
                    isJob = state.isJob,
                    onEvent = onEvent
                )

                // Views and arrow
                StatsRow(
                    views = state.viewsCount.toString(),
                    phoneViews = state.phoneViewCount.toString(),
                    favorites = state.favoriteCount.toString(),
                    onStatistics = { onEvent(PersonalAdCardEvent.ShowStatistics) },
                )

                // Currency and Price
                PriceSection(
                    price = if (state.salary.isNotEmpty()) {
                        // A salary is shown with its own currency, falling back to the looked-up
                        // default name. No separator is inserted: currency "" with default "X" and
                        // salary "900" gives "X900".
                        val currency = state.currency.ifEmpty { defaultCurrencyName }
                        currency + state.salary
                    } else {
                        // Without a salary, the price goes through `AdItemHelper.formatPrice`,
                        // with currency id 0 when price is null. A null result becomes an empty
                        // string, so `PriceSection` always receives text.
                        AdItemHelper.formatPrice(
                            LocalContext.current,
                            state.price?.price,
                            state.price?.priceDescription,
                            state.price?.currencyId ?: 0
                        )
                            ?: ""
                    },
                    title = state.title
                )

                // Location
                LocationSection(location = state.location)

                // Ad status
                StatusSection(
                    status = state.status,
                    isDeleted = state.isDeletedAdvert,
                    statusCode = state.statusCode
                )

                // Waiting transactions
                WaitingTransactionsSection(
                    transactions = state.waitingTransaction ?: emptyList(),
                    onEvent = onEvent
                )

                // Placements
                PlacementItems(placements = state.placements ?: emptyList())

                // Middle actions
                ActionMiddleButtons(list = state.middleButtons, onEvent = onEvent)

                // About ad
                AboutAdSection(
                    category = state.category,
                    publicationDate = FormatHelper.formatDateTime(
                        LocalContext.current,
                        state.publicationDate?.time ?: 0L,
                    ),
                    advertNumber = state.advertId.toString(),
                    phone = state.phone,
                    email = state.email
                )
            }
            // This overlay Box is declared after the scrolling Column, so it draws above the
            // header image. Its padding matches the 4x inset used by the loading and error back
            // buttons.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.size4x, top = Dimens.size4x, end = Dimens.size4x),
                contentAlignment = Alignment.TopStart
            ) {
                TopIconAction(
                    icon = R.drawable.ic_arrow_back_short,
                    onClick = { onEvent(PersonalAdCardEvent.Back) },
                )
                // Aligned to the top end of the overlay, so the history and delete buttons sit
                // opposite the back button.
                Row(
                    modifier = Modifier.align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TopIconAction(
                        icon = R.drawable.ic_history,
                        onClick = { onEvent(PersonalAdCardEvent.ShowHistory(true)) },
                    )
                    // The spacer sits inside the condition with the delete button, so a deleted
                    // advert shows only the history icon with no trailing gap.
                    if (!state.isDeletedAdvert) {
                        Spacer(Modifier.width(Dimens.size4x))
                        TopIconAction(
                            icon = R.drawable.ic_delete,
                            onClick = { onEvent(PersonalAdCardEvent.DeleteAdvert) },
                        )
                    }
                }
            }

        }
    }
}

/**
 * Header of fixed 340 dp height showing the advert image cropped to fill. A row of action buttons
 * is overlaid along its bottom edge. Each button emits the event stored in its model.
 */
@Composable
fun ActionBarSection(
    imageUrl: String?,
    isJob: Boolean,
    buttons: List<ActionButtonModel?>?,
    onEvent: (PersonalAdCardEvent) -> Unit
) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(340.dp)) {
        // While loading it shows `ImagePlaceholder`. On failure, the `when` below chooses which
        // fallback to draw.
        SubcomposeAsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            model = imageUrl,
            contentScale = ContentScale.Crop,
            contentDescription = null,
            loading = {
                ImagePlaceholder()
            },
            error = {
                when {
                    // Order matters. A job advert always gets `ImageJobError`, even with no URL.
                    // Otherwise a null or empty URL shows the placeholder instead of the error
                    // image, so a missing picture does not look like a failed load.
                    isJob -> {
                        ImageJobError()
                    }

                    imageUrl.isNullOrEmpty() -> {
                        ImagePlaceholder()
                    }

                    else -> {
                        ImageError()
                    }
                }
            }
        )

        // Null entries are dropped. A null list leaves the row with only its two side spacers.
        val list = buttons?.filterNotNull()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.size5x)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Fixed gutters at both ends keep the buttons inset from the image edges.
            Spacer(Modifier.width(Dimens.size4x))
            // Spacers go only between buttons (index 0 gets none). Each button sits in a
            // `weight(1f)` Box, so the width left after gutters and gaps is split equally: with
            // three buttons, each box gets a third.
            list?.forEachIndexed { index, topButtonModel ->
                if (index != 0) {
                    Spacer(Modifier.width(Dimens.size2x))
                }
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    TopActionButtons(
                        modifier = if ((list.size) > 1) {
                            Modifier
                                .fillMaxWidth()
                        } else {
                            Modifier
                                .width(104.dp)
                                .align(Alignment.Center)
                        },
                        icon = topButtonModel.iconRes,
                        text = topButtonModel.text,
                        onClick = { onEvent(topButtonModel.event) },
                    )
                }
            }
            Spacer(Modifier.width(Dimens.size4x))
        }
    }
}

/**
 * One line of a placement: a coloured chip with `label`, a dash separator, then `value` in primary
 * text colour.
 */
@Composable
internal fun PlacementItem(label: String, value: String, color: Color) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The background is applied before the padding, so the rounded colour fills the horizontal
        // padding around the label too.
        Box(
            modifier = Modifier
                .background(color, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = label,
                fontSize = 12.sp,
                // Dark in both themes: the chip's ground is the server's light colour.
                color = textBlackApplied,
            )
        }
        Text(
            text = "—",
            modifier = Modifier.padding(horizontal = 4.dp),
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.textSecondary
        )
        Text(
            text = value,
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.textPrimary
        )
    }
}

/**
 * Round 40 dp overlay button used for back, history and delete. Clipping to `CircleShape` before
 * `clickable` keeps the ripple and touch feedback inside the circle.
 */
@Composable
private fun TopIconAction(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(color = backgroundOverlay)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = "",
            modifier = Modifier.size(Dimens.iconSize),
            tint = greyscale0
        )
    }
}

/**
 * Card listing category, publication date, advert number, phone and e-mail.
 */
@Composable
private fun AboutAdSection(
    category: String = "Motorbikes",
    publicationDate: String = "Today",
    advertNumber: String = "5637721",
    phone: String = "+992 000 000 000",
    email: String = "user@mail.example"
) {
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.appTypography
    // Padding, then background, then padding again: the first gives an outer margin around the
    // rounded card, and the second insets the text inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.size4x)
            .background(colorScheme.backgroundSecondary, RoundedCornerShape(Dimens.size4x))
            .padding(Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.about_ad),
            fontSize = 18.sp,
            color = colorScheme.textPrimary,
            style = typography.h4.medium
        )
        Spacer(Modifier.height(Dimens.size2x))
        // Each `DetailRow` hides itself when its value is empty, so a missing phone or e-mail
        // removes that line entirely.
        DetailRow(stringResource(R.string.personal_advert_category), category)
        DetailRow(stringResource(R.string.personal_advert_publication_date), publicationDate)
        DetailRow(stringResource(R.string.personal_advert_number), advertNumber)
        DetailRow(stringResource(R.string.personal_advert_phone), phone)
        DetailRow(stringResource(R.string.personal_advert_email), email)
    }
}

/**
 * Full-width stacked action buttons below the status area, 8 dp apart. Null models are dropped,
 * and a null list renders an empty padded Column.
 */
@Composable
private fun ActionMiddleButtons(
    list: List<ActionButtonModel?>?,
    onEvent: (PersonalAdCardEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // `isOutlineType` picks the outlined style, otherwise the filled brand-colour style. Both
        // emit the model's own event on click.
        list?.filterNotNull()?.forEach { model ->
            if (model.isOutlineType) {
                ActionMiddleSecondaryButton(
                    icon = model.iconRes,
                    text = model.text,
                    onClick = { onEvent(model.event) },
                )
            } else {
                ActionMiddlePrimaryButton(
                    icon = model.iconRes,
                    text = model.text,
                    onClick = { onEvent(model.event) },
                )
            }
        }
    }
}

/**
 * Label and value on one row. When `value` is empty nothing is emitted, not even the vertical
 * padding. For example, `email = ""` leaves no row at all.
 */
@Composable
private fun DetailRow(
    label: String,
    value: String
) {
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.appTypography
    if (value.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.size1x),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                label,
                color = colorScheme.textSecondary,
                style = typography.body1
            )
            Spacer(Modifier.width(Dimens.size2x))
            Text(
                value,
                color = colorScheme.textPrimary,
                style = typography.body1.medium
            )
        }
    }
}

/**
 * Price in a bold heading style with the advert title beneath it, both left-aligned under the
 * header image.
 */
@Composable
private fun PriceSection(
    price: String = "€17.200",
    title: String = "Bmw gs 1250 adventure te exclusive"
) {
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.appTypography
    Column(
        modifier = Modifier.padding(top = Dimens.size4x, start = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(price, color = colorScheme.textPrimary, style = typography.h3.bold)
        Text(title, color = colorScheme.textPrimary, style = typography.h4.medium)
    }
}

/**
 * Icon and number pair for the stats row. The icon's tint and the text share `iconSecondary`, so
 * they read as one unit.
 */
@Composable
private fun StatItem(value: String, icon: Int) {
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.appTypography
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size4x),
            colorFilter = ColorFilter.tint(colorScheme.iconSecondary)
        )
        Spacer(Modifier.width(Dimens.size1x))
        Text(
            text = value,
            color = colorScheme.iconSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            style = typography.body2
        )
    }
}

/**
 * Views, phone views and favourites on the left, and a statistics link on the right that calls
 * `onStatistics`.
 */
@Composable
private fun StatsRow(
    views: String,
    phoneViews: String,
    favorites: String,
    onStatistics: () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.appTypography
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            StatItem(views, R.drawable.ic_visibility)
            StatItem(phoneViews, R.drawable.ic_person_fill)
            StatItem(favorites, R.drawable.ic_favorite_fill)
        }

        // The weighted spacer takes all leftover width, pushing the statistics link to the row's
        // end however short the counts are.
        Spacer(Modifier.weight(1f))

        // Clip, then `clickable`, then padding: the touch area and ripple cover the padded rounded
        // shape, not just the text and arrow.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable { onStatistics() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(R.string.personal_advert_statistics),
                color = colorScheme.textPrimaryLink,
                style = typography.body2
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward_long),
                contentDescription = null,
                tint = colorScheme.textPrimaryLink,
            )
        }
    }
}

/**
 * Overlay button with an icon above a caption. The caller's modifier decides its width (fill or
 * fixed 104 dp). Clip is applied before background and `clickable`, so both follow the rounded
 * corners.
 */
@Composable
private fun TopActionButtons(
    modifier: Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    val typography = MaterialTheme.appTypography
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(CornerSize(Dimens.size2x)))
            .background(color = backgroundOverlay)
            .clickable { onClick.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Equal top and bottom spacers give the icon and caption symmetric vertical padding inside
        // the rounded background.
        Spacer(Modifier.height(Dimens.size2x))
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(Dimens.iconSize)
                .align(Alignment.CenterHorizontally),
            tint = greyscale0
        )
        Spacer(Modifier.height(Dimens.size1x))
        Text(
            text = stringResource(text),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(R.color.greyscale_0),
            style = typography.caption
        )
        Spacer(Modifier.height(Dimens.size2x))
    }
}

/**
 * Filled 56 dp full-width button in brand colour, with the icon and text tinted `greyscale0`.
 */
@Composable
private fun ActionMiddlePrimaryButton(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(Dimens.size2x),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.brand_color)
        )
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(greyscale0)
        )
        Spacer(Modifier.width(Dimens.size1x))
        Text(stringResource(text), color = greyscale0)
    }
}

/**
 * Outlined counterpart of the primary button: a transparent container, a 2 dp border, and the icon
 * tinted brand colour. The text colour is set explicitly to `textPrimary`, overriding the button's
 * content colour for the label only.
 */
@Composable
private fun ActionMiddleSecondaryButton(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(Dimens.size2x),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = colorResource(R.color.brand_color)
        ),
        border = ButtonDefaults.outlinedButtonBorder().copy(width = 2.dp)
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(R.color.brand_color))
        )
        Spacer(Modifier.width(Dimens.size1x))
        Text(
            stringResource(text),
            color = MaterialTheme.colorScheme.textPrimary,
        )
    }
}


/**
 * Emits nothing for an empty list. The `heightIn(max = 400.dp)` bound matters: this LazyColumn
 * sits inside a vertically scrolling Column, and a lazy list measured with unbounded height there
 * would throw.
 */
@Composable
private fun PlacementItems(placements: List<Placement>) {
    if (placements.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp)
                .heightIn(max = 400.dp)
        ) {
            // Items are addressed by index, and the whole list plus the position is passed to the
            // row composable.
            items(placements.size) { index -> PlacementLazyItemContent(placements, index) }
        }
    }
}

/**
 * List of pending transactions, shown only when the list is non-empty. It uses the same 400 dp
 * height cap as placements, for the same nested-scrolling reason.
 */
@Composable
private fun WaitingTransactionsSection(
    transactions: List<WaitingTransaction>,
    onEvent: (PersonalAdCardEvent) -> Unit
) {
    if (transactions.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp)
                .heightIn(max = 400.dp)
        ) {
            // Rows are added by `waitingTransactionItems`, with `onEvent` passed along unchanged.
            waitingTransactionItems(transactions, onEvent)
        }
    }
}

/**
 * Secondary-coloured location line under the title. An empty string removes it entirely.
 */
@Composable
private fun LocationSection(location: String = "Larnaca, Aradippou - Apostolos Loukas") {
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.appTypography
    if (location.isNotEmpty()) {
        Text(
            location,
            modifier = Modifier.padding(start = Dimens.size4x, top = Dimens.size1x),
            color = colorScheme.textSecondary,
            style = typography.body2
        )
    }
}

/**
 * Status text coloured by state. A deleted advert always uses `text_secondary`. Otherwise the
 * colour comes from `AdvertStatus.fromBackendStatus(statusCode)`. An empty `status` hides the line
 * whatever the code is.
 */
@Composable
private fun StatusSection(status: String, isDeleted: Boolean, statusCode: Int) {
    val typography = MaterialTheme.appTypography
    if (status.isNotEmpty()) {
        val advertStatus = AdvertStatus.fromBackendStatus(statusCode)
        val statusColorRes = if (isDeleted) R.color.text_secondary else advertStatus.colorRes
        Text(
            status,
            modifier = Modifier.padding(
                start = Dimens.size4x,
                top = Dimens.size2x,
                end = Dimens.size4x
            ),
            color = colorResource(statusColorRes),
            style = typography.body2
        )
    }
}

/**
 * Modal bottom sheet listing history entries under a title. Swipe-down or outside-tap dismissal
 * calls `onClose`, which the screen maps to `ShowHistory(false)`.
 */
@Composable
private fun AdvertHistory(list: List<HistoryLog>, onClose: () -> Unit) {
    // `skipPartiallyExpanded = false` lets the sheet rest half-open before being dragged to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val colorScheme = MaterialTheme.colorScheme
    val typography = MaterialTheme.appTypography
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = Dimens.size4x,
            topEnd = Dimens.size4x
        ),
        containerColor = colorScheme.surface,
        tonalElevation = Dimens.size4x,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        Column(
            Modifier.padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.activity_ad_history_title),
                color = colorScheme.textPrimary,
                style = typography.h3.medium
            )
            Spacer(Modifier.height(Dimens.size2x))
            LazyColumn {
                // Entries are rendered by index, with the full list and position passed to each
                // row.
                items(list.size) { index -> AdvertHistoryLazyItemContent(list, index) }
            }
        }
    }
}
