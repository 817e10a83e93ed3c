/*
 * Holds ready-made Compose lambdas, grouped in nested objects by the block composable they serve.
 * AdvertHeaderBlockKt supplies two image-slot lambdas for SubcomposeAsyncImage, one for the error
 * state and one for the loading state. The remaining lambdas each build a fixed state object when
 * invoked and pass it to AdvertHeaderBlock, AdvertReviewsBlock or AdvertReviewsEmptyBlock with a
 * handler that ignores every event. Each lambda lives in a val on an object, so one function
 * instance serves every read of that field, and no lambda shares state with another.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImageSourceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoSourcesState

/**
 * Has no members of its own. Its nested objects give each lambda a qualified path, such as
 * ComposableSingletons.AdvertHeaderBlockKt.errorPlaceholder, so code elsewhere in the module can
 * reach the two internal placeholders.
 */
object ComposableSingletons {

    /**
     * The suppression silences the line-length lint rule for this object, whose long function-type
     * declarations and literal values exceed it. The two placeholders are internal, so the module
     * can use them; the three state lambdas are private to this object.
     */
    @Suppress("MaxLineLength")
    object AdvertHeaderBlockKt {
        // Content shown by SubcomposeAsyncImage when an image fails to load
        internal val errorPlaceholder: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit =
            { _, _ -> ImageError() }

        // Content shown by SubcomposeAsyncImage while an image is loading
        internal val loadingPlaceholder: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit =
            { _, _ -> ImagePlaceholder() }

        /**
         * Mixes both gallery item types in one state. The IMAGE item carries large and small
         * sources and a null imageUrl. The VIDEO item does the reverse: imageUrl is set,
         * imageSource is null and videoSources is filled. Keys "1" and "2" keep the items
         * distinct, and only the video sets needsContentDescription to true. Stats, a price with
         * three info attributes, a two-line description and a non-null virtualTourUrl fill the
         * rest. Because onEvent is an empty lambda, any event the block raises is dropped.
         */
        private val headerBlockPreview: @Composable () -> Unit =
            { val state =
                    AdvertHeaderBlockState(
                        gallery = listOf(
                            GalleryItemState(
                                type = GalleryItemType.IMAGE,
                                key = "1",
                                needsContentDescription = false,
                                imageUrl = null,
                                imageSource = ImageSourceState(
                                    large = "https://images.unsplash.com/photo-1552519507-da3b142c6e3d?w=800&h=600&fit=crop",
                                    small = "https://images.unsplash.com/photo-1552519507-da3b142c6e3d?w=800&h=600&fit=crop",
                                ),
                                videoSources = null
                            ),
                            GalleryItemState(
                                type = GalleryItemType.VIDEO,
                                key = "2",
                                needsContentDescription = true,
                                imageUrl = "https://images.unsplash.com/photo-1549317336-206569e8475c?w=800&h=600&fit=crop",
                                imageSource = null,
                                videoSources = VideoSourcesState(
                                    vmidMob = "video1",
                                    cloudId = "cloud1",
                                    duration = 30,
                                    mp4Url = "https://sample-videos.com/zip/10/mp4/SampleVideo_1280x720_1mb.mp4",
                                    mp4UrlsJson = ""
                                ),
                            ),
                        ),
                        advertStats = StatsState(
                            views = 253,
                            favorites = 46,
                            timestamp = "Неделю назад"
                        ),
                        priceState = PriceState(
                            price = "€135.000",
                            oldPrice = "",
                            priceUnit = "",
                            infoAttr = listOf("Новостройка", "Балкон", "Парковка"),
                        ),
                        description = DescriptionState(
                            title = "1-bedroom apartment for sale",
                            maxLines = 2,
                        ),
                        virtualTourUrl = "https://example.com/virtual-tour"
                    )
                AdvertHeaderBlock(
                    state = state,
                    onEvent = {},
                )  }

        /**
         * Covers a gallery with a single IMAGE item and no video, and sets virtualTourUrl to null.
         * Both price and oldPrice are non-empty, so the header receives a current price and an
         * earlier one together. Views (12) are lower than favorites (89), so the stats do not
         * assume views are the larger count.
         */
        private val headerBlockPreviewNoVideo: @Composable () -> Unit =
            { val state =
                    AdvertHeaderBlockState(
                        gallery = listOf(
                            GalleryItemState(
                                type = GalleryItemType.IMAGE,
                                key = "1",
                                needsContentDescription = false,
                                imageUrl = null,
                                imageSource = ImageSourceState(
                                    large = "https://images.unsplash.com/photo-1503376780353-7e6692767b70?w=800&h=600&fit=crop",
                                    small = "https://images.unsplash.com/photo-1503376780353-7e6692767b70?w=800&h=600&fit=crop",
                                ),
                                videoSources = null
                            ),
                        ),
                        advertStats = StatsState(
                            views = 12,
                            favorites = 89,
                            timestamp = "2 дня назад"
                        ),
                        priceState = PriceState(
                            price = "€250.000",
                            oldPrice = "€280.000",
                            priceUnit = "",
                            infoAttr = listOf("Скидка", "Срочно"),
                        ),
                        description = DescriptionState(
                            title = "Дом с участком в центре города",
                            maxLines = 2,
                        ),
                        virtualTourUrl = null
                    )
                AdvertHeaderBlock(
                    state = state,
                    onEvent = {},
                )  }

