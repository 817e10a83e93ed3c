/*
 * Builds a scrollable preview screen that shows each button style in its own row, all driven by
 * two shared pieces of state: whether the buttons are enabled, and which icon, if any, they carry.
 * The lambda creates both MutableState objects. It hands the objects themselves to the toggles row
 * and to the first primary-button item, and the other rows read the current values through
 * delegated properties. Each read goes through the state's getter inside an item lambda, so a
 * change to either state recomposes the rows that read it. No row reacts to clicks, because every
 * onClick is empty.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.AppOutlinedButton
import com.syverix.storybook.components.buttons.GhostButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton

/**
 * State is remembered, so it survives recomposition. Every button reads the same two values, so
 * changing either one (the toggles at the top) updates all rows together. The PaddingValues
 * argument pads the whole list.
 */
internal val buttonsScreenContent: @Composable (PaddingValues) -> Unit =
    {
        val enabledState = remember { mutableStateOf(true) }
        val iconState = remember { mutableStateOf<ImageVector?>(null) }
        val isEnabled by enabledState
        val icon by iconState
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(it),
        ) {
            // The toggles switch every button below on and off and give them an icon.
            item { ButtonsScreenToggles(enabledState, iconState) }
            // Like the toggles, this item gets the state objects rather than snapshots of their
            // values. The shown code does not say whether it only reads them or also writes them.
            item { ButtonsScreenPrimaryButton(enabledState, iconState) }

            item {
                // The icon starts as null, because iconState is remembered with null, so this row
                // and the ones below show no icon until iconState is given a value.
                PrimaryButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(Dimens.size2x),
                    text = "Submit button",
                    enabled = isEnabled,
                    icon = icon,
                    onClick = {},
                )
            }

            // This row always shows the loading state, whatever isEnabled holds.
            item {
                // The arguments match the row above except for isLoading, so the two rows show the
                // idle and loading looks side by side under the same enabled and icon values.
                PrimaryButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(Dimens.size2x),
                    text = "Submit button",
                    enabled = isEnabled,
                    icon = icon,
                    isLoading = true,
                    onClick = {},
                )
            }

            item {
                // Each row applies fillMaxWidth before padding, so the padding sits inside the
                // full width. The button therefore spans the list width minus twice Dimens.size2x,
                // with the same margin above and below.
                SecondaryButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(Dimens.size2x),
                    text = "Secondary button",
                    enabled = isEnabled,
                    icon = icon,
                    onClick = {},
                )
            }

            item {
                // This row has the same shape as the secondary row, and only the component and
                // label differ. A new style can follow the same pattern so that it also obeys the
                // toggles.
                AppOutlinedButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(Dimens.size2x),
                    text = "Outlined button",
                    enabled = isEnabled,
                    icon = icon,
                    onClick = {},
                )
            }

            item {
                // The arguments are named, so listing icon before enabled here changes nothing
                // compared with the other rows.
                GhostButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(Dimens.size2x),
                    text = "Ghost button",
                    icon = icon,
                    enabled = isEnabled,
                    onClick = {},
                )
            }
        }
    }
