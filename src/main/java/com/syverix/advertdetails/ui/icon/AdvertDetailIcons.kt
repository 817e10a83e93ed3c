/*
 * Serves the advert-detail screen's drawable icons as Painter properties whose getters call
 * painterResource on each read, so every property can only be read inside a composition. The
 * favorite function chooses between the two favorite drawables based on a flag.
 */
package com.syverix.advertdetails.ui.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.ic_back
import com.syverix.advertdetails.ui.resources.ic_chat
import com.syverix.advertdetails.ui.resources.ic_favorite
import com.syverix.advertdetails.ui.resources.ic_favorite_filled
import com.syverix.advertdetails.ui.resources.ic_more_vert
import com.syverix.advertdetails.ui.resources.ic_phone
import com.syverix.advertdetails.ui.resources.ic_share
import com.syverix.advertdetails.ui.resources.ic_whatsapp
import org.jetbrains.compose.resources.painterResource

object AdvertDetailIcons {
    val Back: Painter
        @Composable @JvmName("getBack") get() = painterResource(Res.drawable.ic_back)

    val Favorite: Painter
        @Composable @JvmName("getFavorite") get() = painterResource(Res.drawable.ic_favorite)

    val FavoriteFilled: Painter
        @Composable @JvmName("getFavoriteFilled") get() = painterResource(Res.drawable.ic_favorite_filled)

    val Share: Painter
        @Composable @JvmName("getShare") get() = painterResource(Res.drawable.ic_share)

    val Phone: Painter
        @Composable @JvmName("getPhone") get() = painterResource(Res.drawable.ic_phone)

    val Chat: Painter
        @Composable @JvmName("getChat") get() = painterResource(Res.drawable.ic_chat)

    val WhatsApp: Painter
        @Composable @JvmName("getWhatsApp") get() = painterResource(Res.drawable.ic_whatsapp)

    val MoreVert: Painter
        @Composable @JvmName("getMoreVert") get() = painterResource(Res.drawable.ic_more_vert)

    @Composable
    fun favorite(filled: Boolean): Painter = if (filled) FavoriteFilled else Favorite
}
