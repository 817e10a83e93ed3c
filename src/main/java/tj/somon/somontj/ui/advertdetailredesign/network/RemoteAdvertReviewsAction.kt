/*
 * Carries a reviews action's title and type, both optional and null by default.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteAdvertReviewsAction(
    val title: String? = null,
    val type: String? = null,
)
