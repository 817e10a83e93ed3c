/*
 * Holds the composable lambdas for the app-tabs screen as properties of one object. Each property
 * is set once when the object initializes, so every read returns the same lambda instance. Screen
 * content and the per-language tab rows come from top-level values. Each header is built here from
 * the same modifier and a flag-prefixed title.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

object AppTabsScreenLambdas {
    /**
     * Takes the padding the caller passes in and forwards it to the top-level
     * appTabsScreenContent.
     */
    internal val screenContent: @Composable ((PaddingValues) -> Unit) = appTabsScreenContent

    /**
     * Every tab row and header uses LazyItemScope as its receiver, which matches the content
     * lambda of a lazy list item.
     */
    internal val englishTabs: @Composable (LazyItemScope.() -> Unit) = englishTabRow

    internal val mongolianTabs: @Composable (LazyItemScope.() -> Unit) = mongolianTabRow

    internal val tajikTabs: @Composable (LazyItemScope.() -> Unit) = tajikTabRow

    internal val russianTabs: @Composable (LazyItemScope.() -> Unit) = russianTabRow

    internal val greekTabs: @Composable (LazyItemScope.() -> Unit) = greekTabRow

    /**
     * The headers differ only in their title text. All of them use listHeaderModifier, so they
     * share the same sizing and spacing.
     */
    internal val cypriotHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            title = "🇨🇾 Киприотский",
        )
    }

    internal val russianHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            title = "🇷🇺 Русский",
        )
    }

    internal val tajikHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            title = "🇹🇯 Таджикский",
        )
    }

    internal val mongolianHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            title = "🇲🇳 Монгольский",
        )
    }

    internal val englishHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            title = "🌐 Оригинал (EN)",
        )
    }
}
