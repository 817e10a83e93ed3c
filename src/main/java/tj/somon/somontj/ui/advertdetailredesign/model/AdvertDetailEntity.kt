/*
 * Groups an advert's ID, share link, permissions, bottom bar and action bar, and any of them may
 * be null.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class AdvertDetailEntity(
    val adId: String? = null,
    val shareUrl: String? = null,
    val permissions: PermissionsEntity? = null,
    val bottomBar: BottomBarEntity? = null,
    val actionBar: ActionBarEntity? = null,
)
