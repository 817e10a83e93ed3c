/*
 * Classifies pushes. Data objects mark destinations without a payload, and data classes carry a
 * slug, category id or advert id.
 */
package tj.somon.somontj.push

sealed interface PushType {
    data object None : PushType

    data class NewBuilding(val slug: String? = null) : PushType
    data class CategoryOrSubCategory(val categoryId: Int = 0) : PushType

    /**
     * Because advertId is private, outside code cannot read it, but it still counts in equals and
     * hashCode.
     */
    data class Publish(private val advertId: Int = 0) : PushType

    data object Recommendation : PushType

    data object Wallet : PushType

    data object Profile : PushType

    data object SettingScreen : PushType

    data object MyAdsScreen : PushType

    data object PackagesScreen : PushType

    data object PostAdScreen : PushType

    data object PaymentsScreen : PushType
}
