/*
 * Holds the chosen circle radius and whether the camera should follow.
 */
package tj.somon.somontj.ui.filter.viewmodel

data class RadiusData(
    val radius: Int = -1,
    val needCameraMove: Boolean = true
)
