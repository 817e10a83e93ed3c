package com.syverix.storybook.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.components.listitems.ListItemHeader

/**
 * Each val is built once, when the object is first used, so every screen that refers to one reuses
 * the same lambda rather than a new one on each recomposition.
 */
object AppTabsScreenLambdas {
    /**
     * Receives the PaddingValues passed in, unlike the other slots, which run in a LazyItemScope.
     */
    internal val paddingValuesLambda: @Composable ((PaddingValues) -> Unit) = appTabsScreenLambda1()

    internal val lambda2: @Composable (LazyItemScope.() -> Unit) = appTabsScreenLambda2()

    internal val lambda3: @Composable (LazyItemScope.() -> Unit) = appTabsScreenLambda3()

    internal val lambda4: @Composable (LazyItemScope.() -> Unit) = appTabsScreenLambda4()

    internal val lambda5: @Composable (LazyItemScope.() -> Unit) = appTabsScreenLambda5()

    internal val lambda6: @Composable (LazyItemScope.() -> Unit) = appTabsScreenLambda6()

    /**
     * The language headers differ only in their text and share listHeaderModifier, so they keep
     * one look.
     */
    internal val cypriotHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            text = "🇨🇾 Киприотский",
        )
    }

    internal val russianHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            text = "🇷🇺 Русский",
        )
    }

    internal val tajikHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            text = "🇹🇯 Таджикский",
        )
    }

    internal val mongolianHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            text = "🇲🇳 Монгольский",
        )
    }

    internal val englishHeader: @Composable (LazyItemScope.() -> Unit) = {
        ListItemHeader(
            modifier = Modifier.listHeaderModifier(),
            text = "🌐 Оригинал (EN)",
        )
    }
}
