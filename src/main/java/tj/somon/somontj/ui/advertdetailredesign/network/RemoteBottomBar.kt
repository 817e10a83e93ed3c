/*
 * Wraps the bottom bar's contact section, which defaults to an empty RemoteContact.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteBottomBar(
    val contact: RemoteContact = RemoteContact()
)
