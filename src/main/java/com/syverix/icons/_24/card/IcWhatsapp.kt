/*
 * Builds a 24 by 24 vector image on the first read of IcWhatsapp and caches it in the private
 * _icWhatsapp; later reads return the stored instance. The image stacks two paths: a black filled
 * closed shape, then a transparent-filled outline stroked in black at width 2 with round caps and
 * joins. icWhatsapp forwards to the same getter, so both names share the cache.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Card24

val Card24.IcWhatsapp: ImageVector
    get() {
        // Once the cache is set, reads return it directly and skip the builder.
        if (_icWhatsapp != null) {
            return _icWhatsapp!!
        }
        _icWhatsapp = ImageVector.Builder(
            name = "IcWhatsapp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // This path is fill only. It is drawn before the stroked path, so the later path
            // paints over it wherever they overlap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at (6.75, 9.75) and curves to (9.75, 6.75). Straight segments then go to
                // (11.25, 9.75) and (10.095, 11.482), a curve reaches (12.518, 13.905), and lines
                // go to (14.25, 12.75) and (17.25, 14.25) before curves close back to the start.
                moveTo(6.75f, 9.75f)
                curveTo(6.75f, 8.954f, 7.066f, 8.191f, 7.629f, 7.629f)
                curveTo(8.191f, 7.066f, 8.954f, 6.75f, 9.75f, 6.75f)
                lineTo(11.25f, 9.75f)
                lineTo(10.095f, 11.482f)
                curveTo(10.553f, 12.576f, 11.424f, 13.447f, 12.518f, 13.905f)
                lineTo(14.25f, 12.75f)
                lineTo(17.25f, 14.25f)
                curveTo(17.25f, 15.046f, 16.934f, 15.809f, 16.371f, 16.371f)
                curveTo(15.809f, 16.934f, 15.046f, 17.25f, 14.25f, 17.25f)
                curveTo(12.261f, 17.25f, 10.353f, 16.46f, 8.947f, 15.053f)
                curveTo(7.54f, 13.647f, 6.75f, 11.739f, 6.75f, 9.75f)
                close()
            }
            // Fill alpha is 00, so this path adds only its 2-unit stroke. Round caps and joins
            // soften the ends and the corners where lineTo segments meet.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Eight curves sweep from (7.494, 19.792) around to (4.212, 16.51). A line then
                // reaches (3.039, 20.012), four small curves round that corner to (3.988, 20.961),
                // and a line returns to the start before close.
                moveTo(7.494f, 19.792f)
                curveTo(9.384f, 20.886f, 11.608f, 21.255f, 13.751f, 20.831f)
                curveTo(15.893f, 20.406f, 17.808f, 19.217f, 19.139f, 17.485f)
                curveTo(20.47f, 15.753f, 21.125f, 13.596f, 20.983f, 11.416f)
                curveTo(20.84f, 9.236f, 19.91f, 7.183f, 18.366f, 5.638f)
                curveTo(16.821f, 4.094f, 14.768f, 3.164f, 12.588f, 3.021f)
                curveTo(10.408f, 2.879f, 8.251f, 3.534f, 6.519f, 4.865f)
                curveTo(4.787f, 6.196f, 3.598f, 8.111f, 3.173f, 10.253f)
                curveTo(2.749f, 12.396f, 3.118f, 14.62f, 4.212f, 16.51f)
                lineTo(3.039f, 20.012f)
                curveTo(2.995f, 20.144f, 2.989f, 20.286f, 3.021f, 20.421f)
                curveTo(3.053f, 20.557f, 3.122f, 20.681f, 3.221f, 20.78f)
                curveTo(3.319f, 20.878f, 3.443f, 20.947f, 3.579f, 20.979f)
                curveTo(3.714f, 21.011f, 3.856f, 21.005f, 3.988f, 20.961f)
                lineTo(7.494f, 19.792f)
                close()
            }
        }.build()

        // The assertion holds because the assignment above stored the built image.
        return _icWhatsapp!!
    }

/**
 * A null value marks the image as not yet built. The suppression only quiets the underscore naming
 * lint.
 */
@Suppress("ObjectPropertyName")
private var _icWhatsapp: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcWhatsapp].
 */
public val Card24.icWhatsapp: ImageVector
    /**
     * JvmName keeps this getter from clashing on the JVM with the IcWhatsapp getter, which would
     * otherwise compile to the same signature.
     */
    @JvmName("getIcWhatsappLowerCase") get() = IcWhatsapp
