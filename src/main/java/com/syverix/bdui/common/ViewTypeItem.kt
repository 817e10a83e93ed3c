/*
 * Mapped item holding two string keys and a resolved ViewType, as ViewItemMapper returns.
 */
package com.syverix.bdui.common

interface ViewTypeItem {

    val key: String
    val valueKey: String

    val viewType: ViewType
}
