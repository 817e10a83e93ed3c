/*
 * Renders the listing filter form as a stateless Compose screen. Every value shown comes from
 * FiltersState.UiState, and every user change is reported as a FiltersEvent through onEventAction
 * instead of being stored here. FilterScreen lays out a scrolling list of cards (order, category,
 * location, price, exchange, one card per attribute description, keywords) above a fixed apply
 * button. AttributeBlock picks the widget from each attribute's FilterType and reads current
 * values from a map keyed by attribute name, or by minName and maxName for ranges. Local state is
 * limited to UI concerns: which list item holds focus, which bottom sheet is open, and the sheet
 * states.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcClose16
import com.syverix.icons._16.arrowsandactions.IcExpandMore16
import com.syverix.models.domain.FilterType
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.filter.FilterCard
import com.syverix.storybook.components.filter.FilterChipGroup
import com.syverix.storybook.components.filter.FilterChoiceBottomSheet
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable

import net.syverix.jacars.R

import tj.somon.somontj.model.AdAttributeDescription

import java.math.BigDecimal
import java.util.Locale

/**
 * Builds the whole form from uiState, which is only read here. A value changes on screen only
 * after whoever receives onEventAction produces a new state. focusedItemKey and listState connect
 * the focus callbacks on the input blocks to the keyboard-scrolling effect below.
 */
