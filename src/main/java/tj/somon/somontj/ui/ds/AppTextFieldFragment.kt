/*
 * Previews the design-system text area in a fragment and lets the user edit its configuration. The
 * initial TextAreaData is read from the fragment arguments, and the fragment throws if it is
 * missing. It is then held in remembered Compose state. Typing changes only the value field. The
 * Settings button opens a bottom sheet seeded with the current state, and the sheet's apply
 * callback replaces the whole state, which recomposes the text area.
 */
package tj.somon.somontj.ui.ds

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.screens.textfield.AppTextAreaScreen
import com.syverix.storybook.screens.textfield.TextAreaData
import com.aldenex.theme.SyverixAppTheme
import tj.somon.somontj.ui.global.BaseFragment

class AppTextFieldFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val arguments = requireNotNull(arguments)
            // Android 13 and newer take the typed getParcelable overload, and older versions use
            // the generic one; both read the entry stored under the class name of TextAreaData.
            val initState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(
                    TextAreaData::class.java.name,
                    TextAreaData::class.java
                )
            } else {
                arguments.getParcelable<TextAreaData>(
                    TextAreaData::class.java.name
                )
            }

            requireNotNull(initState)
            // remember keeps edits across recompositions, so the arguments are applied only as the
            // starting value.
            val state = remember {
                mutableStateOf(initState)
            }

            SyverixAppTheme {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {


                    // weight(1f) gives the text area all the height the button leaves free, which
                    // keeps the button at the bottom.
                    AppTextAreaScreen(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        data = state.value,
                        onValueChange = {
                            state.value =
                                state.value.copy(value = it)
                        })

                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
                        text = "Settings",
                        onClick = {
                            AppTextFieldSettingsBottomFragment.newInstance(state.value)
                                .apply {
                                    // Applying settings replaces the whole state, including any
                                    // text typed since the sheet opened.
                                    onApplyClickAction = {
                                        state.value = it
                                    }
                                }
                                .show(childFragmentManager)
                        }
                    )
                }
            }
        }
    }
}
