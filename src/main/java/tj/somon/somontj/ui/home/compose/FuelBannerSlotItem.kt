/*
 * A singleton marker value whose toString returns its plain type name.
 */
package tj.somon.somontj.ui.home.compose

internal data object FuelBannerSlotItem {
    override fun toString(): String = "FuelBannerSlotItem"
}
