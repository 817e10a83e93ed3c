/*
 * Renders a full-screen modal overlay that reports the outcome of a credit application, with the
 * icon and texts chosen by `state.result.type`. The per-outcome texts come from
 * `formData.uiTexts`. Only the error case falls back to `state.strings`, and it prefers the
 * result's own error message. The one action is the button, which sends `DismissResult` through
 * `onEvent`. For `NONE` the card renders only its padding and top spacer.
 */
package com.syverix.creditapplication.ui.screen.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.ui.CreditApplicationEvent
import com.syverix.creditapplication.ui.CreditApplicationState
import com.syverix.creditapplication.ui.ResultType
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit_error
import com.syverix.icons.resources.ic_credit_success
import com.syverix.icons.resources.ic_delete_warning
import com.syverix.palette.backgroundOverlay
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.painterResource

@Composable
fun ResultDialog(
    state: CreditApplicationState,
    formData: CreditFormData?,
    onEvent: (CreditApplicationEvent) -> Unit,
) {
    val strings = state.strings
    val scheme = MaterialTheme.colorScheme

    // The empty `clickable` consumes taps on the dimmed backdrop, so they neither reach content
    // underneath nor close the dialog. Closing is left to the button's event.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundOverlay)
            .clickable(onClick = {}),
        contentAlignment = Alignment.Center,
    ) {
        // The test tag is how UI tests find this card, so renaming it breaks those lookups.
        Surface(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .testTag("credit_result_dialog"),
            shape = RoundedCornerShape(32.dp),
            color = scheme.backgroundPrimary,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(8.dp))

                val resultType = state.result.type

                // `NONE` maps to null so that the `let` below skips the image rather than loading
                // a resource.
                val iconRes = when (resultType) {
                    ResultType.SUCCESS -> Res.drawable.ic_credit_success
                    ResultType.ERROR -> Res.drawable.ic_credit_error
                    ResultType.DUPLICATE -> Res.drawable.ic_delete_warning
                    ResultType.NONE -> null
                }

                iconRes?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )
                }

                // Success and duplicate texts use `orEmpty`. If `formData` or any nested text is
                // null, the title, subtitle and even the button label render as empty strings,
                // with no fallback from `state.strings`.
                val (title, subtitle, button) = when (resultType) {
                    ResultType.SUCCESS -> {
                        Triple(
                            formData?.uiTexts?.screenSuccess?.title.orEmpty(),
                            formData?.uiTexts?.screenSuccess?.subtitle.orEmpty(),
                            formData?.uiTexts?.screenSuccess?.button.orEmpty()
                        )
                    }

                    // Each error field is resolved independently. The title and button take the
                    // form text or else the local fallback. The subtitle tries
                    // `state.result.errorMessage` first. For example, with an error message
                    // "Timeout" and a configured error subtitle, "Timeout" is shown, and the
                    // subtitle appears only when the message is null.
                    ResultType.ERROR -> {
                        val errorTexts = formData?.uiTexts?.screenError
                        Triple(
                            errorTexts?.title ?: strings.fallbackErrorTitle,
                            state.result.errorMessage
                                ?: errorTexts?.subtitle
                                ?: strings.fallbackErrorSubtitle,
                            errorTexts?.buttonClose ?: strings.fallbackCloseButton
                        )
                    }

                    ResultType.DUPLICATE -> {
                        Triple(
                            formData?.uiTexts?.screenDuplicate?.title.orEmpty(),
                            formData?.uiTexts?.screenDuplicate?.subtitle.orEmpty(),
                            formData?.uiTexts?.screenDuplicate?.button.orEmpty()
                        )
                    }

                    // This leaves the `Column` lambda early, so no title, subtitle or button is
                    // emitted. The overlay and card still draw, with only the 8 dp top spacer
                    // inside.
                    ResultType.NONE -> return@Column
                }

                Spacer(Modifier.height(16.dp))

                Text(
                    text = title,
                    style = MaterialTheme.appTypography.h3.bold,
                    color = scheme.textPrimary,
                    textAlign = TextAlign.Center,
                )

                Spacer(Modifier.height(8.dp))

                // Unlike the title, no `textAlign` is set here, so multi-line subtitles keep the
                // default start alignment.
                Text(
                    text = subtitle,
                    style = MaterialTheme.appTypography.body1,
                    color = scheme.textSecondary,
                )

                Spacer(Modifier.height(24.dp))

                // The same `DismissResult` event is sent for success, error and duplicate
                // outcomes. Only the label differs, and on error it comes from `buttonClose`
                // rather than `button`.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = button,
                    buttonSize = 48.dp,
                    onClick = { onEvent(CreditApplicationEvent.DismissResult) },
                )
            }
        }
    }
}
