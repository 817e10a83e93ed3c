/*
 * Enumerates five contact button kinds in a fixed declaration order.
 */
package com.syverix.advertdetails.ui.screen.gallery

enum class ContactButtonType {
    CALL, CHAT, WHATSAPP, EMAIL, CV
}
