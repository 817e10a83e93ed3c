/*
 * Map position with an approximate flag; zoom is 12.0 unless given.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteLocation(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val approximate: Boolean = false,
    val zoom: Double = 12.0,
)
