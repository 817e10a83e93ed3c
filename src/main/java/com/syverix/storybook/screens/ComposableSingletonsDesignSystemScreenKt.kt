/*
 * Holds the sample rows of a design-system showcase list as prebuilt composable lambdas. Each is
 * typed as a LazyItemScope extension, so it can be handed straight to LazyListScope.item(content =
 * ...). Because they are fields of one object, each lambda is created once, and the same instance
 * is reused on every recomposition and by every caller. Header rows render ListItemHeader with a
 * title. The other rows render HowContactWidget with fixed ContactOption lists that vary the
 * primary, verified, selected, message and phone fields, or a DescriptionItem over the theme
 * background. The rows share no state, and any option change reported by the widget is dropped.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.DescriptionItem
import com.syverix.storybook.components.listitems.ListItemHeader
import com.syverix.storybook.organisms.howcontact.ContactOption
import com.syverix.storybook.organisms.howcontact.HowContactWidget

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsDesignSystemScreenKt {
    @JvmField
    val descriptionItemHeader: @Composable LazyItemScope.() -> Unit =
        @Composable
        { ListItemHeader(modifier = Modifier.listHeaderModifier(), title = "Description item") }

    /**
     * Three options, of which only the WhatsApp one passes isSelected = true. The other two leave
     * isSelected to the ContactOption default. The phone option is primary but not verified, and
     * the messenger option is not primary.
     */
    @JvmField
    val howContactSelectedSample: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            // onContactOptionChanged ignores both of its arguments, so interacting with an option
            // changes nothing. What is shown always comes from this fixed list.
            HowContactWidget(
                modifier = Modifier.padding(Dimens.size4x),
                label = "How to contact you",
                options = listOf(
                    ContactOption(
                        key = "phone",
                        title = "Phone calls",
                        messengerIcon = "phone",
                        isPrimary = true,
                        isVerified = false,
                    ),
                    ContactOption(
                        key = "messenger",
                        title = "Marketly messenger",
                        message = "Chat on marketly.example is the safest way to conversate with buyers." +
                            " We will protect you from scammers",
                        messengerIcon = "messenger",
                        isPrimary = false,
                    ),
                    ContactOption(
                        key = "whatsapp",
                        title = "Whatsapp",
                        message = "Be cautious when using your phone number or WhatsApp. " +
                            "Scammers may try to deceive you \u2014 do not click on the links",
                        phoneNumber = "+35700000095",
                        messengerIcon = "whatsapp",
                        isSelected = true,
                        isPrimary = true,
                    ),
                ),
                onContactOptionChanged = { _, _ -> },
            )
        }

    /**
     * Each option passes phoneNumber and isVerified explicitly, including null numbers for the
     * first two.
     */
    @JvmField
    val howContactLoremIpsumSample: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            HowContactWidget(
                modifier = Modifier.padding(Dimens.size4x),
                label = "How to contact you",
                options = listOf(
                    ContactOption(
                        key = "phone",
                        title = "Phone call",
                        phoneNumber = null,
                        messengerIcon = "phone",
                        isPrimary = true,
                        isVerified = true,
                    ),
                    ContactOption(
                        key = "messenger",
                        title = "Marketly messenger",
                        message = LoremIpsum().values.joinToString("").take(100),
                        phoneNumber = null,
                        messengerIcon = "messenger",
                        isPrimary = false,
                        isVerified = false,
                    ),
                    ContactOption(
                        key = "whatsapp",
                        title = "WhatsApp",
                        message = LoremIpsum().values.joinToString("").take(100),
                        phoneNumber = "+35700000095",
                        messengerIcon = "whatsapp",
                        isPrimary = true,
                        isVerified = true,
                    ),
                ),
                onContactOptionChanged = { _, _ -> },
            )
        }

    /**
     * A section header row built the same way as descriptionItemHeader; only the title text
     * differs.
     */
    @JvmField
    val laa2628Header: @Composable LazyItemScope.() -> Unit =
        @Composable
        { ListItemHeader(modifier = Modifier.listHeaderModifier(), title = "LAA-2628") }

    /**
     * No label argument is passed here, or in the two samples after this one, so HowContactWidget
     * falls back to its own default for label.
     */
    @JvmField
    val howContactDefaultLabelSample: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            HowContactWidget(
                modifier = Modifier.padding(Dimens.size4x),
                options = listOf(
                    ContactOption(
                        key = "whatsapp",
                        title = "WhatsApp",
                        message = null,
                        phoneNumber = "+35700000000",
                        messengerIcon = "whatsapp",
                        isPrimary = true,
                        isVerified = false,
                    ),
                    ContactOption(
                        key = "phone",
                        title = "Phone number",
                        message = "+35700000000",
                        phoneNumber = null,
                        messengerIcon = "phone",
                        isPrimary = true,
                        isVerified = true,
                    ),
                ),
                onContactOptionChanged = { _, _ -> },
            )
        }

    /**
     * A list with a single option, which is primary and not verified, again relying on the default
     * label.
     */
    @JvmField
    val howContactSingleOptionSample: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            HowContactWidget(
                modifier = Modifier.padding(Dimens.size4x),
                options = listOf(
                    ContactOption(
                        key = "messenger",
                        title = "Marketly messenger",
                        message = "Chat on marketly.example is the safest way to conversate with buyers." +
                            " We will protect you from scammers",
                        messengerIcon = "messenger",
                        isPrimary = true,
                        isVerified = false,
                    ),
                ),
                onContactOptionChanged = { _, _ -> },
            )
        }

    @JvmField
    val laa2627Header: @Composable LazyItemScope.() -> Unit = { ListItemHeader(Modifier.listHeaderModifier(), "LAA-2627") }

    /**
     * Mixes the flags across options. Messenger is verified but not primary, phone is primary but
     * not verified, and WhatsApp is both. None of them sets isSelected.
     */
    @JvmField
    val howContactMixedSample: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            HowContactWidget(
                modifier = Modifier.padding(Dimens.size4x),
                options = listOf(
                    ContactOption(
                        key = "messenger",
                        title = "Marketly messenger",
                        message = "Chat on marketly.example is the safest way to converate with buyers. " +
                            "We will protect you from scammers",
                        messengerIcon = "messenger",
                        isPrimary = false,
                        isVerified = true,
                    ),
                    ContactOption(
                        key = "phone",
                        title = "Phone number",
                        message = "This number will be displayed to all users",
                        phoneNumber = "+35700000095",
                        messengerIcon = "phone",
                        isPrimary = true,
                        isVerified = false,
                    ),
                    ContactOption(
                        key = "whatsapp",
                        title = "WhatsApp",
                        message = "Be cautious when using your phone number or WhatsApp. " +
                            "Scammers may try to deceive you \u2014 do not click on the links",
                        phoneNumber = "+35700000095",
                        messengerIcon = "whatsapp",
                        isPrimary = true,
                        isVerified = true,
                    ),
                ),
                onContactOptionChanged = { _, _ -> },
            )
        }

    @JvmField
    val descriptionItemSample: @Composable LazyItemScope.() -> Unit =
        @Composable
        {
            // Modifier order matters here. fillMaxWidth comes first, so the background spans the
            // full row width. background is applied before padding, so the color also fills the
            // padded area while the text is inset. The bottom inset uses Dimens.size2x and the
            // other three sides use Dimens.size4x.
            DescriptionItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = getBackgroundPrimary(
                            colorScheme = MaterialTheme.colorScheme,
                        ),
                    )
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x,
                        bottom = Dimens.size2x,
                    ),
                value = "Add a clear description: highlight key features, condition, and any benefits. " +
                    "3\u20135 sentences is usually enough.",
            )
        }
}
