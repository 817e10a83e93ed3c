/*
 * Renders a scrollable catalog screen with a back-arrow toolbar over a lazy list. The list mixes
 * tappable headers that report a DSScreen value, inline text-field samples and two kinds of
 * bottom-sheet pickers. The pickers are Fragments shown on the passed FragmentManager. Their
 * results come back through callbacks that write into Compose state remembered inside the list
 * item, which recomposes the TextArea showing the value. listHeaderModifier gives every header the
 * same width, padding and minimum height, and the first group of headers adds a clickable on top
 * of it.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.common.InputType
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.listitems.ListItemHeader
import com.syverix.storybook.components.textfields.TextArea
import com.syverix.storybook.components.textfields.TextField
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo
import com.syverix.storybook.modal.singleselect.SelectionItem
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment

/**
 * Catalog of design-system samples. Header taps are reported through onScreenClick. When it
 * is null, the headers still render but taps do nothing. The toolbar's back arrow calls onBack.
 * childFragmentManager is used only to show the
 * bottom-sheet pickers further down.
 */
@Composable
fun DesignSystemScreen(
    childFragmentManager: FragmentManager,
    onScreenClick: ((DSScreen) -> Unit)? = null,
    onBack: () -> Unit = {},
){
    // Scaffold hands innerPadding to the content lambda, and the LazyColumn applies it so the
    // first rows are not drawn under the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        topBar = {
            AppToolbar(
                title = "Design system",
                icon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationIconClick = onBack,
            )
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Each header item builds its modifier in this order: shared layout first, then
            // clickable. Because clickable comes after the padding, the touch and ripple area is
            // the region inside the horizontal size4x and vertical size2x padding, not the full
            // row width and height.
            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        // The safe call turns a tap into a no-op when onScreenClick is null. The
                        // header still renders and still shows the click indication.
                        onScreenClick?.invoke(DSScreen.PostAdNewFlow)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "Post ad BDUI Flow",)
            }
            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        onScreenClick?.invoke(DSScreen.SellerCardFlow)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "Seller card flow",)
            }

            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        onScreenClick?.invoke(DSScreen.AdvertDetailRedesignScreen)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "LAA-2732 Детали обьявления редизайн"
                )
            }

            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        onScreenClick?.invoke(DSScreen.ListItems)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "List items",)
            }
            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        onScreenClick?.invoke(DSScreen.Tabs)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "App tabs",)
            }

            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        onScreenClick?.invoke(DSScreen.Buttons)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "Buttons",)
            }

            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        onScreenClick?.invoke(DSScreen.UploadVideoWidget)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "Upload video widget",)
            }

            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        onScreenClick?.invoke(DSScreen.DraggableList)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "Draggable list",)
            }
            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        onScreenClick?.invoke(DSScreen.PriceInputWidget)
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "Price input widget",)
            }
            item {
                val modifier = Modifier
                    .listHeaderModifier()
                    .clickable {
                        // Unlike the other targets, DescriptionTextField is built with a
                        // constructor call. A new instance is created on every tap instead of
                        // reusing a single value.
                        onScreenClick?.invoke(DSScreen.DescriptionTextField())
                    }
                ListItemHeader(
                    modifier = modifier,
                    title = "App text field",)
            }

            // This spacer and the two items after it stack to a gap of three times size4x between
            // the headers and the input samples.
            item {
                Spacer(modifier = Modifier.height(Dimens.size4x))
            }

            item {
                Spacer(modifier = Modifier.height(Dimens.size4x))
            }

            item {
                Spacer(modifier = Modifier.height(Dimens.size4x))
            }

            item {
                // mileage holds only the bare number, and " km" is appended just for display. The
                // picker therefore receives "173300" as its value and "173300 km" as its
                // placeholder. The state uses plain remember inside a lazy item, so it lasts only
                // while this item stays composed.
                var mileage by remember { mutableStateOf("173300") }
                TextArea(
                    modifier = Modifier
                        .padding(horizontal = Dimens.size4x),
                    label = "Mileage",
                    value = "$mileage km",
                ){
                    // Every tap on the TextArea builds a new sheet from the current mileage.
                    // Nothing here prevents a second tap from showing another sheet on the same
                    // manager.
                    NumberInputBottomSheetFragment
                        .newInstance(
                            state = NumberInputScreenInfo(
                                title = "Mileage",
                                value = mileage,
                                placeholder = "$mileage km",
                                button = "Confirm"
                            )
                        ).apply {
                            // The result listener is set inside apply, before show, so it is
                            // attached when the sheet opens. Assigning mileage changes the state
                            // read above, so the TextArea recomposes with the new number plus "
                            // km".
                            setOnResultAction { input ->
                                mileage = input
                            }
                        }.show(childFragmentManager)
                }
            }

            item {
                // This sample keeps its text in a remembered TextFieldState, which the field edits
                // directly. The initial "173300" is used only when the item is first composed, and
                // nothing else on the screen reads the typed value.
                TextField(
                    leadingIconDrawableResName = "ic_tab_heart_active",
                    label = "Mileage",
                    textFieldState = remember { TextFieldState("173300") },
                    description = "Enter your car mileage",
                )
            }

            item {
                // This is the same flow as the integer mileage picker, but it starts from a value
                // with fractional digits and asks the sheet for InputType.DECIMAL. Whatever string
                // the sheet returns is stored unchanged and shown with " km".
                var mileage by remember { mutableStateOf("173300.1234") }
                TextArea(
                    modifier = Modifier
                        .padding(horizontal = Dimens.size4x),
                    label = "Mileage",
                    value = "$mileage km",
                ){
                    NumberInputBottomSheetFragment
                        .newInstance(
                            state = NumberInputScreenInfo(
                                title = "Mileage",
                                value = mileage,
                                placeholder = "$mileage km",
                                button = "Confirm",
                                keyboardType = InputType.DECIMAL
                            )
                        ).apply {
                            setOnResultAction { input ->
                                mileage = input
                            }
                        }.show(childFragmentManager)
                }
            }

            item {
                Spacer(modifier = Modifier.height(Dimens.size4x))
            }

            item {
                // bodyType holds the whole selected item, and only its label is displayed. It
                // starts as the same key and label as the first entry in the list below.
                var bodyType by remember { mutableStateOf(SelectionItem("1", "Convertible")) }
                TextArea(
                    modifier = Modifier
                        .padding(horizontal = Dimens.size4x),
                    label = "Body type",
                    value = bodyType.label,
                ){
                    // The option list is rebuilt on each tap. Keys are the strings "1" to "8", and
                    // the result callback matches on these keys, so they must stay unique.
                    val items = listOf(
                        SelectionItem("1", "Convertible"),
                        SelectionItem("2", "Coupe"),
                        SelectionItem("3", "Estate"),
                        SelectionItem("4", "Hatchback"),
                        SelectionItem("5", "MPV"),
                        SelectionItem("6", "SUV"),
                        SelectionItem("7", "Pickup"),
                        SelectionItem("8", "Saloon")
                    )
                    // The current bodyType is passed as the selection, so the sheet opens with the
                    // last confirmed choice.
                    SingleSelectionBottomSheetFragment
                        .newInstance(
                            title = "Body type",
                            selection = bodyType,
                            items = items
                        ).apply {
                            // The sheet reports a key, not an item. The key is looked up in items
                            // and the first match is taken. For example, "6" gives SUV. A key that
                            // is not in the list, such as "9", falls back to a new Convertible
                            // item with key "1" rather than leaving the previous choice.
                            onResultAction = { input ->
                                bodyType = items.firstOrNull { it.key == input } ?: SelectionItem("1", "Convertible")
                            }
                        }.show(childFragmentManager)
                }
            }

            // This header and the ones after it have no clickable modifier, so tapping them does
            // nothing even when onScreenClick is set.
            item {
                // Only listHeaderModifier is applied here, so the row gets the same layout as the
                // tappable headers but has no click handling or ripple.
                val modifier = Modifier
                    .listHeaderModifier()
                ListItemHeader(
                    modifier = modifier,
                    title = "Auto scroll image list",)
            }

            item {
                val modifier = Modifier
                    .listHeaderModifier()
                ListItemHeader(
                    modifier = modifier,
                    title = "Smart text field",)
            }

            item {
                val modifier = Modifier
                    .listHeaderModifier()
                ListItemHeader(
                    modifier = modifier,
                    title = "Map widget",)
            }

            item {
                val modifier = Modifier
                    .listHeaderModifier()
                ListItemHeader(
                    modifier = modifier,
                    title = "Contact list",)
            }
        }
    }
}

/**
 * Shared header layout. Full width first, then horizontal size4x and vertical size2x padding, then
 * heightIn(40.dp), which sets only a minimum height. The 40dp minimum applies to the content
 * inside the padding, so a row is at least 40dp plus twice size2x tall. The result chains on the
 * receiver, so modifiers appended afterwards, like clickable in the screen above, act on the
 * padded inner area.
 */
fun Modifier.listHeaderModifier(): Modifier = this
    .fillMaxWidth()
    .padding(
        horizontal = Dimens.size4x,
        vertical = Dimens.size2x
    ).heightIn(40.dp)
