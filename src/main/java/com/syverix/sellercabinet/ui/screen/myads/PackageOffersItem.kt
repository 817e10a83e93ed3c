/*
 * Lazy list item that draws a package offers section and forwards the id of a tapped package as a
 * NavigateToPackageApply event.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.syverix.sellercabinet.domain.model.PackageSection

internal class PackageOffersItem(
    private val section: PackageSection,
    private val onEvent: (MyAdsEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") lazyItemScope: LazyItemScope,
    ) {
        // The section supplies the packageId itself, so this item holds no list of packages.
        PackageOffersSection(
            section = section,
            onPackageClick = { packageId -> onEvent(MyAdsEvent.NavigateToPackageApply(packageId)) },
        )
    }
}
