/*
 * Supplies two home screen states for Compose previews: one filled with generated sample content
 * and one that only sets loading flags. The filled state builds its ads list and its screenInfo
 * items separately. Each is built by chaining plus calls onto an empty ComposeHomeItem list, so
 * rubrics, galleries, a header and ads keep the order in which they are appended. Ids come from
 * Random, so each provider instance produces different ids.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.realm.RealmList
import java.util.Date
import kotlin.random.Random
import kotlin.sequences.Sequence
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.home.HomeState.UiState

class HomeStateProvider : PreviewParameterProvider<HomeState> {
    /**
     * Source of the plain ad entries appended at the end of the ads list.
     */
    private val liteAdProvider = LiteAdProvider()

    /**
     * Declared as a sequence of UiState, which is accepted as the values of a HomeState provider;
     * the first element is the filled screen, the second the loading one.
     */
    override val values: Sequence<HomeState.UiState> = sequenceOf(
        UiState(
            title = "293284 ads in Cyprus",
            ads = listOf<ComposeHomeItem>()
                .plus(
                    HomeItem.RubricView(
                        List(6) {
                            // Ids are drawn from 0 to 199, so two of the six categories can share
                            // an id.
                            LiteCategory(
                                id = Random.nextInt(200),
                                name = "Name",
                                imagePath = "",
                            )
                        }
                    )
                )
                .plus(List(3) {
                    // Three galleries of ten ads each; the gallery name carries a random number
                    // below 200, so names can repeat.
                    HomeItem.Gallery(
                        galleryName = "gallery ${Random.nextInt(200)}",
                        gallery = CustomGallery(
                            title = "Gallery title",
                            ads = List(10) {
                                LiteAd().apply {
                                    id = Random.nextInt()
                                    title = "lite title"
                                    startPrice = "300.000"
                                    thumbUrl = "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                                }
                            },
                        )
                    )
                })
                .plus(listOf(GroupHeader("recommendation", false)))
                .plus(List(10) {
                    // Takes the first ad from the LiteAdProvider sequence and gives it a random id
                    // for each of the ten entries.
                    liteAdProvider.values.first().apply {
                        id = Random.nextInt()
                    }
                }),
            screenInfo = HomeInfo(
                title = "293284 ads in Cyprus",
                items = listOf<ComposeHomeItem>()
                    .plus(
                        HomeItem.RubricView(
                            List(6) {
                                LiteCategory(
                                    id = Random.nextInt(200),
                                    name = "Name",
                                    imagePath = "",
                                )
                            }
                        )
                    )
                    .plus(List(3) {
                        // These galleries hold three ads each and set no thumbnail url, unlike the
                        // galleries in the ads list.
                        HomeItem.Gallery(
                            galleryName = "gallery ${Random.nextInt(200)}",
                            gallery = CustomGallery(
                                title = "Gallery title",
                                ads = List(3) {
                                    LiteAd().apply {
                                        id = Random.nextInt()
                                        title = "lite title"
                                        startPrice = "300.000"
                                    }
                                }
                            )
                        )
                    })
                    .plus(
                        HomeItem.RecommendationAds(
                            title = "Recommendation",
                            totalAmount = 2,
                            thumb = "",
                            ads = List(10) {
                                // Ten ads with both prices, a thumbnail, a single image, a user
                                // logo and a raise time; totalAmount above is 2 while the list
                                // holds ten.
                                LiteAd().apply {
                                    id = Random.nextInt()
                                    title = "Title"
                                    startPrice = "200"
                                    price = "100"
                                    thumbUrl = "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                                    images =
                                        RealmList("https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png")
                                    user = User().apply {
                                        logo = "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                                    }
                                    // Set to the moment the provider is created, not a fixed time.
                                    raised = Date()
                                }
                            }
                        )
                    )
            ),
        ),
        UiState(isLoading = true, isRecommendationLoading = true)
    )
}
