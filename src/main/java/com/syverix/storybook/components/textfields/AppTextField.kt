package com.syverix.storybook.components.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

import com.syverix.palette.brandColor
import com.syverix.palette.accentNegative
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.borderActive
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

/**
 * Универсальное текстовое поле (TextField) в стиле приложения.
 *
 * Используется для ввода текста пользователем любой разметки — с поддержкой
 * разных состояний, подсказок, вспомогательного текста, ошибок и счётчика символов.
 *
 * **Основные возможности:**
 * - Поддержка `value` как прямой строки или через [onValueChange].
 * - Автоматический фокус и фиксация каретки при включении через [isFocusedByDefault].
 * - Состояния ошибки, отключения и placeholder.
 * - Ограничения по длине ([maxLength]), фильтрация символов ([allowedChars]).
 * - Поддержка [prefix] и [suffix] (например, иконок или текста).
 * - Опциональный [showCounter] для отображения “x / max”.
 * - Рамка фокуса и ошибки.
 *
 * **Пример использования:**
 * ```
 * AppTextField(
 *     value = phone,
 *     onValueChange = { phone = it },
 *     placeholder = "Телефон",
 *     keyboardType = KeyboardType.Phone,
 *     isError = phoneError != null,
 *     errorText = phoneError,
 *     prefix = { Text("+") },
 *     showCounter = true,
 *     maxLength = 12,
 *     allowedChars = "1234567890+",
 *     modifier = Modifier.padding(horizontal = 16.dp)
 * )
 * ```
 *
 * @param modifier Модификатор для настройки внешнего вида и layout.
 * @param value Текущее значение поля ввода.
 * @param placeholder Текст подсказки, отображаемый при пустом значении.
 * @param minLines Минимальное количество отображаемых строк (определяет высоту).
 * @param maxLines Максимальное количество строк (по умолчанию — без ограничения).
 * @param enabled Отключает ввод, если `false`.
 * @param isError Флаг ошибки: отображает выделение границы и текст ошибки ([errorText]).
 * @param errorText Текст ошибки, отображаемый под полем ввода.
 * @param keyboardType Тип клавиатуры (по умолчанию — `KeyboardType.Text`).
 * @param maxLength Максимально допустимая длина текста.
 * @param showCounter Если `true`, отображает счётчик символов под полем.
 * @param isFocusedByDefault Автоматически устанавливает фокус при открытии (и ставит курсор в конец текста).
 * @param allowedChars Ограничение допустимых символов (например, `"0123456789+"` для телефонов).
 * @param prefix Composable-элемент, отображаемый слева от текста (например, иконка или “+7”).
 * @param suffix Composable-элемент, отображаемый справа от текста (например, кнопка или индикатор).
 * @param showClearButton Если `true`, показывает кнопку очистки при непустом значении.
 * @param verticalPadding Вертикальные внутренние отступы поля ввода (по умолчанию `Dimens.size4x`).
 * @param horizontalPadding Горизонтальные внутренние отступы поля ввода (по умолчанию `Dimens.size3x`).
 * @param onValueChange Колбэк с новым значением после изменения текста.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    minLines: Int = 1,
    maxLines: Int? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int? = null,
    showCounter: Boolean = false,
    isFocusedByDefault: Boolean = false,
    allowedChars: String? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    showClearButton: Boolean = false,
    verticalPadding: Dp = Dimens.size4x,
    horizontalPadding: Dp = Dimens.size3x,
    onValueChange: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Starts as isFocusedByDefault so the active border shows before the first focus event
    // arrives.
    val isFocused = remember {
        mutableStateOf(isFocusedByDefault)
    }

    // This is remembered without keys, so the initial value is built once. Later outside changes
    // arrive only through the LaunchedEffect below.
    val textFieldValue = remember {
        val initial = if (isFocusedByDefault && value.isNotEmpty()) {
            TextFieldValue(value, TextRange(value.length))
        } else TextFieldValue(value)
        mutableStateOf(initial)
    }

    // Copies an outside `value` into local state only when the text differs. When the parent
    // echoes back what the user typed, the text matches, so the cursor, selection and composition
    // stay as they are. A real outside change resets the cursor, moving it to the end only when
    // isFocusedByDefault is true.
    LaunchedEffect(value, textFieldValue.value.text) {
        if (value != textFieldValue.value.text) {
            textFieldValue.value =
                if (isFocusedByDefault && value.isNotEmpty()) TextFieldValue(
                    value,
                    TextRange(value.length)
                )
                else TextFieldValue(value)
        }
    }

    // Focus is requested only when this flag changes, not on every recomposition. The keyboard
    // controller may be null, in which case only focus is requested.
    LaunchedEffect(isFocusedByDefault) {
        if (isFocusedByDefault) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    val appTypography = MaterialTheme.appTypography
    val textStyle = appTypography.body1
    val density = LocalDensity.current
    val lineHeight = with(density) { textStyle.lineHeight.toDp() }
    // This minimum covers only the text area, because heightIn comes after padding in the modifier
    // chain. For example, a 20dp line height and minLines 3 give 60dp plus the vertical padding.
    val minHeight = lineHeight * minLines

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = { newValue ->
                val filtered = allowedChars?.let { allowed ->
                    newValue.text.filter { allowed.contains(it) }
                } ?: newValue.text

                val limited = maxLength?.let { filtered.take(it) } ?: filtered

                if (limited != newValue.text) {
                    // Filtering or truncation changed the text, so the cursor is clamped to the
                    // new length and any selection collapses. For example, with maxLength 12, a
                    // paste that leaves 15 characters and the cursor at 15 becomes 12 characters
                    // with the cursor at 12.
                    val correctedPosition = newValue.selection.start.coerceAtMost(limited.length)
                    textFieldValue.value = TextFieldValue(limited, TextRange(correctedPosition))
                    onValueChange(limited)
                } else {
                    // The text passed both checks, so newValue is kept as is to preserve the
                    // selection and IME composition. The callback also fires on cursor-only moves,
                    // when the text is unchanged.
                    textFieldValue.value = newValue
                    onValueChange(limited)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    MaterialTheme.colorScheme.backgroundSecondary,
                    shape = RoundedCornerShape(Dimens.size3x)
                )
                .border(
                    width = Dimens.size1dp,
                    color = when {
                        // An error border takes precedence over the focus border. The unfocused
                        // border uses the background colour, so no border is visible at rest.
                        isError -> MaterialTheme.colorScheme.accentNegative
                        isFocused.value -> MaterialTheme.colorScheme.borderActive
                        else -> MaterialTheme.colorScheme.backgroundSecondary
                    },
                    shape = RoundedCornerShape(Dimens.size3x)
                )
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .heightIn(min = minHeight)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                },
            textStyle = textStyle.copy(color = MaterialTheme.colorScheme.textPrimary),
            enabled = enabled,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = keyboardType,
                imeAction = ImeAction.Default
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            maxLines = maxLines ?: Int.MAX_VALUE,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.brandColor()),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = Modifier.fillMaxWidth().heightIn(min = lineHeight).wrapContentHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (prefix != null) {
                            // The spacer is added only when a prefix exists, so an absent prefix
                            // leaves no gap.
                            prefix()
                            Spacer(modifier = Modifier.width(Dimens.size1x))
                        }

                        // weight(1f) gives the text the remaining width and pushes the suffix and
                        // clear button to the end.
                        Box(
                            modifier = Modifier.weight(1f).wrapContentHeight(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Depends on the local text, not `value`, so it hides as soon as the
                            // user types. It is drawn in the same Box beneath the inner text
                            // field, so the two overlap.
                            if (textFieldValue.value.text.isEmpty() && !placeholder.isNullOrEmpty()) {
                                Text(
                                    text = placeholder,
                                    color = MaterialTheme.colorScheme.textSecondary,
                                    style = textStyle
                                )
                            }
                            innerTextField()
                        }
                        if (suffix != null) {
                            Spacer(modifier = Modifier.width(Dimens.size2x))
                            suffix()
                        }
                        // Visibility depends on the outside `value`, and the click only notifies
                        // the parent. The field's own text clears when the parent passes back an
                        // empty value.
                        if (showClearButton && value.isNotEmpty()) {
                            ClearButton(onClick = { onValueChange("") })
                        }
                    }
                }
            }
        )

        // Shown only when isError is set and errorText is not blank. isError alone changes only
        // the border.
        if (isError && !errorText.isNullOrBlank()) {
            Text(
                text = errorText,
                modifier = Modifier.padding(top = Dimens.size2x),
                color = MaterialTheme.colorScheme.textNegative,
                style = appTypography.caption
            )
        }

        // The counter needs both showCounter and maxLength.
        if (showCounter && maxLength != null) {
            Text(
                text = "${value.length} / $maxLength",
                modifier = Modifier.align(Alignment.End).padding(top = Dimens.size2x),
                color = when {
                    // Typed input is cut at maxLength, so this usually triggers at equality. It
                    // also covers an outside `value` longer than maxLength, which is never
                    // truncated here.
                    value.length >= maxLength -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.textSecondary
                },
                style = appTypography.caption
            )
        }
    }
}
