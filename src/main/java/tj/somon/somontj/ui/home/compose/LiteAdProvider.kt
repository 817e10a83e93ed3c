/*
 * Gives Compose previews a single sample LiteAd with most fields filled in. These include price
 * texts, images, a verified business user with eMongolia info, credit data, visible attributes, a
 * label and flags. The ad is built once in init and exposed as a one-element sequence.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.syverix.domain.Label

import io.realm.RealmList

import java.util.Date

import kotlin.random.Random

import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User

class LiteAdProvider : PreviewParameterProvider<LiteAd> {

    /**
     * Holds seven identical image URLs so previews of image galleries have several entries to page
     * through.
     */
    private val imageList = RealmList(
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
    )

    override val values: Sequence<LiteAd>

    init {
        val liteAd = LiteAd().apply {
            // The id is random, so each provider instance produces a different id.
            id = Random.nextInt()
            title = "Title"
            startPrice = "200"
            price = "100"
            priceText = "100$"
            thumbUrl = "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
            images = imageList
            // Inside apply, this is the new User, so user = this stores it. Because User is
            // assumed to have no user property of its own, the name resolves to the ad's property.
            User().apply {
                logo =
                    "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                companyName = "Company name"
                verified = true
                accountType = "business"
                emongolia = EmongoliaInfo(
                    isEmongolia = true,
                    description = "Verified since November 2024"
                )
                user = this
            }
            // The same receiver rule applies here: the new CreditAttribute is stored through
            // creditAttrs = this.
            CreditAttribute().apply {
                monthlyPayment = "some pay"
                creditAttrs = this
            }
            // These attributes differ in their values and separators, so previews show several
            // formatting cases.
            attrsVisible = RealmList(
                AttributeVisible(0, "м", null, "5", "·", null),
                AttributeVisible(0, null, null, "Attribute 2", ":", null),
                AttributeVisible(0, null, null, "Attribute 3", ":_", null)
            )
            viewed = true
            description =
                "lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut"
            raised = Date()
            inTop = true
            newAd = true
            labels = listOf(
                Label(
                    "Рассрочка",
                    color = "#00BA10",
                )
            )
            startPriceText = "50$"
            cityAndTimeText = "time, city"
        }

        // The sequence has exactly one element, so each preview renders one variant.
        values = sequenceOf(liteAd)
    }
}
