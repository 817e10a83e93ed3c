/*
 * Renders a server-driven post-ad form screen: a toolbar with back navigation, an optional bar of
 * bottom controls, and a lazily built list that shows either an error panel with retry or the form
 * items. Each item is matched by its runtime type to its own composable. Every user interaction,
 * from back clicks to field edits, is wrapped in a PostAdBduiEvent and sent to the single
 * onEventAction callback. The function keeps no state of its own, so the caller must feed changed
 * items back in for edits to appear on screen.
 */
package com.syverix.postad.internal.flows.bdui

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemHelpText
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.models.domain.LoadStepError
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.ToComposable
import com.syverix.storybook.components.AppToolbar
import com.aldenex.compose.TemporaryProblem

/**
 * Every parameter has a default, so a bare call draws a toolbar with a null title, no bottom bar
 * and an empty list. The expression body returns whatever Scaffold returns.
 */
@Composable
internal fun PostAdBduiScreen(
    bar: ActionBar? = null,
    items: List<ViewTypeItem> = emptyList(),
    bottomControls: List<BottomControl> = emptyList(),
    error: LoadStepError? = null,
    onEventAction: (PostAdBduiEvent) -> Unit = {}
) = Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
        AppToolbar(
            title = bar?.title,
            icon = ArrowsAndActions24.IcArrowBackShort,
            onNavigationIconClick = { onEventAction(PostAdBduiEvent.OnBackClick) },
        )
    },
    bottomBar = {
        if (bottomControls.isNotEmpty()) {
            // This is only emitted when there is at least one control, so an empty list leaves the
            // Scaffold bottom slot with nothing in it. Each clicked control is passed on wrapped
            // in ControlClick.
            BottomControlsBar(
                controls = bottomControls,
                onControlClickAction = { onEventAction(PostAdBduiEvent.ControlClick(it)) }
            )
        }
    }
) { padding ->
    Column(
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets the list take all the height the Column has left.
        // consumeWindowInsets(padding) marks the Scaffold padding as already applied, so
        // inset-aware content inside the list does not add it a second time.
        LazyColumn(
            modifier = Modifier.weight(1f).consumeWindowInsets(padding)
        ) {
            // This adds an entry with no content ahead of everything else, so the list always
            // holds at least one entry, even when items is empty and error is null.
            item {}

            // The error takes precedence over the items. When error is non-null, let returns the
            // Unit from item, which is not null, so the Elvis branch never runs and the form items
            // are not shown. Only a null error reaches items(), whose keys come from each item's
            // key and must be unique within the list for LazyColumn to accept them.
            error?.let {
                // The error panel is a single lazy item, so it scrolls along with the leading
                // empty entry above it.
                item {
                    // Title, description and button text all come straight from the LoadStepError.
                    // Tapping retry sends only OnRetryLoading and carries no data.
                    TemporaryProblem(
                        modifier = Modifier.fillMaxSize(),
                        title = error.title,
                        description = error.description,
                        buttonText = error.button,
                        onRetry = { onEventAction(PostAdBduiEvent.OnRetryLoading) }
                    )
                }
            } ?: items(
                items = items,
                key = { it.key }
            ) {
                // Each branch dispatches on the item's concrete type. Price values, number inputs
                // and text inputs all report through the same OnTextValueChangeAction. A currency
                // change adds the outer price item's key in front of the inner key and body. For
                // the text area, the it inside onClickAction is that lambda's own parameter, not
                // the item. Help text takes no callbacks. Any other type only logs its viewType
                // and draws nothing in its slot.
                when (it) {
                    is ItemPriceWithCurrency -> it.ToComposable(
                        onCurrencyChangeAction = { key, body ->
                            onEventAction(
                                PostAdBduiEvent.ShowCurrencyChooser(it.key, key, body)
                            )
                        },
                        onAttributeChangeAction = { key, value ->
                            onEventAction(PostAdBduiEvent.PriceAttributeChanged(key, value))
                        },
                        onValueChangeAction = { key, value ->
                            onEventAction(PostAdBduiEvent.OnTextValueChangeAction(key, value))
                        }
                    )

                    is ItemToggle -> it.ToComposable(
                        onValueChangeAction = { key, value ->
                            onEventAction(PostAdBduiEvent.OnToggleValueChangeAction(key, value))
                        }
                    )

                    is ItemNumberInput -> it.ToComposable(
                        onValueChangeAction = { key, value ->
                            onEventAction(
                                PostAdBduiEvent.OnTextValueChangeAction(
                                    key,
                                    value
                                )
                            )
                        }
                    )

                    is ItemRadio -> it.ToComposable(
                        onValueChangeAction = { key, item ->
                            onEventAction(
                                PostAdBduiEvent.OnRadioItemChangeAction(
                                    key,
                                    item
                                )
                            )
                        }
                    )

                    is ItemCheckbox -> it.ToComposable(
                        onValueChangeAction = { key, value ->
                            onEventAction(
                                PostAdBduiEvent.OnCheckBoxItemChangeAction(
                                    key,
                                    value
                                )
                            )
                        }
                    )

                    is ItemHelpText -> it.ToComposable()
                    is ItemTextInput -> it.ToComposable(
                        onValueChangeAction = { key, value ->
                            onEventAction(PostAdBduiEvent.OnTextValueChangeAction(key, value))
                        }
                    )

                    is ItemPicker -> it.ToComposable(
                        onValueChangeAction = { key, itemId ->
                            onEventAction(
                                PostAdBduiEvent.OnPickerValueChangeAction(
                                    key,
                                    itemId
                                )
                            )
                        }
                    )

                    is ItemTextArea -> it.ToComposable(
                        onClickAction = {
                            onEventAction(
                                PostAdBduiEvent.OnTextAreaClickAction(
                                    it
                                )
                            )
                        }
                    )

                    is ItemHowToContact -> it.ToComposable(
                        onOptionsRequest = { key, subOption ->
                            onEventAction(
                                PostAdBduiEvent.ContactOptionSubOptionSelection(
                                    key,
                                    subOption
                                )
                            )
                        },
                        onOptionChangeAction = { key, value ->
                            onEventAction(
                                PostAdBduiEvent.ContactOptionChanged(
                                    key,
                                    value
                                )
                            )
                        }
                    )

                    else -> Log.e("PostAdBduiScreen", "Unknown item type: ${it.viewType}")
                }
            }
        }
    }
}