@Composable
fun FilterScreen(
    uiState: FiltersState.UiState,
    onBackClick: () -> Unit,
    onEventAction: (FiltersEvent) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Shared by the LazyColumn and the keyboard effect, which reads its layout info and scrolls
    // it.
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // Keyboard height in pixels, zero while hidden. As a key of the effect below, it makes the
    // effect rerun whenever the keyboard opens, closes or changes height.
    val imeBottom = WindowInsets.ime.getBottom(density)
    // Holds the LazyColumn item key of the block that currently contains focus, or null. The Box
    // wrappers below write it and the effect reads it, so every string written here must equal the
    // key of the item it wraps.
    val focusedItemKey = remember { mutableStateOf<String?>(null) }

    // Scrolls the focused item so it is not hidden behind the keyboard.
    LaunchedEffect(imeBottom, focusedItemKey.value) {
        // With no focused block there is nothing to bring into view.
        val key = focusedItemKey.value ?: return@LaunchedEffect
        // While the keyboard is hidden the imePadding below adds nothing, so the keyboard cannot
        // be covering the item.
        if (imeBottom <= 0) return@LaunchedEffect
        // Only items currently laid out are checked. A focused item that has scrolled fully off
        // screen is left where it is.
        val visibleItem = listState.layoutInfo.visibleItemsInfo
            .firstOrNull { it.key == key } ?: return@LaunchedEffect
        val itemBottom = visibleItem.offset + visibleItem.size
        val viewportEnd = listState.layoutInfo.viewportEndOffset
        // A positive overlap is how far the item's bottom edge sits below the visible end of the
        // list. Example: offset 500 and size 200 give a bottom edge of 700; with a viewport end of
        // 600 the overlap is 100.
        val overlap = itemBottom - viewportEnd
        if (overlap > 0) {
            // scrollBy suspends inside this effect's coroutine. LaunchedEffect cancels it if the
            // keyboard height or focused key changes before it finishes. In the example above,
            // scrolling 100 pixels brings the bottom edge to the viewport end.
            listState.scrollBy(overlap.toFloat())
        }
    }

    // The content below consumes the scaffold's padding as window insets. This makes imePadding
    // add only the part of the keyboard height not already covered by that padding, so the bottom
    // inset is not counted twice.
    Scaffold(
        topBar = {
            AppToolbar(
                title = stringResource(R.string.filters),
                navigationIcon = R.drawable.ic_arrow_back_short,
                actions = {
                    val resetFilters = stringResource(R.string.resetFilters)
                    Text(
                        text = resetFilters,
                        modifier = Modifier
                            .padding(horizontal = Dimens.size4x)
                            .noRippleClickable {
                                // Reset is only reported; clearing the values is up to whoever
                                // handles the event.
                                onEventAction(FiltersEvent.ClearAllClicked)
                            },
                        color = MaterialTheme.colorScheme.textPrimary,
                        style = MaterialTheme.appTypography.body1.medium,
                    )
                },
                onNavigationClick = onBackClick,
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
                .background(
                    MaterialTheme.colorScheme.backgroundSecondary
                )
                .imePadding()
                .pointerInput(Unit) {
                    // A tap on the form drops focus from the field being edited. Through the focus
                    // callbacks below, that also sets focusedItemKey back to null.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
        ) {
            // weight(1f) gives the list all the height left after the apply block, which keeps the
            // button pinned under the list. When the keyboard opens, imePadding shrinks that
            // height.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = Dimens.size4x,
                    end = 0.dp,
                    bottom = Dimens.size2x,
                ),
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // Fixed keys keep each block's remembered state, such as an open sheet, attached
                // to the right item while attribute items are added or removed. contentType lets
                // Compose reuse compositions between items of the same kind.
                item(
                    key = "order",
                    contentType = "order",
                ) {
                    OrderBlock(
                        selectedKey = uiState.orderKey,
                        onSelect = { key -> onEventAction(FiltersEvent.OrderChanged(key)) },
                    )
                }

                item(
                    key = "category",
                    contentType = "selectable",
                ) {
                    CategoryBlock(
                        rubricName = uiState.categoryName,
                        rubricId = uiState.categoryId,
                        onClick = { onEventAction(FiltersEvent.CategorySelectClicked) }
                    )
                }

                item(
                    key = "location",
                    contentType = "selectable",
                ) {
                    LocationBlock(
                        locationName = uiState.locationDisplay,
                        onClick = { onEventAction(FiltersEvent.LocationSelectClicked) }
                    )
                }

                item(
                    key = "price",
                    contentType = "range",
                ) {
                    // hasFocus is true while any child, such as either price field, is focused.
                    // The key is cleared only if it still says "price". That way this block losing
                    // focus cannot erase a key another block has just set, whichever of the two
                    // callbacks runs first.
                    Box(
                        modifier = Modifier.onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                focusedItemKey.value = "price"
                            } else if (focusedItemKey.value == "price") {
                                focusedItemKey.value = null
                            }
                        }
                    ) {
                        PriceBlock(
                            isSalary = uiState.isJobRubric,
                            isFee = uiState.isServiceRubric,
                            priceFrom = uiState.priceFrom,
                            priceTo = uiState.priceTo,
                            onFromChanged = { text ->
                                onEventAction(FiltersEvent.PriceFromChanged(text))
                            },
                            onToChanged = { text ->
                                onEventAction(FiltersEvent.PriceToChanged(text))
                            },
                            hasValidationError = uiState.hasValidationError,
                        )
                    }
                }

                item(
                    key = "exchange",
                    contentType = "toggle",
                ) {
                    ExchangeBlock(
                        checked = uiState.isExchange,
                        onCheckedChange = {
                            onEventAction(FiltersEvent.ExchangeChanged(it))
                        }
                    )
                }

                // One item per attribute description, keyed by its name. Compose requires item
                // keys to be unique within the list, so names must differ from each other and from
                // the fixed keys used here. Attributes with a null filterType share the empty
                // content type.
                items(
                    items = uiState.attributes,
                    key = { it.name },
                    contentType = { it.filterType?.name ?: "" },
                ) { attribute ->
                    Box(
                        modifier = Modifier.onFocusChanged { focusState ->
                            val key = attribute.name
                            // The attribute name serves as both the item key and the focus key, so
                            // the keyboard effect can find this item in visibleItemsInfo.
                            if (focusState.hasFocus) {
                                focusedItemKey.value = key
                            } else if (focusedItemKey.value == key) {
                                focusedItemKey.value = null
                            }
                        }
                    ) {
                        // Every attribute receives the whole selection map and the shared
                        // validation flag. Each reads only its own entries.
                        AttributeBlock(
                            description = attribute,
                            map = uiState.attributeSelections,
                            onEventAction = onEventAction,
                            hasValidationError = uiState.hasValidationError,
                        )
                    }
                }

                item(
                    key = "keywords",
                    contentType = "input",
                ) {
                    Box(
                        modifier = Modifier.onFocusChanged { focusState ->
                            if (focusState.hasFocus) {
                                focusedItemKey.value = "keywords"
                            } else if (focusedItemKey.value == "keywords") {
                                focusedItemKey.value = null
                            }
                        }
                    ) {
                        KeywordsBlock(
                            value = uiState.searchString,
                            onValueChange = { text ->
                                onEventAction(FiltersEvent.SearchChanged(text))
                            },
                        )
                    }
                }
            }

            // The button is disabled whenever the state reports a validation error, so an inverted
            // price or numeric range blocks applying.
            ApplyFiltersBlock(
                count = uiState.adsCount,
                loading = uiState.isLoadingCount,
                enabled = !uiState.hasValidationError,
                onClick = { onEventAction(FiltersEvent.ApplyClicked) }
            )
        }
    }
}

