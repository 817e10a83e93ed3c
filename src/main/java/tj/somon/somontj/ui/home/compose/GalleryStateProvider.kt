/*
 * Builds one sample gallery for Compose previews. It holds three lite ads with random ids, the
 * same title and the same start price, wrapped in a titled CustomGallery.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.random.Random
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd

class GalleryStateProvider : PreviewParameterProvider<CustomGallery> {
    override val values: Sequence<CustomGallery>

    init {
        val list = mutableListOf<LiteAd>().apply {
            repeat(3) {
                add(LiteAd().apply {
                    // The ids are drawn afresh each time the provider is constructed, so two ads
                    // can share an id only by chance.
                    id = Random.nextInt()
                    title = "lite title"
                    setStartPrice("300.000")
                })
            }
        }
        // Assigned once in init after the list is built, so the sequence yields exactly one
        // gallery.
        values = sequenceOf(
            CustomGallery(
                title = "Gallery title",
                ads = list
            )
        )
    }
}
