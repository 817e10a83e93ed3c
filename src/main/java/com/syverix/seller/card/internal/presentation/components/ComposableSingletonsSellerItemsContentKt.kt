/*
 * Holds the composable lambdas for the seller items content as single instances, so each is built
 * once and reused across recompositions instead of being recreated. Each one is wrapped by
 * composableLambdaInstance and then cast to a plain function type. That type takes the lambda's
 * own parameters plus a Composer and an Int, which is how the Compose runtime calls composable
 * code. The image slots supply the error and loading visuals for an async image, and one Box slot
 * draws nothing. One private entry renders the whole list with fixed sample data.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.seller.card.domain.model.Promotion
import com.syverix.seller.card.domain.model.SellerAdvert
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder

// Composable lambdas of the seller items content, created once and shared.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SellerItemsContentKt` {
    // Seller items list filled with sample data.
    private val sellerItemsContentPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1173146983,
        false,
        @Composable {
            // Four sample adverts are passed in, two with a promotion badge and two without, along
            // with three fast filters. All four callbacks are no-ops, so taps in this sample do
            // nothing.
            SellerItemsContent(
                SellerItemsState(
                    listOf(
                        SellerAdvert(1, "Modern apartment in city center", "€2,207", null, Promotion("top", "TOP", "#FFDD00")),
                        SellerAdvert(2, "Cozy house with garden", "€5,350", null, null),
                        SellerAdvert(3, "Studio near the beach", "€1,094", null, Promotion("premium", "Premium", "#FF6B00")),
                        SellerAdvert(4, "Luxury villa with pool", "€3,277", null, null)
                    ),
                    listOf(
                        FastFilter("All ads 1.232", "all", FilterType.SINGLE_CHOICE, unit = ""),
                        FastFilter("Price", "price", FilterType.RANGE, unit = "€"),
                        FastFilter("Type", "type", FilterType.SINGLE_CHOICE, unit = "")
                    )
                ),
                { },
                { },
                { },
                { }
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Shown when the async image request fails. The scope and error state are ignored, so every
     * failure looks the same.
     */
    internal val imageError: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit> = composableLambdaInstance(
        462916979,
        false,
        @Composable { subcomposeAsyncImageScope: SubcomposeAsyncImageScope, error: AsyncImagePainter.State.Error ->
            ImageError()
        }
    ) as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit>

    /**
     * An empty Box body for callers that need a slot but want nothing drawn in it.
     */
    internal val emptyBoxContent: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
        1635609470,
        false,
        @Composable { boxScope: BoxScope ->
        }
    ) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Shown while the async image is loading. Like the error slot, it ignores its scope and state
     * and always draws the same placeholder.
     */
    internal val imageLoading: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> = composableLambdaInstance(
        1035895145,
        false,
        @Composable { subcomposeAsyncImageScope: SubcomposeAsyncImageScope, loading: AsyncImagePainter.State.Loading ->
            ImagePlaceholder()
        }
    ) as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit>
}
