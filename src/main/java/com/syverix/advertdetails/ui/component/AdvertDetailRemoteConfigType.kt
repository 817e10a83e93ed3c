/*
 * Lists the advert detail design choices, each holding a private string key; the companion object
 * declares no members.
 */
package com.syverix.advertdetails.ui.component

enum class AdvertDetailRemoteConfigType(private val type: String) {
    OLD_DESIGN("old_design"),
    NEW_DESIGN("new_design_variant_a"),
    NEW_DESIGN_VARIANT_B("new_design_variant_b"),
    NEW_DESIGN_VARIANT_C("new_design_variant_c"),
    NEW_DESIGN_VARIANT_E("new_design_variant_e");

    companion object
}
