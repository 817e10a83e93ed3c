/*
 * Draws a round profile avatar from one of three fill modes, with an optional status dot over its
 * bottom-right corner. AppAvatar builds a fixed-size outer box that holds a clipped, tinted
 * circle. It then hands the circle's content to the letter text, IconAvatarContent or
 * PhotoAvatarContent, according to the type. Photo mode watches the Coil painter's load state and
 * shows the same fallback icon as Icon mode until a load succeeds. Every visual size is read from
 * the AppAvatarSize value, so one size argument keeps the circle, icon, text style and pin in
 * proportion.
 */
package com.syverix.designsystem.components.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing.BorderWidth
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.icPerson
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Аватарка профиля — см. [AppAvatarType] про три режима наполнения.
 *
 * Круглая Box-плашка с фоном BG/Tertiary. Letter — первые две буквы
 * в верхнем регистре, Icon — иконка, Photo — загруженное изображение,
 * пока оно не загружено (или url нет) — иконка-заглушка.
 *
 * Pin-индикатор (опциональный) — overlay-точка в правом нижнем углу:
 * outer bg.primary и inner accent.primary. Размеры outer/inner зависят от [size].
 */
@Composable
fun AppAvatar(
    modifier: Modifier = Modifier,
    type: AppAvatarType = AppAvatarType.Letter,
    size: AppAvatarSize = AppAvatarSize.M,
    letters: String? = null,
    icon: ImageVector? = null,
    imageUrl: String? = null,
    showPin: Boolean = false,
    contentDescription: String? = null,
) {
    // The outer box is not clipped. This lets the pin, which is drawn as a sibling of the circle,
    // reach past the circle's edge.
    Box(
        modifier = modifier.size(size.diameter),
        contentAlignment = Alignment.TopStart,
    ) {
        // The clip comes before the background so the tertiary fill is painted only inside the
        // pill shape; a square fill would show otherwise.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(AppRadius.pillShape)
                .background(DsTheme.colors.background.tertiary),
            contentAlignment = Alignment.Center,
        ) {
            when (type) {
                AppAvatarType.Letter -> {
                    // take(2) counts characters, so "anna" shows "AN" and "a" shows "A". Null
                    // letters become an empty string and leave a blank circle.
                    Text(
                        text = letters.orEmpty().take(2).uppercase(),
                        color = DsTheme.colors.textAndIcon.secondary,
                        style = letterStyle(size),
                    )
                }
                AppAvatarType.Icon -> {
                    IconAvatarContent(
                        icon = icon,
                        size = size,
                        contentDescription = contentDescription,
                    )
                }
                AppAvatarType.Photo -> {
                    // The icon argument is reused here as the placeholder, so a caller can give a
                    // photo avatar a custom fallback.
                    PhotoAvatarContent(
                        imageUrl = imageUrl,
                        fallbackIcon = icon,
                        size = size,
                        contentDescription = contentDescription,
                    )
                }
            }
        }

        // The pin is declared after the circle, so it draws on top of it. The offset by
        // BorderWidth.emphasis moves it right and down without changing layout, so it can overlap
        // the outer bounds.
        if (showPin) {
            PinIndicator(
                size = size,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = BorderWidth.emphasis, y = BorderWidth.emphasis),
            )
        }
    }
}

@Composable
private fun PinIndicator(size: AppAvatarSize, modifier: Modifier) {
    // The outer disc in the primary background colour frames the inner accent dot. The visible rim
    // is whatever pinOuter exceeds pinInner by.
    Box(
        modifier = modifier
            .size(size.pinOuter)
            .clip(AppRadius.pillShape)
            .background(DsTheme.colors.background.primary),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(size.pinInner)
                .clip(AppRadius.pillShape)
                .background(DsTheme.colors.accent.primary),
        )
    }
}

@Composable
private fun IconAvatarContent(
    icon: ImageVector?,
    size: AppAvatarSize,
    contentDescription: String?,
) {
    // With no icon given, the person glyph is used, so Icon mode never renders an empty circle.
    val resolved = icon ?: Basic24.icPerson
    Icon(
        imageVector = resolved,
        contentDescription = contentDescription,
        tint = DsTheme.colors.textAndIcon.secondary,
        modifier = Modifier.size(size.iconSize),
    )
}

@Composable
private fun PhotoAvatarContent(
    imageUrl: String?,
    fallbackIcon: ImageVector?,
    size: AppAvatarSize,
    contentDescription: String?,
) {
    // With no URL, no painter is created, and the fallback shows at once.
    if (imageUrl == null) {
        AvatarFallbackIcon(fallbackIcon, size, contentDescription)
        return
    }
    // The painter is remembered for this URL. Collecting its state flow recomposes this function
    // when loading changes state.
    val painter = rememberAsyncImagePainter(model = imageUrl)
    val state by painter.state.collectAsState()
    // Only Success swaps in the photo. Loading, error and any other state keep the fallback, so a
    // failed URL looks the same as one still loading.
    val loaded = state is AsyncImagePainter.State.Success
    if (loaded) {
        // Crop scales the image to cover the whole circle, and the second clip trims the overflow
        // to the round shape.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .clip(AppRadius.pillShape),
            contentScale = ContentScale.Crop,
        )
    } else {
        AvatarFallbackIcon(fallbackIcon, size, contentDescription)
    }
}

@Composable
private fun AvatarFallbackIcon(
    icon: ImageVector?,
    size: AppAvatarSize,
    contentDescription: String?,
) {
    val resolved = icon ?: Basic24.icPerson
    Icon(
        imageVector = resolved,
        contentDescription = contentDescription,
        tint = DsTheme.colors.textAndIcon.secondary,
        modifier = Modifier.size(size.iconSize),
    )
}

@Composable
private fun letterStyle(size: AppAvatarSize): TextStyle = when (size) {
    AppAvatarSize.S -> MaterialTheme.appTypography.captionSm
    AppAvatarSize.M -> MaterialTheme.appTypography.body2.medium
    AppAvatarSize.L -> MaterialTheme.appTypography.bodyDense.medium
    AppAvatarSize.XL -> MaterialTheme.appTypography.h4.medium
    AppAvatarSize.XXL -> MaterialTheme.appTypography.h3.medium
    AppAvatarSize.XXXL -> MaterialTheme.appTypography.h2.medium
    AppAvatarSize.XXXXL -> MaterialTheme.appTypography.h1.medium
}
