/*
 * Raw server item, whose viewType string ViewItemMapper resolves to a ViewType.
 */
package com.syverix.bdui.common

interface RemoteViewTypeItem {

    val viewType: String
}
