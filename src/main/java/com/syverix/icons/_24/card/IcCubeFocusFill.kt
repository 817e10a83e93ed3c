/*
 * Builds a 24 by 24 dp filled icon of a cube framed by four corner brackets, exposed as an
 * extension property on Card24 and cached in a file-private variable. The first read of
 * IcCubeFocusFill runs the ImageVector builder and stores the result in _icCubeFocusFill; later
 * reads return that stored instance. The whole shape is one filled black path made of seven closed
 * subpaths: four brackets, then the cube's top, left and right faces. So changing the shape means
 * editing coordinates inside that single path block. icCubeFocusFill only forwards to
 * IcCubeFocusFill and shares its cache.
 */
package com.syverix.icons._24.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Card24

/**
 * The Card24 receiver only scopes the name; the getter never reads it.
 */
@Suppress("UnusedReceiverParameter")
val Card24.IcCubeFocusFill: ImageVector
    get() {
        // After the first build, the cached vector is returned and the builder is skipped.
        if (_icCubeFocusFill != null) return _icCubeFocusFill!!
        _icCubeFocusFill = Builder(
            name = "IcCubeFocusFill", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // There is one path with no stroke and the default nonzero fill. Because the subpaths
            // do not overlap, each closed outline fills as its own solid shape, and the spaces
            // between them stay empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                // The top-right bracket is a 1.5-wide bar traced as an outline. It goes down the
                // outer edge x = 21.75 to y 8.25 and rounds through (21, 9) with radius 0.75 onto
                // the inner edge x = 20.25. It then goes up to 5.25, left to 17.25, rounds through
                // (16.5, 4.5), right along y 3.75, and turns a 0.75-radius outer corner back to
                // the start.
                moveTo(21.75f, 4.5f)
                verticalLineTo(8.25f)
                curveTo(21.75f, 8.449f, 21.671f, 8.64f, 21.53f, 8.78f)
                curveTo(21.39f, 8.921f, 21.199f, 9.0f, 21.0f, 9.0f)
                curveTo(20.801f, 9.0f, 20.61f, 8.921f, 20.47f, 8.78f)
                curveTo(20.329f, 8.64f, 20.25f, 8.449f, 20.25f, 8.25f)
                verticalLineTo(5.25f)
                horizontalLineTo(17.25f)
                curveTo(17.051f, 5.25f, 16.86f, 5.171f, 16.72f, 5.03f)
                curveTo(16.579f, 4.89f, 16.5f, 4.699f, 16.5f, 4.5f)
                curveTo(16.5f, 4.301f, 16.579f, 4.11f, 16.72f, 3.97f)
                curveTo(16.86f, 3.829f, 17.051f, 3.75f, 17.25f, 3.75f)
                horizontalLineTo(21.0f)
                curveTo(21.199f, 3.75f, 21.39f, 3.829f, 21.53f, 3.97f)
                curveTo(21.671f, 4.11f, 21.75f, 4.301f, 21.75f, 4.5f)
                close()
                // The bottom-left bracket mirrors the first: its inner corner is at (3.75, 18.75),
                // and its arms end at y 15.75 and x 6.75 with round ends of radius 0.75.
                moveTo(6.75f, 18.75f)
                horizontalLineTo(3.75f)
                verticalLineTo(15.75f)
                curveTo(3.75f, 15.551f, 3.671f, 15.36f, 3.53f, 15.22f)
                curveTo(3.39f, 15.079f, 3.199f, 15.0f, 3.0f, 15.0f)
                curveTo(2.801f, 15.0f, 2.61f, 15.079f, 2.47f, 15.22f)
                curveTo(2.329f, 15.36f, 2.25f, 15.551f, 2.25f, 15.75f)
                verticalLineTo(19.5f)
                curveTo(2.25f, 19.699f, 2.329f, 19.89f, 2.47f, 20.03f)
                curveTo(2.61f, 20.171f, 2.801f, 20.25f, 3.0f, 20.25f)
                horizontalLineTo(6.75f)
                curveTo(6.949f, 20.25f, 7.14f, 20.171f, 7.28f, 20.03f)
                curveTo(7.421f, 19.89f, 7.5f, 19.699f, 7.5f, 19.5f)
                curveTo(7.5f, 19.301f, 7.421f, 19.11f, 7.28f, 18.97f)
                curveTo(7.14f, 18.829f, 6.949f, 18.75f, 6.75f, 18.75f)
                close()
                // The bottom-right bracket starts at the round end of its vertical arm, whose
                // lowest point is (21, 15).
                moveTo(21.0f, 15.0f)
                curveTo(20.801f, 15.0f, 20.61f, 15.079f, 20.47f, 15.22f)
                curveTo(20.329f, 15.36f, 20.25f, 15.551f, 20.25f, 15.75f)
                verticalLineTo(18.75f)
                horizontalLineTo(17.25f)
                curveTo(17.051f, 18.75f, 16.86f, 18.829f, 16.72f, 18.97f)
                curveTo(16.579f, 19.11f, 16.5f, 19.301f, 16.5f, 19.5f)
                curveTo(16.5f, 19.699f, 16.579f, 19.89f, 16.72f, 20.03f)
                curveTo(16.86f, 20.171f, 17.051f, 20.25f, 17.25f, 20.25f)
                horizontalLineTo(21.0f)
                curveTo(21.199f, 20.25f, 21.39f, 20.171f, 21.53f, 20.03f)
                curveTo(21.671f, 19.89f, 21.75f, 19.699f, 21.75f, 19.5f)
                verticalLineTo(15.75f)
                curveTo(21.75f, 15.551f, 21.671f, 15.36f, 21.53f, 15.22f)
                curveTo(21.39f, 15.079f, 21.199f, 15.0f, 21.0f, 15.0f)
                close()
                // The top-left bracket starts at the round end of its vertical arm, whose lowest
                // point is (3, 9).
                moveTo(3.0f, 9.0f)
                curveTo(3.199f, 9.0f, 3.39f, 8.921f, 3.53f, 8.78f)
                curveTo(3.671f, 8.64f, 3.75f, 8.449f, 3.75f, 8.25f)
                verticalLineTo(5.25f)
                horizontalLineTo(6.75f)
                curveTo(6.949f, 5.25f, 7.14f, 5.171f, 7.28f, 5.03f)
                curveTo(7.421f, 4.89f, 7.5f, 4.699f, 7.5f, 4.5f)
                curveTo(7.5f, 4.301f, 7.421f, 4.11f, 7.28f, 3.97f)
                curveTo(7.14f, 3.829f, 6.949f, 3.75f, 6.75f, 3.75f)
                horizontalLineTo(3.0f)
                curveTo(2.801f, 3.75f, 2.61f, 3.829f, 2.47f, 3.97f)
                curveTo(2.329f, 4.11f, 2.25f, 4.301f, 2.25f, 4.5f)
                verticalLineTo(8.25f)
                curveTo(2.25f, 8.449f, 2.329f, 8.64f, 2.47f, 8.78f)
                curveTo(2.61f, 8.921f, 2.801f, 9.0f, 3.0f, 9.0f)
                close()
                // The top face is a rhombus. It runs from the right tip (16.68, 7.81) up to an
                // apex rounded near (12, 5.25), down to the left tip (7.32, 7.81), which is
                // rounded out to x 7.127, then to the lower vertex (12, 11.137) and back to a
                // rounded right tip.
                moveTo(16.68f, 7.81f)
                lineTo(12.375f, 5.348f)
                curveTo(12.262f, 5.284f, 12.133f, 5.25f, 12.003f, 5.25f)
                curveTo(11.872f, 5.25f, 11.744f, 5.284f, 11.631f, 5.348f)
                lineTo(7.32f, 7.81f)
                curveTo(7.261f, 7.843f, 7.213f, 7.89f, 7.179f, 7.948f)
                curveTo(7.144f, 8.006f, 7.127f, 8.071f, 7.127f, 8.138f)
                curveTo(7.127f, 8.205f, 7.144f, 8.271f, 7.179f, 8.329f)
                curveTo(7.213f, 8.387f, 7.261f, 8.434f, 7.32f, 8.467f)
                lineTo(12.0f, 11.137f)
                lineTo(16.68f, 8.462f)
                curveTo(16.737f, 8.429f, 16.785f, 8.382f, 16.819f, 8.324f)
                curveTo(16.852f, 8.267f, 16.869f, 8.202f, 16.869f, 8.136f)
                curveTo(16.869f, 8.07f, 16.852f, 8.005f, 16.819f, 7.948f)
                curveTo(16.785f, 7.89f, 16.737f, 7.843f, 16.68f, 7.81f)
                close()
                // The left face runs from (6, 10.081) down to (6, 15), then to a rounded bottom
                // near (10.875, 18.169), then up its inner edge x = 11.25 to y 12.435. Its inner
                // edge is 1.5 units from the right face's x = 12.75, and its top corner at 12.435
                // is below the top face's lower vertex at 11.137, so unfilled gaps separate the
                // three faces.
                moveTo(6.0f, 10.081f)
                verticalLineTo(15.0f)
                curveTo(5.999f, 15.133f, 6.033f, 15.264f, 6.099f, 15.379f)
                curveTo(6.165f, 15.494f, 6.26f, 15.59f, 6.375f, 15.656f)
                lineTo(10.688f, 18.119f)
                curveTo(10.745f, 18.152f, 10.809f, 18.169f, 10.875f, 18.169f)
                curveTo(10.941f, 18.169f, 11.006f, 18.152f, 11.063f, 18.119f)
                curveTo(11.12f, 18.086f, 11.167f, 18.038f, 11.2f, 17.981f)
                curveTo(11.233f, 17.924f, 11.25f, 17.86f, 11.25f, 17.794f)
                verticalLineTo(12.435f)
                lineTo(6.563f, 9.756f)
                curveTo(6.505f, 9.723f, 6.441f, 9.705f, 6.375f, 9.705f)
                curveTo(6.309f, 9.705f, 6.244f, 9.723f, 6.187f, 9.756f)
                curveTo(6.13f, 9.789f, 6.083f, 9.836f, 6.05f, 9.893f)
                curveTo(6.017f, 9.95f, 6.0f, 10.015f, 6.0f, 10.081f)
                close()
                // The right face mirrors the left about x = 12. It runs from (18, 15) up to
                // 10.081, rounds through (17.625, 9.705), then goes to (12.75, 12.435), down to
                // 17.789, and back along a rounded bottom.
                moveTo(18.0f, 15.0f)
                verticalLineTo(10.081f)
                curveTo(18.0f, 10.015f, 17.983f, 9.95f, 17.95f, 9.893f)
                curveTo(17.917f, 9.836f, 17.87f, 9.789f, 17.813f, 9.756f)
                curveTo(17.756f, 9.723f, 17.691f, 9.705f, 17.625f, 9.705f)
                curveTo(17.559f, 9.705f, 17.494f, 9.723f, 17.438f, 9.756f)
                lineTo(12.75f, 12.435f)
                verticalLineTo(17.789f)
                curveTo(12.75f, 17.855f, 12.767f, 17.92f, 12.8f, 17.977f)
                curveTo(12.833f, 18.034f, 12.88f, 18.081f, 12.937f, 18.114f)
                curveTo(12.994f, 18.147f, 13.059f, 18.165f, 13.125f, 18.165f)
                curveTo(13.191f, 18.165f, 13.255f, 18.147f, 13.313f, 18.114f)
                lineTo(17.625f, 15.656f)
                curveTo(17.74f, 15.59f, 17.835f, 15.494f, 17.901f, 15.379f)
                curveTo(17.967f, 15.264f, 18.001f, 15.133f, 18.0f, 15.0f)
                close()
            }
        }
            .build()
        // The assertion holds because the vector was assigned just above.
        return _icCubeFocusFill!!
    }

@Suppress("ObjectPropertyName")
private var _icCubeFocusFill: ImageVector? = null

/**
 * The lower-case name under which most callers read [IcCubeFocusFill].
 */
public val Card24.icCubeFocusFill: ImageVector
    /**
     * JvmName keeps this getter from compiling to getIcCubeFocusFill, which would clash with
     * IcCubeFocusFill's own getter.
     */
    @JvmName("getIcCubeFocusFillLowerCase") get() = IcCubeFocusFill