/**
 * Shows the apply button with the current ad count as its subtitle. enabled defaults to true, but
 * FilterScreen always passes it.
 */
@Composable
private fun ApplyFiltersBlock(
    count: Int,
    loading: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // count is passed twice: once to choose the plural form for the current locale, and once as
    // the format argument placed into that form.
    val adsCountText = context.resources.getQuantityString(
        R.plurals.adsCount,
        count,
        count,
    )
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.background,
        shadowElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size3x,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The count text is built even while loading is true; how the button combines the two
            // is up to PrimaryButton.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.showResults),
                subtitle = adsCountText,
                isLoading = loading,
                enabled = enabled,
                onClick = onClick
            )
        }
    }
}

/**
 * Shows the chosen category in a tappable row. The tap only reports CategorySelectClicked; the
 * choice itself is made outside this screen.
 */
@Composable
private fun CategoryBlock(
    rubricName: String?,
    rubricId: Int,
    onClick: () -> Unit,
) {
    val placeholder = stringResource(id = R.string.chooseAdCategory)
    val icon = ImageVector.vectorResource(id = R.drawable.ic_chevron_right)
    FilterCard(
        title = stringResource(id = R.string.category),
    ) {
        // ifEmpty turns an empty name into null, so the row receives an empty name and a missing
        // name the same way.
        FiltersSelectableRow(
            value = rubricName?.ifEmpty { null },
            placeholder = placeholder,
            onClick = onClick,
            chevronIcon = icon,
        )
    }
}

/**
 * Same pattern as CategoryBlock for the location. The tap only reports LocationSelectClicked.
 */
@Composable
private fun LocationBlock(
    locationName: String?,
    onClick: () -> Unit,
) {
    val placeholder = stringResource(id = R.string.choose_place_title_choose_city)
    FilterCard(
        title = stringResource(R.string.location),
    ) {
        // An empty location name is passed as null, just like a missing one.
        FiltersSelectableRow(
            value = locationName?.ifEmpty { null },
            placeholder = placeholder,
            onClick = onClick,
            chevronIcon = ImageVector.vectorResource(id = R.drawable.ic_chevron_right)
        )
    }
}


/**
 * Two digit-only fields for the lower and upper price. The card title depends on the rubric flags,
 * and both fields are marked when the bounds are inverted.
 */
@Composable
private fun PriceBlock(
    isSalary: Boolean,
    isFee: Boolean,
    priceFrom: String,
    priceTo: String,
    onFromChanged: (String) -> Unit,
    onToChanged: (String) -> Unit,
    hasValidationError: Boolean = false,
) {
    // Inversion is checked only when the state already reports a validation error and both fields
    // have text. Example: "500" and "100" give 500 > 100 and mark both fields, while "500" and ""
    // never count as inverted. Text that does not parse is compared as zero.
    val isRangeError = if (hasValidationError && priceFrom.isNotEmpty() && priceTo.isNotEmpty()) {
        // BigDecimal parses digit strings of any length, so a very long entry is compared by value
        // and does not fail to parse the way Int or Long parsing would.
        val from = priceFrom.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val to = priceTo.toBigDecimalOrNull() ?: BigDecimal.ZERO
        from > to
    } else false
    // The message string is loaded only when it will be shown.
    val error = if (isRangeError) stringResource(R.string.filter_range_error) else null
    // Salary is tested first, so if both rubric flags are true the salary title wins.
    val priceTitleRes = when {
        isSalary -> R.string.salary
        isFee -> R.string.fee
        else -> R.string.price
    }
    val fromText = stringResource(R.string.from)
    val toText = stringResource(R.string.to)

    FilterCard(
        title = stringResource(priceTitleRes),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.Top,
        ) {
            // allowedChars passes the ten digits; the actual filtering of typed text happens
            // inside FiltersTextField.
            FiltersTextField(
                modifier = Modifier.weight(1f),
                value = priceFrom,
                label = fromText,
                placeholder = fromText,
                maxLines = 1,
                isError = isRangeError,
                keyboardType = KeyboardType.Number,
                allowedChars = "0123456789",
                onValueChangeAction = onFromChanged,
            )
            // Only the upper field gets errorText, so the message appears once while both fields
            // show the error state.
            FiltersTextField(
                modifier = Modifier.weight(1f),
                value = priceTo,
                label = toText,
                placeholder = toText,
                maxLines = 1,
                isError = isRangeError,
                errorText = error,
                keyboardType = KeyboardType.Number,
                allowedChars = "0123456789",
                onValueChangeAction = onToChanged,
            )
        }
    }

}

