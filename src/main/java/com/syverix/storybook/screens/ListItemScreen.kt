/*
 * Builds a scrollable catalogue page that shows `AppListItem` in twelve titled sections, from
 * plain text rows to rows with leading controls, trailing controls, an accordion, a disabled state
 * and top alignment. Each section goes through `ListItemGroupSection`, which hands the same sample
 * lambda to `ThemedSampleSection` twice: once labelled "Light" with `false`, then once labelled
 * "Dark" with `true`. Static samples are written inline. Interactive samples live in small private
 * composables that keep their own `remember` state and change it from `onClick` or control
 * callbacks.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemAlignment
import com.syverix.designsystem.components.listitem.AppListItemLeading
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.icBookmark
import com.syverix.typography.bold

/**
 * ListItemScreen — Storybook для `AppListItem`.
 *
 * Вариации разбиты по group-секциям, каждая — с превью в обеих темах друг под другом.
 */
@Composable
fun ListItemScreen() {
    // The modifier order matters here. `verticalScroll` comes before `padding`, so the 16dp top
    // and bottom padding belongs to the scrolled content and moves with it rather than staying
    // fixed at the viewport edges. The background sits outside the scroll, so it fills the whole
    // screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The header uses the same 16dp horizontal inset and 8dp spacing as
        // `ListItemGroupSection`, so its text lines up with the section titles below.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("AppListItem", style = DsTheme.typography.h2)
            Text(
                "MDSL molecule — 2 types (1 str / 2+ str) × 8 leading × 8 trailing × Disabled. Per `list-item-spec.md`. Light row above Dark row.",
                color = DsTheme.colors.textAndIcon.secondary,
                style = DsTheme.typography.body2,
            )
            HorizontalDivider()
        }

        // === Section 1: Базовые примеры ===
        ListItemGroupSection(title = "Базовые примеры (Figma `6054:10716`)") {
            // This is the baseline sample: only label and description are passed, and every other
            // parameter keeps the component's default.
            AppListItem(label = "Item Title", description = "Short description")
        }

        // === Section 2: Trailing text (Q9 defaults) ===
        ListItemGroupSection(title = "Trailing text (Q9: Body 1 Regular Secondary)") {
            // Only the trailing string is supplied. Its typography and colour are left to the
            // component, so this row shows the default trailing style.
            AppListItem(
                label = "Item Title",
                description = "Short description",
                trailingText = "Trailing",
            )
        }

        // === Section 3: Иконки (leading) ===
        ListItemGroupSection(title = "С иконками (24×24)") {
            AppListItem(
                label = "Item Title",
                description = "Short description",
                leading = AppListItemLeading.Icon(Basic24.icBookmark),
            )
        }

        // === Section 4: Изображения/аватары (leading) ===
        ListItemGroupSection(title = "С аватарами / изображениями") {
            // No image source is passed, only a 40×40 size, so the row shows whatever the
            // component draws for an `Image` leading slot of that size.
            AppListItem(
                label = "Item Title",
                description = "Short description",
                leading = AppListItemLeading.Image(width = 40.dp, height = 40.dp),
            )
        }

        // === Section 5: Radio group ===
        ListItemGroupSection(title = "С радиокнопками (Q3: тап по строке = toggle leading)") {
            // Stateful samples are wrapped in their own composables so that each keeps its
            // `remember` state where it is composed.
            RadioGroupDemo()
        }

        // === Section 6: Checkbox group ===
        ListItemGroupSection(title = "С чекбоксами") {
            CheckboxGroupDemo()
        }

        // === Section 7: Switch group ===
        ListItemGroupSection(title = "С переключателями (Switch)") {
            SwitchGroupDemo()
        }

        // === Section 8: Trailing-controls (Q16: 48×48 touch) ===
        ListItemGroupSection(title = "Trailing controls (Q16: own 48×48 touch)") {
            TrailingControlsDemo()
        }

        // === Section 9: Accordion ===
        ListItemGroupSection(title = "Accordion (Q15: tap row toggles)") {
            AccordionDemo()
        }

        // === Section 10: Badge (decorative) ===
        ListItemGroupSection(title = "Badge (decorative)") {
            // The dot goes through the free-form `trailingContent` slot rather than
            // `trailingControl`, and no `onClick` is given, so the badge has no action of its own.
            AppListItem(
                label = "Item Title",
                description = "Short description",
                trailingContent = {
                    Text("●", color = DsTheme.colors.textAndIcon.brand)
                },
            )
        }

        // === Section 11: Disabled ===
        ListItemGroupSection(title = "Disabled (Q4: вся строка)") {
            // The disabled row is paired with an unselected radio and no click handler, so the
            // sample shows the disabled look of both the text and the leading control.
            AppListItem(
                label = "Item Title",
                description = "Short description",
                enabled = false,
                leading = AppListItemLeading.Radio(false),
            )
        }

        // === Section 12: Multi-line + alignment ===
        ListItemGroupSection(title = "Multi-line + alignment (Q5)") {
            // The long label and description, together with `AppListItemAlignment.Top`, force
            // wrapping so you can see how the leading radio and trailing text sit against a
            // multi-line body.
            AppListItem(
                label = "Multi-line label which wraps to a second line if it's too long",
                description = "Description that might also be long and wrap",
                trailingText = "Trailing",
                alignment = AppListItemAlignment.Top,
                leading = AppListItemLeading.Radio(false),
            )
        }
    }
}

