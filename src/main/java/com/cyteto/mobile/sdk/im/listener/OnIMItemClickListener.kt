package com.cyteto.mobile.sdk.im.listener

import com.cyteto.mobile.sdk.im.data.IMInfo

/**
 * Called with the messenger row the user picked.
 */
fun interface OnIMItemClickListener {
    fun onItemClick(imInfo: IMInfo)
}
