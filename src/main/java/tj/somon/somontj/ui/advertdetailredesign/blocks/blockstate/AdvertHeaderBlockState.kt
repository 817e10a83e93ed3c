/*
 * Holds immutable state for an advert header block: gallery items, stats, price, description and a
 * nullable virtual tour string.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AdvertHeaderBlockState(
    val gallery: List<GalleryItemState>,
    val stats: StatsState,
    val price: PriceState,
    val description: DescriptionState,
    val virtualTour: String?
)
