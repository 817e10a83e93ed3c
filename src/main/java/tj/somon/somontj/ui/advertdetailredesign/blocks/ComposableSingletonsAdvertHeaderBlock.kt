/*
 * Holds reusable composable lambdas for the advert header block, so each is created once when the
 * object initializes and not on every recomposition. The two public slot lambdas extend
 * SubcomposeAsyncImageScope and receive the image loader's Loading or Error state, drawing
 * ImagePlaceholder or ImageError in the image's place; the state argument itself is ignored. The
 * three private previews each build a complete AdvertHeaderBlockState and pass it to
 * AdvertHeaderBlock with an onEvent that drops every event, so the data flows one way, from state
 * to rendered header. They differ in gallery mix, price text and whether virtualTourUrl is set.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImageSourceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VideoSourcesState

/**
 * Each preview keeps the same pairing inside GalleryItemState. An IMAGE item has isVideo false, a
 * non-null imageState and null thumbnailUrl and videoState. The one VIDEO item has isVideo true, a
 * thumbnailUrl, null imageState and a VideoSourcesState with videoDuration 30. Between them the
 * previews cover a mixed image and video gallery with a tour link, a single image with both price
 * and oldPrice filled and virtualTourUrl null, and two images with views 0 and a priceUsd that is
 * plain text rather than a number.
 */
internal object ComposableSingletonsAdvertHeaderBlock {
  // Shown while a gallery image is loading
  internal val imageLoadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      { ImagePlaceholder() }

  // Shown when a gallery image fails to load
  internal val imageErrorPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
      { ImageError() }

  //Preview: Реклама недвижимости с видео
  private val headerWithVideoPreview: @Composable () -> Unit = { ->
    AdvertHeaderBlock(
      state = AdvertHeaderBlockState(
        galleryItems = listOf(
          GalleryItemState(
            type = GalleryItemType.IMAGE,
            id = "1",
            isVideo = false,
            thumbnailUrl = null,
            imageState = ImageSourceState(
              url = "https://images.unsplash.com/photo-1552519507-da3b142c6e3d?w=800&h=600&fit=crop",
              originalUrl = "https://images.unsplash.com/photo-1552519507-da3b142c6e3d?w=800&h=600&fit=crop"
            ),
            videoState = null,
          ),
          GalleryItemState(
            type = GalleryItemType.VIDEO,
            id = "2",
            isVideo = true,
            thumbnailUrl = "https://images.unsplash.com/photo-1549317336-206569e8475c?w=800&h=600&fit=crop",
            imageState = null,
            videoState = VideoSourcesState(
              videoId = "video1",
              cloudId = "cloud1",
              videoDuration = 30,
              playUrl = "https://sample-videos.com/zip/10/mp4/SampleVideo_1280x720_1mb.mp4",
              playHlsUrl = "",
            ),
          ),
        ),
        statsState = StatsState(
          views = 253,
          favoritesCount = 46,
          createdAt = "Неделю назад",
        ),
        priceState = PriceState(
          priceUsd = "€135.000",
          oldPrice = "",
          dealText = "",
          attributes = listOf("Новостройка", "Балкон", "Парковка")
        ),
        descriptionState = DescriptionState(
          title = "1-bedroom apartment for sale",
          maxLines = 2,
        ),
        virtualTourUrl = "https://example.com/virtual-tour"
      ),
      onEvent = { },
    )
  }

  //Preview: Только изображения
  private val headerImagesOnlyPreview: @Composable () -> Unit = { ->
    AdvertHeaderBlock(
      state = AdvertHeaderBlockState(
        galleryItems = listOf(
          GalleryItemState(
            type = GalleryItemType.IMAGE,
            id = "1",
            isVideo = false,
            thumbnailUrl = null,
            imageState = ImageSourceState(
              url = "https://images.unsplash.com/photo-1503376780353-7e6692767b70?w=800&h=600&fit=crop",
              originalUrl = "https://images.unsplash.com/photo-1503376780353-7e6692767b70?w=800&h=600&fit=crop"
            ),
            videoState = null,
          ),
        ),
        statsState = StatsState(
          views = 12,
          favoritesCount = 89,
          createdAt = "2 дня назад",
        ),
        priceState = PriceState(
          priceUsd = "€250.000",
          oldPrice = "€280.000",
          dealText = "",
          attributes = listOf("Скидка", "Срочно")
        ),
        descriptionState = DescriptionState(
          title = "Дом с участком в центре города",
          maxLines = 2,
        ),
        virtualTourUrl = null
      ),
      onEvent = { },
    )
  }

  //Preview: Коммерческая недвижимость
  private val headerCommercialPreview: @Composable () -> Unit = { ->
    AdvertHeaderBlock(
      state = AdvertHeaderBlockState(
        galleryItems = listOf(
          GalleryItemState(
            type = GalleryItemType.IMAGE,
            id = "1",
            isVideo = false,
            thumbnailUrl = null,
            imageState = ImageSourceState(
              url = "https://images.unsplash.com/photo-1560472354-b33ff0c44a43?w=800&h=600&fit=crop",
              originalUrl = "https://images.unsplash.com/photo-1560472354-b33ff0c44a43?w=800&h=600&fit=crop"
            ),
            videoState = null,
          ),
          GalleryItemState(
            type = GalleryItemType.IMAGE,
            id = "2",
            isVideo = false,
            thumbnailUrl = null,
            imageState = ImageSourceState(
              url = "https://images.unsplash.com/photo-1558618047-3c8c76ca7d13?w=800&h=600&fit=crop",
              originalUrl = "https://images.unsplash.com/photo-1558618047-3c8c76ca7d13?w=800&h=600&fit=crop"
            ),
            videoState = null,
          ),
        ),
        statsState = StatsState(
          views = 0,
          favoritesCount = 15,
          createdAt = "1 час назад",
        ),
        priceState = PriceState(
          priceUsd = "Договорная",
          oldPrice = "",
          dealText = "",
          attributes = listOf("Коммерческая недвижимость")
        ),
        descriptionState = DescriptionState(
          title = "Офисное помещение в бизнес-центре",
          maxLines = 2,
        ),
        virtualTourUrl = "https://example.com/virtual-tour"
      ),
      onEvent = { },
    )
  }
}
