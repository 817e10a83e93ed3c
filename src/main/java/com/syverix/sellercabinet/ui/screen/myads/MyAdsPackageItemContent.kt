/*
 * Draws one package offer card per index, passing that package's id to onPackageClick when the
 * card is tapped.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.ui.component.PackageOfferCard

private class MyAdsPackageItemContent(
    private val items: List<VasPackage>,
    private val onPackageClick: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index lies outside items.
        val vp = items[index]
        PackageOfferCard(vasPackage = vp, onClick = { onPackageClick(vp.id) })
    }
}