        /**
         * Holds two IMAGE items and no video, which gives a multi-image gallery. Views is 0, which
         * exercises a zero count, and favorites is 15. The price field holds a word rather than an
         * amount, so AdvertHeaderBlock gets a non-numeric price string exactly as written.
         * virtualTourUrl is non-null here, as in headerBlockPreview.
         */
        private val headerBlockPreviewOffice: @Composable () -> Unit =
            { val state =
                    AdvertHeaderBlockState(
                        gallery = listOf(
                            GalleryItemState(
                                type = GalleryItemType.IMAGE,
                                key = "1",
                                needsContentDescription = false,
                                imageUrl = null,
                                imageSource = ImageSourceState(
                                    large = "https://images.unsplash.com/photo-1560472354-b33ff0c44a43?w=800&h=600&fit=crop",
                                    small = "https://images.unsplash.com/photo-1560472354-b33ff0c44a43?w=800&h=600&fit=crop",
                                ),
                                videoSources = null
                            ),
                            GalleryItemState(
                                type = GalleryItemType.IMAGE,
                                key = "2",
                                needsContentDescription = false,
                                imageUrl = null,
                                imageSource = ImageSourceState(
                                    large = "https://images.unsplash.com/photo-1558618047-3c8c76ca7d13?w=800&h=600&fit=crop",
                                    small = "https://images.unsplash.com/photo-1558618047-3c8c76ca7d13?w=800&h=600&fit=crop",
                                ),
                                videoSources = null
                            ),
                        ),
                        advertStats = StatsState(
                            views = 0,
                            favorites = 15,
                            timestamp = "1 час назад"
                        ),
                        priceState = PriceState(
                            price = "Договорная",
                            oldPrice = "",
                            priceUnit = "",
                            infoAttr = listOf("Коммерческая недвижимость"),
                        ),
                        description = DescriptionState(
                            title = "Офисное помещение в бизнес-центре",
                            maxLines = 2,
                        ),
                        virtualTourUrl = "https://example.com/virtual-tour"
                    )
                AdvertHeaderBlock(
                    state = state,
                    onEvent = {},
                )  }
    }

    /**
     * Applies the same line-length suppression to the review block lambdas. Both of them build
     * AdvertReviewsBlockState with the same uuid and change only the rating and the count.
     */
    @Suppress("MaxLineLength")
    object AdvertReviewsBlockKt {
        /**
         * Passes an average of 4.5 over 43 reviews. This gives a fractional rating alongside a
         * two-digit count. onEvent ignores its argument, so interactions with the block have no
         * effect.
         */
        private val reviewsBlockPreview: @Composable () -> Unit =
            { val state =
                    AdvertReviewsBlockState(
                        averageRating = 4.5,
                        reviewsCount = 43,
                        uuid = "reviews"
                    )
                AdvertReviewsBlock(
                    state = state,
                    onEvent = {},
                )  }

        /**
         * Still renders AdvertReviewsBlock, not AdvertReviewsEmptyBlock. It pairs an averageRating
         * of 0.0 with a reviewsCount of 3, so the block is shown with a zero rating while the
         * count is non-zero. The separate empty layout is built in AdvertReviewsEmptyBlockKt
         * below.
         */
        private val reviewsBlockPreviewEmpty: @Composable () -> Unit =
            { val state =
                    AdvertReviewsBlockState(
                        averageRating = 0.0,
                        reviewsCount = 3,
                        uuid = "reviews"
                    )
                AdvertReviewsBlock(
                    state = state,
                    onEvent = {},
                )  }
    }

    /**
     * Groups the lambdas for AdvertReviewsEmptyBlock. Unlike the other blocks in this object, that
     * composable takes a single onReviewClick callback rather than an onEvent handler.
     */
    @Suppress("MaxLineLength")
    object AdvertReviewsEmptyBlockKt {
        /**
         * Passes only title and subtitle. Because the next lambda supplies buttonText and buttonId
         * to the same constructor, those parameters must have default values, and here the block
         * gets whatever AdvertReviewsEmptyBlockState declares for them.
         */
        private val reviewsEmptyBlockPreview: @Composable () -> Unit =
            { val state =
                    AdvertReviewsEmptyBlockState(
                        title = "No reviews yet",
                        subtitle = "The rating will be formed after the first review is published"
                    )
                AdvertReviewsEmptyBlock(
                    state = state,
                    onReviewClick = {  },
                )  }

        /**
         * Fills both button fields, setting buttonText and a buttonId of 42, so the block receives
         * action data that reviewsEmptyBlockPreview leaves at its defaults. onReviewClick is an
         * empty lambda, so a click on the action changes nothing.
         */
        private val reviewsEmptyBlockPreviewWithAction: @Composable () -> Unit =
            { val state =
                    AdvertReviewsEmptyBlockState(
                        title = "No reviews yet",
                        subtitle = "The rating will be formed after the first review is published",
                        buttonText = "Leave feedback",
                        buttonId = 42
                    )
                AdvertReviewsEmptyBlock(
                    state = state,
                    onReviewClick = {  },
                )  }
    }
}
