/*
 * Shows a Compose bottom sheet where a TextAreaData value is edited and then handed back to the
 * caller. ScreenContent reads the starting value from the fragment arguments once and keeps it in
 * a single remembered state. Each control replaces that state with a copy that changes one or two
 * fields. Apply passes the current copy to onApplyClickAction and then dismisses, while the close
 * icon only dismisses.
 */
package tj.somon.somontj.ui.ds

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.listitems.ListItemHeader
import com.syverix.storybook.components.listitems.ListItemToggle
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.storybook.screens.textfield.TextAreaData
import com.aldenex.base.BaseComposeBottomSheetDialogFragment

class AppTextFieldSettingsBottomFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Called with the edited data when Apply is pressed. It is a plain property and is not stored
     * in the arguments, so a fragment instance recreated by the system starts with it null. In
     * that case Apply only dismisses unless the caller sets the property again.
     */
    var onApplyClickAction: ((TextAreaData) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        // remember keeps the edited copy across recompositions only and is not saved state.
        // Recreating the fragment drops unapplied edits and reloads the value from the arguments.
        val state = remember {
            // requireNotNull throws IllegalArgumentException when there are no arguments, or when
            // they hold no TextAreaData under the class-name key. The fragment must therefore be
            // built with those arguments before it is shown.
            mutableStateOf(
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 (TIRAMISU) the class-checked getParcelable overload is used.
                        // Older releases fall back to the deprecated untyped call in the else
                        // branch.
                        arguments?.getParcelable(TextAreaData::class.java.name, TextAreaData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<TextAreaData>(TextAreaData::class.java.name)
                    }
                )
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The close icon dismisses without calling onApplyClickAction, so any edits made in
            // the sheet are discarded.
            AppToolbar(
                title = "App text field settings",
                icon = ArrowsAndActions24.IcClose,
                onNavigationIconClick = ::dismissAllowingStateLoss
            )
            // weight(1f) gives the list all the height left over after the toolbar and the button.
            // The list scrolls inside that space while Apply stays pinned at the bottom.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                item {
                    // The error flag and its text change together. Turning the toggle on sets the
                    // fixed message, and turning it off sets errorText to null. This toggle
                    // therefore never leaves isError true with a null text, although the incoming
                    // data might.
                    ListItemToggle(
                        title = "Show errors",
                        checked = state.value.isError,
                        onCheckedChange = { isChecked ->
                            state.value = state.value.copy(
                                isError = isChecked,
                                errorText = if (isChecked) "What kind of error" else null
                            )
                        },
                    )
                }

                item {
                    ListItemToggle(
                        title = "Show clear button",
                        checked = state.value.showClearButton,
                        onCheckedChange = { isChecked ->
                            state.value = state.value.copy(
                                showClearButton = isChecked
                            )
                        },
                    )
                }

                item {
                    ListItemHeader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size2x,
                            ),
                        title = "Min-Max lines"
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Dimens.size4x,
                            )
                    ) {

                        // An emptied field falls back to 1 line rather than 0. Text that does not
                        // fit an Int, such as "9999999999", keeps the current value.
                        AppNumberTextField(
                            modifier = Modifier.weight(1f),
                            value = state.value.minLines.toString(),
                            placeholder = "Min lines",
                            onValueChange = { newValue ->
                                val minLines =
                                    if (newValue.isEmpty()) 1
                                    else newValue.toIntOrNull() ?: state.value.minLines
                                state.value = state.value.copy(
                                    minLines = minLines
                                )
                            }
                        )

                        Spacer(modifier = Modifier.width(Dimens.size2x))

                        // Unlike the min field, an emptied max field stores null, which is shown
                        // as an empty field again. Text that is not an Int, such as "abc", keeps
                        // the previous maxLines.
                        AppNumberTextField(
                            modifier = Modifier.weight(1f),
                            value = state.value.maxLines?.toString() ?: "",
                            placeholder = "Max lines",
                            onValueChange = { newValue ->
                                val maxLines =
                                    if (newValue.isEmpty()) null
                                    else newValue.toIntOrNull() ?: state.value.maxLines
                                state.value = state.value.copy(
                                    maxLines = maxLines
                                )
                            }
                        )
                    }
                }

                item {
                    ListItemHeader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size2x,
                            ),
                        title = "Placeholder"
                    )
                    // The placeholder is edited on a single line, and every keystroke stores the
                    // whole new string in the state.
                    AppTextField(
                        modifier = Modifier.padding(horizontal = Dimens.size4x),
                        placeholder = "Placeholder",
                        value = state.value.placeholder,
                        maxLines = 1,
                        onValueChange = { newValue ->
                            state.value = state.value.copy(
                                placeholder = newValue
                            )
                        }
                    )
                }

                item {
                    ListItemHeader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size2x,
                            ),
                        title = "Prefix and Suffix"
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // A null prefix is shown as an empty field, but any edit stores a String.
                        // Typing "a" and then deleting it leaves prefix as "" rather than null.
                        // The suffix field below behaves the same way.
                        AppTextField(
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    horizontal = Dimens.size4x,
                                ),
                            placeholder = "Prefix",
                            value = state.value.prefix ?: "",
                            maxLines = 1,
                            onValueChange = { newValue ->
                                state.value = state.value.copy(
                                    prefix = newValue
                                )
                            }
                        )

                        Spacer(modifier = Modifier.width(Dimens.size2x))

                        // Unlike the prefix field, this field has no horizontal padding of its
                        // own. The spacer alone separates the two fields, and the suffix field
                        // runs to the row's right edge.
                        AppTextField(
                            modifier = Modifier
                                .weight(1f),
                            placeholder = "Suffix",
                            value = state.value.suffix ?: "",
                            maxLines = 1,
                            onValueChange = { newValue ->
                                state.value = state.value.copy(
                                    suffix = newValue
                                )
                            }
                        )
                    }
                }

                item {

                    // Adds vertical space between the prefix and suffix row and the search icon
                    // toggle.
                    Spacer(modifier = Modifier.height(Dimens.size2x))

                    ListItemToggle(
                        title = "Show search icon like prefix",
                        checked = state.value.showSearchIconPrefix,
                        onCheckedChange = { isChecked ->
                            state.value = state.value.copy(
                                showSearchIconPrefix = isChecked
                            )
                        },
                    )
                }
            }

            // Apply reads state.value at click time, so the callback receives every edit made so
            // far. The callback runs before dismissAllowingStateLoss, which closes the sheet even
            // if the fragment state has already been saved.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimens.size4x,
                        vertical = Dimens.size2x,
                    ),
                text = "Apply",
                onClick = {
                    onApplyClickAction?.invoke(state.value)
                    dismissAllowingStateLoss()
                },
            )

        }
    }

    companion object {
        /**
         * Stores data.toBundle() as the arguments before the fragment is shown, which is where
         * ScreenContent reads its starting value. A fragment made with the bare constructor has no
         * arguments and fails the requireNotNull check.
         */
        fun newInstance(data: TextAreaData): AppTextFieldSettingsBottomFragment {
            return AppTextFieldSettingsBottomFragment().apply {
                arguments = data.toBundle()
            }
        }
    }
}