/**
 * Draws one attribute card according to its FilterType; any type not listed below draws nothing.
 * Input and single choice read the first value stored under the attribute name, multiple choice
 * reads the whole list, and ranges read separate entries under minName and maxName.
 */
@Composable
private fun AttributeBlock(
    description: AdAttributeDescription,
    map: Map<String, List<String>>,
    onEventAction: (FiltersEvent) -> Unit,
    hasValidationError: Boolean = false,
) {
    // Falls back to the raw attribute name when no readable name is given.
    val title = description.verboseName.ifEmpty { description.name }
    when (description.filterType) {
        FilterType.INPUT -> {
            FilterCard(title = title) {
                // Only the first stored value is shown. A missing key or an empty list gives an
                // empty field.
                val value = map[description.name]?.firstOrNull().orEmpty()
                val placeholder = stringResource(R.string.choice_any_value)
                FiltersTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = value,
                    label = placeholder,
                    maxLines = 1,
                    onValueChangeAction = { newValue ->
                        onEventAction(
                            FiltersEvent.AttributeInputChanged(
                                attributeKey = description.name,
                                value = newValue,
                            )
                        )
                    },
                )
            }
        }

        FilterType.SINGLE_CHOICE -> {
            // The choices become a list of (key, label) pairs in their iteration order. The list
            // is cached per attribute name and rebuilt only when the name changes.
            val choices = remember(description.name) { description.filterChoices.toList() }
            val selected = map[description.name]?.firstOrNull()
            // A yes/no switch is used when there are exactly two choices labelled Yes and No in
            // any letter case, or for the online-viewing attribute whatever its choices are. The
            // result is cached per name.
            val isYesNo = remember(description.name) {
                (choices.size == 2 &&
                        choices.any { it.second.equals("Yes", ignoreCase = true) } &&
                        choices.any { it.second.equals("No", ignoreCase = true) }) ||
                        description.name == "attrs__online-viewing"
            }
            if (isYesNo) {
                // Uses the key whose label is Yes, or the first choice's key when no label is Yes.
                val yesKey =
                    choices.firstOrNull { it.second.equals("Yes", ignoreCase = true) }?.first
                        ?: choices.first().first
                // The switch is on only when the stored value equals yesKey. Any other stored key,
                // including the No key, shows as off.
                val checked = selected == yesKey
                FilterCard {
                    // Switching off sends null rather than the No key, so off removes the filter
                    // instead of requiring No.
                    FiltersToggleRow(
                        title = title,
                        checked = checked,
                        onCheckedChange = { isChecked ->
                            onEventAction(
                                FiltersEvent.AttributeSingleChoice(
                                    attributeKey = description.name,
                                    valueKey = if (isChecked) yesKey else null,
                                )
                            )
                        },
                    )
                }
            } else {
                FilterCard(title = title) {
                    FilterChipGroup(
                        horizontalSpacing = Dimens.size2x,
                        verticalSpacing = Dimens.size1x
                    ) {
                        // Chips appear in choice order. Tapping the selected chip sends null to
                        // clear it; tapping any other chip sends its key. Either way at most one
                        // value is reported.
                        choices.forEach { (key, label) ->
                            FiltersChipStyled(
                                selected = selected == key,
                                onClick = {
                                    onEventAction(
                                        FiltersEvent.AttributeSingleChoice(
                                            attributeKey = description.name,
                                            valueKey = if (selected == key) {
                                                null
                                            } else {
                                                key
                                            },
                                        )
                                    )
                                },
                                label = label,
                            )
                        }
                    }
                }
            }
        }

        FilterType.MULTIPLE_CHOICE -> {
            val choices = remember(description.name) { description.filterChoices.toList() }
            // The stored list becomes a set, so duplicates collapse and a missing entry means
            // nothing is selected.
            val selected = map[description.name]?.toSet() ?: emptySet()
            FilterCard(title = title) {
                FilterChipGroup(
                    horizontalSpacing = Dimens.size2x,
                    verticalSpacing = Dimens.size1x
                ) {
                    // Each tap sends the complete new set, not a delta. Example: with {a, b}, a
                    // tap on b sends {a} and a tap on c sends {a, b, c}.
                    choices.forEach { (key, label) ->
                        FiltersChipStyled(
                            selected = key in selected,
                            onClick = {
                                val next = if (key in selected) selected - key else selected + key
                                onEventAction(
                                    FiltersEvent.AttributeMultiChoice(
                                        attributeKey = description.name,
                                        valueKeys = next,
                                    )
                                )
                            },
                            label = label,
                        )
                    }
                }
            }
        }

        // Free numeric range. Each field reports its own key, minName or maxName, through
        // AttributeInputChanged, the same event used by plain inputs.
        FilterType.RANGE -> {
            val minVal = map[description.minName]?.firstOrNull().orEmpty()
            val maxVal = map[description.maxName]?.firstOrNull().orEmpty()
            val measureUnit = description.measureUnit.orEmpty()
            // Same inversion rule as the price: checked only under a reported validation error
            // with both ends filled, unparsable text counting as zero. Example: min "10" and max
            // "2" mark both fields.
            val isRangeError = if (hasValidationError && minVal.isNotEmpty() && maxVal.isNotEmpty()) {
                val from = minVal.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val to = maxVal.toBigDecimalOrNull() ?: BigDecimal.ZERO
                from > to
            } else false
            val error = if (isRangeError) stringResource(R.string.filter_range_error) else null
            val minText = stringResource(R.string.from)
            val maxText = stringResource(R.string.to)
            FilterCard(title = title) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The measure unit is shown as a suffix; an empty unit becomes null.
                    FiltersTextField(
                        modifier = Modifier.weight(1f),
                        value = minVal,
                        label = minText,
                        placeholder = minText,
                        suffix = measureUnit.ifEmpty { null },
                        maxLines = 1,
                        isError = isRangeError,
                        keyboardType = KeyboardType.Number,
                        allowedChars = "0123456789",
                        onValueChangeAction = {
                            onEventAction(
                                FiltersEvent.AttributeInputChanged(
                                    attributeKey = description.minName,
                                    value = it,
                                )
                            )
                        },
                    )
                    // Only the upper field carries the error text, so the message appears once for
                    // the pair.
                    FiltersTextField(
                        modifier = Modifier.weight(1f),
                        value = maxVal,
                        label = maxText,
                        placeholder = maxText,
                        suffix = measureUnit.ifEmpty { null },
                        maxLines = 1,
                        isError = isRangeError,
                        errorText = error,
                        keyboardType = KeyboardType.Number,
                        allowedChars = "0123456789",
                        onValueChangeAction = {
                            onEventAction(
                                FiltersEvent.AttributeInputChanged(
                                    attributeKey = description.maxName,
                                    value = it,
                                )
                            )
                        },
                    )
                }
            }
        }

        // Both bounds are picked from lists in a bottom sheet. Every change is sent as
        // AttributeRangeChanged with both keys, so each event restates the bound that did not
        // change.
        FilterType.OPTIONS_RANGE -> {
            // Year ranges compare bounds by their numeric labels; all other ranges compare by
            // numeric keys.
            val isYear = remember(description.name) { isYearAttribute(description) }
            val measureUnit = description.measureUnit.orEmpty()
            // Keeps only choices whose key is an integer and whose label lacks "older", sorted
            // largest first. The result is cached per attribute name.
            val minChoices = remember(description.name) {
                description.minFilterChoices.entries
                    .map { it.key to it.value }
                    .filter { (key, label) -> isNumericChoice(key, label) }
                    .sortedWith(optionsRangeComparator(isYear))
            }
            val maxChoices = remember(description.name) {
                description.maxFilterChoices.entries
                    .map { it.key to it.value }
                    .filter { (key, label) -> isNumericChoice(key, label) }
                    .sortedWith(optionsRangeComparator(isYear))
            }
            // Keys of the current bounds, null when unset.
            val minSelected = map[description.minName]?.firstOrNull()
            val maxSelected = map[description.maxName]?.firstOrNull()

            // Which bound's sheet is open: "min", "max" or null. The state is local to this card
            // and resets if the item leaves composition.
            var sheetTarget by remember { mutableStateOf<String?>(null) }
            val sheetState = rememberModalBottomSheetState()

            // Drops the upper year when it falls below the lower one.
            LaunchedEffect(minSelected, maxSelected) {
                // Only year ranges are corrected here. Other ranges are adjusted only when a new
                // lower bound is picked in the sheet.
                if (!isYear) return@LaunchedEffect
                val minYear = minSelected?.let { key ->
                    minChoices.firstOrNull { it.first == key }?.second?.toIntOrNull()
                }
                val maxYear = maxSelected?.let { key ->
                    maxChoices.firstOrNull { it.first == key }?.second?.toIntOrNull()
                }
                // Example: lower label "2015" and upper label "2010" give 2010 < 2015, so the min
                // is kept and null is sent for the max. A key missing from the lists, or a label
                // that does not parse, yields null and nothing is sent.
                if (minYear != null && maxYear != null && maxYear < minYear) {
                    onEventAction(
                        FiltersEvent.AttributeRangeChanged(
                            attributeKey = description.name,
                            minKey = minSelected,
                            maxKey = null,
                        )
                    )
                }
            }

            FilterCard(title = title) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    verticalAlignment = Alignment.Top,
                ) {
                    val minText = stringResource(R.string.from)
                    // A stored key not found in minChoices shows as unset.
                    val minLabel = minSelected?.let { key ->
                        minChoices.firstOrNull { it.first == key }?.second
                    }
                    // Clicking opens the lower-bound sheet. Clearing sends a null min together
                    // with the current max unchanged.
                    FiltersRangePickerField(
                        modifier = Modifier.weight(1f),
                        placeholder = minText,
                        valueFrom = minLabel,
                        valueTo = measureUnit.ifEmpty { null },
                        isActive = sheetTarget == "min",
                        onClick = { sheetTarget = "min" },
                        onClear = {
                            onEventAction(
                                FiltersEvent.AttributeRangeChanged(
                                    attributeKey = description.name,
                                    minKey = null,
                                    maxKey = maxSelected,
                                )
                            )
                        },
                        trailingIcon = ArrowsAndActions16.IcExpandMore16,
                        clearIcon = ArrowsAndActions16.IcClose16,
                    )
                    val maxText = stringResource(R.string.to)
                    // Hides an upper year that is below the lower year during this composition,
                    // before the effect above has cleared it from state.
                    var shownMax = maxSelected
                    if (isYear) {
                        val minYear = minSelected?.let { key ->
                            minChoices.firstOrNull { it.first == key }?.second?.toIntOrNull()
                        }
                        val maxYear = maxSelected?.let { key ->
                            maxChoices.firstOrNull { it.first == key }?.second?.toIntOrNull()
                        }
                        if (minYear != null && maxYear != null && maxYear < minYear) {
                            shownMax = null
                        }
                    }
                    // The label is looked up from shownMax, so a hidden max shows as unset.
                    val maxLabel = shownMax?.let { key ->
                        maxChoices.firstOrNull { it.first == key }?.second
                    }
                    // Clearing sends a null max and keeps the current min.
                    FiltersRangePickerField(
                        modifier = Modifier.weight(1f),
                        placeholder = maxText,
                        valueFrom = maxLabel,
                        valueTo = measureUnit.ifEmpty { null },
                        isActive = sheetTarget == "max",
                        onClick = { sheetTarget = "max" },
                        onClear = {
                            onEventAction(
                                FiltersEvent.AttributeRangeChanged(
                                    attributeKey = description.name,
                                    minKey = minSelected,
                                    maxKey = null,
                                )
                            )
                        },
                        trailingIcon = ArrowsAndActions16.IcExpandMore16,
                        clearIcon = ArrowsAndActions16.IcClose16,
                    )
                }
            }

            // A local copy of the delegated state, so the branches below work on one stable value.
            val target = sheetTarget
            if (target != null) {
                // Upper-bound choices are limited to values not below the selected lower bound.
                val choices = when (target) {
                    "min" -> minChoices
                    "max" -> if (minSelected != null && isYear) {
                        // For years, the upper list keeps only labels at or above the lower year.
                        // Example: lower "2015" keeps "2015" and "2020" but drops "2010"; labels
                        // that do not parse are dropped.
                        val minYear = minChoices.firstOrNull { it.first == minSelected }
                            ?.second?.toIntOrNull()
                        if (minYear != null) {
                            maxChoices.filter { (_, label) ->
                                val year = label.toIntOrNull()
                                year != null && year >= minYear
                            }
                        } else {
                            maxChoices
                        }
                    } else if (minSelected != null) {
                        // For other ranges, the lower key is compared numerically with each upper
                        // key. Example: lower key "50" keeps "50" and "100" but drops "20"; upper
                        // keys that do not parse are dropped.
                        val minValue = minSelected.toIntOrNull()
                        if (minValue != null) {
                            maxChoices.filter { (key, _) ->
                                val value = key.toIntOrNull()
                                value != null && value >= minValue
                            }
                        } else {
                            // When the lower key is not an integer, keys are compared as strings
                            // in character order.
                            maxChoices.filter { (key, _) -> key >= minSelected }
                        }
                    } else {
                        maxChoices
                    }
                    else -> emptyList()
                }
                // The upper sheet marks the current max as selected only if it is not below the
                // lower bound. It uses the same comparison as the list: labels for years, keys
                // otherwise.
                val selectedMax = if (target == "max") {
                    val minValue: Int?
                    val maxValue: Int?
                    if (isYear) {
                        minValue = minSelected?.let { key ->
                            minChoices.firstOrNull { it.first == key }?.second?.toIntOrNull()
                        }
                        maxValue = maxSelected?.let { key ->
                            maxChoices.firstOrNull { it.first == key }?.second?.toIntOrNull()
                        }
                    } else {
                        minValue = minSelected?.toIntOrNull()
                        maxValue = maxSelected?.toIntOrNull()
                    }
                    if (minValue != null && maxValue != null && maxValue < minValue) null else maxSelected
                } else {
                    null
                }
                // The lower sheet marks the current min; the upper sheet marks selectedMax, which
                // may be null.
                FilterChoiceBottomSheet(
                    title = title,
                    choices = choices,
                    selectedKey = if (target == "min") minSelected else selectedMax,
                    sheetState = sheetState,
                    onDismiss = { sheetTarget = null },
                    onSelect = { key ->
                        if (sheetTarget == "min") {
                            // Picking a lower bound also checks the existing upper bound against
                            // it. Example: for a non-year range, new min key "100" with max key
                            // "50" sends min "100" and max null; otherwise the max is kept.
                            val minValue: Int?
                            val maxValue: Int?
                            if (isYear) {
                                minValue = minChoices.firstOrNull { it.first == key }
                                    ?.second?.toIntOrNull()
                                maxValue = maxSelected?.let { maxKey ->
                                    maxChoices.firstOrNull { it.first == maxKey }?.second?.toIntOrNull()
                                }
                            } else {
                                minValue = key.toIntOrNull()
                                maxValue = maxSelected?.toIntOrNull()
                            }
                            // If either value fails to parse, the current max is kept unchanged.
                            val newMax = if (minValue != null && maxValue != null && maxValue < minValue) {
                                null
                            } else {
                                maxSelected
                            }
                            onEventAction(
                                FiltersEvent.AttributeRangeChanged(
                                    attributeKey = description.name,
                                    minKey = key,
                                    maxKey = newMax,
                                )
                            )
                        } else {
                            // An upper choice is sent as is, because the sheet list has already
                            // excluded values below the lower bound.
                            onEventAction(
                                FiltersEvent.AttributeRangeChanged(
                                    attributeKey = description.name,
                                    minKey = minSelected,
                                    maxKey = key,
                                )
                            )
                        }
                        sheetTarget = null
                    },
                    selectedIcon = ImageVector.vectorResource(id = R.drawable.ic_check_16),
                )
            }
        }

        else -> Unit
    }
}