// =====================================================================
// Helpers (top-level Composables для group-секций)
// =====================================================================

/**
 * Group-секция с заголовком, где каждое превью рендерится в обеих темах
 * друг под другом (Light сверху, Dark снизу).
 */
@Composable
private fun ListItemGroupSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, style = DsTheme.typography.h4.bold)
        // The same `content` lambda is passed to both theme calls. Because `remember` is tied to
        // its position in the composition, each place that composes this lambda gets its own
        // state. A toggle in the Light copy therefore does not change the Dark copy.
        ThemedSampleSection("Light", false, Modifier.fillMaxWidth(), content)
        ThemedSampleSection("Dark", true, Modifier.fillMaxWidth(), content)
    }
}

/**
 * Each checkbox has its own boolean, so the two rows are independent and both can be checked at
 * once. The leading `Checkbox` only receives `checked`. The row's `onClick` is the only code here
 * that flips it.
 */
@Composable
private fun CheckboxGroupDemo() {
    var apple by remember { mutableStateOf(true) }
    var banana by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        AppListItem(
            label = "Apple",
            leading = AppListItemLeading.Checkbox(checked = apple),
            onClick = { apple = !apple },
        )
        AppListItem(
            label = "Banana",
            leading = AppListItemLeading.Checkbox(checked = banana),
            onClick = { banana = !banana },
        )
    }
}

@Composable
private fun RadioGroupDemo() {
    // One integer holds the selection, so exactly one option is selected at a time. It starts at
    // 0, so "Опция А" begins selected. Tapping the third row sets it to 2, and the first row's
    // `selectedIndex == index` becomes false on the next recomposition.
    var selectedIndex by remember { mutableIntStateOf(0) }
    val items = listOf("Опция А", "Опция Б", "Опция В")
    Column(verticalArrangement = Arrangement.Top) {
        // `remember(index)` keeps one click lambda per row across recompositions. Each lambda
        // writes the `index` it captured, so a row always selects itself and never a neighbour.
        items.forEachIndexed { index, label ->
            AppListItem(
                label = label,
                leading = AppListItemLeading.Radio(selected = selectedIndex == index),
                onClick = remember(index) { { selectedIndex = index } },
            )
        }
    }
}

@Composable
private fun SwitchGroupDemo() {
    // `switchA` starts on and `switchB` starts off, so both switch states are visible on first
    // render. Each row's `onClick` inverts only its own flag.
    var switchA by remember { mutableStateOf(true) }
    var switchB by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        AppListItem(
            label = "Уведомления",
            description = "Push-сообщения и e-mail",
            leading = AppListItemLeading.Switch(checked = switchA),
            onClick = { switchA = !switchA },
        )
        AppListItem(
            label = "Тёмная тема",
            leading = AppListItemLeading.Switch(checked = switchB),
            onClick = { switchB = !switchB },
        )
    }
}

@Composable
private fun TrailingControlsDemo() {
    // Оба trailing-контрола меняют одно и то же состояние; тап по строке ничего не делает.
    var trailingControlEnabled by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        // The switch callback assigns the value it reports instead of inverting the flag, while
        // the row's own `onClick` is an empty lambda that changes nothing.
        AppListItem(
            label = "Trailing switch (своё действие)",
            description = "Тап по строке — main action; тап по switch — toggle",
            trailingControl = AppListItemTrailing.Switch(
                checked = trailingControlEnabled,
                onCheckedChange = { trailingControlEnabled = it },
            ),
            onClick = {},
        )
        // The icon button inverts the same flag the switch above reads. Starting from false, one
        // tap on the icon sets it to true, and the switch in the first row then shows as checked.
        AppListItem(
            label = "Trailing icon button",
            description = "♥ — своё действие, тап по строке не пробрасывает",
            trailingControl = AppListItemTrailing.IconButton(
                icon = Basic24.icBookmark,
                onClick = { trailingControlEnabled = !trailingControlEnabled },
                contentDescription = "Favourite",
            ),
            onClick = {},
        )
    }
}

@Composable
private fun AccordionDemo() {
    // `expanded` drives both the description text and the `Accordion` trailing control. Tapping
    // the row inverts it, which swaps the text and updates the indicator in the same
    // recomposition.
    var expanded by remember { mutableStateOf(false) }
    AppListItem(
        label = "Подробнее",
        description = if (expanded) "Раскрыто (тап скрывает)" else "Свёрнуто (тап раскрывает)",
        trailingControl = AppListItemTrailing.Accordion(expanded = expanded),
        onClick = { expanded = !expanded },
    )
}
