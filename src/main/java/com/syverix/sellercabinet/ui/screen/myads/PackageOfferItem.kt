/*
 * Renders the package card at index i. When the card is clicked, that package's id is passed to
 * onPackageClick.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.ui.component.PackageOfferCard

/** Рендер карточки пакета объявлений с передачей id пакета по клику. */
internal class PackageOfferItem(
    private val items: List<VasPackage>,
    private val onPackageClick: (Long) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        val vp = items[i]
        PackageOfferCard(
            vasPackage = vp,
            onClick = { onPackageClick(vp.id) },
        )
    }
}