/**
 * Sort order picker with four fixed keys and localized labels. If selectedKey is not one of them,
 * selectedLabel is null and the row gets the "newest" label as its placeholder.
 */
@Composable
private fun OrderBlock(
    selectedKey: String,
    onSelect: (String) -> Unit,
) {
    val choices = listOf(
        "newest" to stringResource(R.string.listing_order_newest),
        "cheapest" to stringResource(R.string.listing_order_cheapest),
        "expensive" to stringResource(R.string.listing_order_expensive),
        "relevant" to stringResource(R.string.listing_order_relevant),
    )
    val selectedLabel = choices.firstOrNull { it.first == selectedKey }?.second
    // Open flag for the sort sheet. Because it uses remember, it resets if the item leaves
    // composition.
    val sheetOpen = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    FilterCard(
        title = stringResource(R.string.filter_order),
    ) {
        // isActive follows the open flag, so the row stays highlighted while its sheet is shown.
        FiltersSelectableRow(
            value = selectedLabel,
            placeholder = stringResource(R.string.listing_order_newest),
            isActive = sheetOpen.value,
            onClick = { sheetOpen.value = true },
            chevronIcon = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
        )
    }

    // Selecting reports the key and then closes the sheet; dismissing closes it without reporting
    // anything.
    if (sheetOpen.value) {
        FilterChoiceBottomSheet(
            title = stringResource(R.string.filter_order),
            choices = choices,
            selectedKey = selectedKey,
            sheetState = sheetState,
            onDismiss = { sheetOpen.value = false },
            onSelect = {
                onSelect(it)
                sheetOpen.value = false
            },
            selectedIcon = ImageVector.vectorResource(id = R.drawable.ic_check_16),
        )
    }
}

