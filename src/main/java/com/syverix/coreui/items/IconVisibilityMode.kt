/*
 * Chooses how a missing contact-row icon is hidden: keeping or freeing its space.
 */
package com.syverix.coreui.items

enum class IconVisibilityMode {
    INVISIBLE,
    GONE
}
