package com.syverix.storybook.components.listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.typography.appTypography

/**
 * Компонент RadioButton с заголовком. Предназначен для использования в режиме единственного выбора.
 *
 * @param modifier Значение должно содержать только ограничения на доступное пространство.
 * Реализуется через [Modifier.fillMaxSize].
 * Размеры не должны быть меньше  [Dimens.size14x]
 * @param title Содержимое компонента
 * @param isSelected Значение выбора компонента
 * @param isToggleable В режиме единственного выбора обычно использутеся значение [Boolean.false].
 * Используется в паттерне -- одновременно выбрано несколько ListItemRadioButton
 * и каждый может поменять свое состояние независимо от других
 * @param color Цвет фона; если не задан, фон прозрачный
 * @param onSelectedChange Колбэк с изменением значения локального значения
 */
@Composable
fun ListItemRadioButton(
    modifier: Modifier = Modifier.defaultMinSize(
        minHeight = Dimens.size14x
    ),
    title: String,
    isSelected: Boolean = false,
    isToggleable: Boolean = false,
    color: Color? =null,

    onSelectedChange: ((Boolean) -> Unit)? = null,
) {
    // Local copy so the radio flips at once on click. It is initialised from isSelected only on
    // first composition.
    var localSelected by remember { mutableStateOf(isSelected) }
    // Resyncs only when isSelected changes. A local change is kept while the parent passes the
    // same value.
    LaunchedEffect(isSelected) {
        localSelected = isSelected
    }


    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Toggleable mode flips either way and reports every change.
                if (isToggleable) {
                    localSelected = !localSelected
                    onSelectedChange?.invoke(localSelected)
                } else {
                    // Single-choice mode only selects. A click on an already selected item does
                    // nothing and fires no callback, so deselection has to come in through
                    // isSelected.
                    if (!localSelected) {
                        localSelected = true
                        onSelectedChange?.invoke(true)
                    }
                }
            },
        color = color ?: Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = Dimens.size4x,
                    end = Dimens.size6x,
                    top = Dimens.size2x,
                    bottom = Dimens.size2x
                )
                .heightIn(min = Dimens.listItemContentMinHeight)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title the leftover width so the radio keeps its size. Long
            // titles are cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Dimens.size4x),
                text = title,
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.appTypography.body1
            )
            // This callback takes the value from AppRadioButton directly and does not go through
            // the isToggleable check above.
            AppRadioButton(
                modifier = Modifier.size(Dimens.size6x),
                selected = localSelected,
                onSelectedChange = {
                    localSelected = it
                    onSelectedChange?.invoke(localSelected)
                },
            )
        }
    }
}
