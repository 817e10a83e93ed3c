/*
 * Holds a titled address with coordinates; radius is null and isApproximate is false unless they
 * are given.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class LocationAdvertBlockState(
    val title: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float? = null,
    val isApproximate: Boolean = false,
)