/**
 * Passes the exchange flag through unchanged. The switch changes only after the state handler
 * updates isExchange.
 */
@Composable
private fun ExchangeBlock(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    FilterCard {
        FiltersToggleRow(
            title = stringResource(id = R.string.filter_activity_exchange),
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Keywords field. It reports text with line breaks replaced by spaces and leading whitespace
 * removed.
 */
@Composable
private fun KeywordsBlock(
    value: String,
    onValueChange: (String) -> Unit,
) {
    FilterCard(title = stringResource(id = R.string.keyWords)) {
        // Example: "\n car" becomes "  car" and then "car". Trailing spaces are kept, so words can
        // be separated while typing.
        FiltersTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            label = stringResource(id = R.string.keyWords),
            maxLines = 1,
            keyboardType = KeyboardType.Text,
            onValueChangeAction = { onValueChange(it.replace("\n", " ").trimStart()) },
        )
    }
}

/**
 * A choice counts as numeric when its key parses as an Int and its label does not mention "older".
 * Example: key "1990" with label "1990 and older" is rejected.
 */
private fun isNumericChoice(key: String, label: String): Boolean {
    if (key.toIntOrNull() == null) return false
    // Locale.ROOT keeps the lowercase conversion independent of the device language.
    val normalized = label.lowercase(Locale.ROOT)
    return !normalized.contains("older")
}

/**
 * Year ranges are recognized only by this exact attribute name.
 */
private fun isYearAttribute(attribute: AdAttributeDescription): Boolean {
    return attribute.name == "attrs__year"
}

/**
 * Orders range choices largest first. Years are compared by the digits in their labels, other
 * ranges by their integer keys.
 */
private fun optionsRangeComparator(isYearAttribute: Boolean): Comparator<Pair<String, String>> {
    return if (isYearAttribute) {
        // Example: labels "2019" and "2020" sort as 2020, 2019. A label with no digits counts as 0
        // and sorts last.
        compareByDescending { choice ->
            choice.second.filter { it.isDigit() }.toIntOrNull() ?: 0
        }
    } else {
        // Example: keys "50", "200" and "100" sort as 200, 100, 50. A key that does not parse
        // counts as 0.
        compareByDescending { choice ->
            choice.first.toIntOrNull() ?: 0
        }
    }
}
