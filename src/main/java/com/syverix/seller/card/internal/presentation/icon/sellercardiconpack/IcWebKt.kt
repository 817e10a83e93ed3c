/*
 * Defines a 24 by 24 vector icon as an extension property on SellerCardIconPack. It is built on
 * the first read and kept in a file-private variable for later reads. The getter builds one filled
 * path: a closed round outline plus nine smaller closed pieces in three rows. Each piece winds the
 * opposite way from the outline, so the NonZero fill rule leaves it as a hole. Colour, size and
 * shape are fixed in code.
 */
@file:JvmName("IcWebKt")

package com.syverix.seller.card.internal.presentation.icon.sellercardiconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.syverix.seller.card.internal.presentation.icon.SellerCardIconPack

/**
 * The caching lives in the getter because Kotlin extension properties cannot have backing fields.
 */
internal val SellerCardIconPack.IcWeb: ImageVector
    get() {
        // Once built, the stored vector is returned, so later reads get the instance made on the
        // first read.
        if (_icWeb != null) {
            return _icWeb!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size; the
        // point 12, 12 sits 12 dp in from each edge.
        _icWeb = ImageVector.Builder(
            name = "IcWeb",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the fill is painted because stroke is null, so the stroke settings have no
            // visible effect; NonZero is what turns the reversed inner pieces into holes.
            path(
                fill = SolidColor(Color(0xFF1D2023)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outline runs from 12, 21.5 through 2.5, 12, then 12, 2.5 and 21.5, 12 back
                // again, clockwise on screen, spanning 2.5 to 21.5 on both axes.
                moveTo(12f, 21.5f)
                curveTo(10.698f, 21.5f, 9.468f, 21.25f, 8.313f, 20.751f)
                curveTo(7.157f, 20.252f, 6.149f, 19.572f, 5.288f, 18.712f)
                curveTo(4.428f, 17.851f, 3.748f, 16.843f, 3.249f, 15.688f)
                curveTo(2.75f, 14.532f, 2.5f, 13.302f, 2.5f, 12f)
                curveTo(2.5f, 10.687f, 2.75f, 9.455f, 3.249f, 8.305f)
                curveTo(3.748f, 7.154f, 4.428f, 6.149f, 5.288f, 5.288f)
                curveTo(6.149f, 4.428f, 7.157f, 3.748f, 8.313f, 3.249f)
                curveTo(9.468f, 2.75f, 10.698f, 2.5f, 12f, 2.5f)
                curveTo(13.313f, 2.5f, 14.545f, 2.75f, 15.695f, 3.249f)
                curveTo(16.846f, 3.748f, 17.851f, 4.428f, 18.712f, 5.288f)
                curveTo(19.572f, 6.149f, 20.252f, 7.154f, 20.751f, 8.305f)
                curveTo(21.25f, 9.455f, 21.5f, 10.687f, 21.5f, 12f)
                curveTo(21.5f, 13.302f, 21.25f, 14.532f, 20.751f, 15.688f)
                curveTo(20.252f, 16.843f, 19.572f, 17.851f, 18.712f, 18.712f)
                curveTo(17.851f, 19.572f, 16.846f, 20.252f, 15.695f, 20.751f)
                curveTo(14.545f, 21.25f, 13.313f, 21.5f, 12f, 21.5f)
                close()
                // Bottom row, centre piece. It runs counterclockwise, against the outline, so its
                // winding sums to zero and it stays empty; reversing it would fill it in.
                moveTo(12f, 19.979f)
                curveTo(12.51f, 19.302f, 12.94f, 18.619f, 13.288f, 17.931f)
                curveTo(13.637f, 17.242f, 13.921f, 16.49f, 14.141f, 15.673f)
                horizontalLineTo(9.859f)
                curveTo(10.092f, 16.515f, 10.379f, 17.281f, 10.721f, 17.969f)
                curveTo(11.063f, 18.658f, 11.49f, 19.328f, 12f, 19.979f)
                close()
                // Bottom row, left piece, sharing the top edge at y 15.673.
                moveTo(10.064f, 19.704f)
                curveTo(9.68f, 19.154f, 9.336f, 18.528f, 9.031f, 17.828f)
                curveTo(8.726f, 17.127f, 8.488f, 16.409f, 8.319f, 15.673f)
                horizontalLineTo(4.927f)
                curveTo(5.455f, 16.712f, 6.163f, 17.584f, 7.052f, 18.291f)
                curveTo(7.94f, 18.997f, 8.944f, 19.468f, 10.064f, 19.704f)
                close()
                // Bottom row, right piece, mirroring the left about x 12: the outer corners 4.927
                // and 19.073 are both 7.073 from the centre.
                moveTo(13.936f, 19.704f)
                curveTo(15.056f, 19.468f, 16.059f, 18.997f, 16.948f, 18.291f)
                curveTo(17.837f, 17.584f, 18.545f, 16.712f, 19.073f, 15.673f)
                horizontalLineTo(15.681f)
                curveTo(15.479f, 16.415f, 15.226f, 17.137f, 14.921f, 17.837f)
                curveTo(14.616f, 18.538f, 14.288f, 19.16f, 13.936f, 19.704f)
                close()
                // Middle row, left piece, between y 9.827 and 14.173, each 2.173 from 12.
                moveTo(4.298f, 14.173f)
                horizontalLineTo(8.016f)
                curveTo(7.953f, 13.801f, 7.907f, 13.437f, 7.879f, 13.08f)
                curveTo(7.851f, 12.723f, 7.837f, 12.363f, 7.837f, 12f)
                curveTo(7.837f, 11.637f, 7.851f, 11.277f, 7.879f, 10.92f)
                curveTo(7.907f, 10.563f, 7.953f, 10.199f, 8.016f, 9.827f)
                horizontalLineTo(4.298f)
                curveTo(4.202f, 10.167f, 4.128f, 10.52f, 4.077f, 10.887f)
                curveTo(4.026f, 11.253f, 4f, 11.624f, 4f, 12f)
                curveTo(4f, 12.376f, 4.026f, 12.747f, 4.077f, 13.113f)
                curveTo(4.128f, 13.48f, 4.202f, 13.833f, 4.298f, 14.173f)
                close()
                // Middle row, centre piece, from x 9.515 to 14.485, symmetric about 12.
                moveTo(9.515f, 14.173f)
                horizontalLineTo(14.485f)
                curveTo(14.547f, 13.801f, 14.593f, 13.44f, 14.621f, 13.09f)
                curveTo(14.649f, 12.739f, 14.663f, 12.376f, 14.663f, 12f)
                curveTo(14.663f, 11.624f, 14.649f, 11.261f, 14.621f, 10.91f)
                curveTo(14.593f, 10.56f, 14.547f, 10.199f, 14.485f, 9.827f)
                horizontalLineTo(9.515f)
                curveTo(9.453f, 10.199f, 9.407f, 10.56f, 9.379f, 10.91f)
                curveTo(9.351f, 11.261f, 9.337f, 11.624f, 9.337f, 12f)
                curveTo(9.337f, 12.376f, 9.351f, 12.739f, 9.379f, 13.09f)
                curveTo(9.407f, 13.44f, 9.453f, 13.801f, 9.515f, 14.173f)
                close()
                // Middle row, right piece, mirroring the left: 8.016 and 15.984 are each 3.984
                // from 12.
                moveTo(15.984f, 14.173f)
                horizontalLineTo(19.702f)
                curveTo(19.798f, 13.833f, 19.872f, 13.48f, 19.923f, 13.113f)
                curveTo(19.974f, 12.747f, 20f, 12.376f, 20f, 12f)
                curveTo(20f, 11.624f, 19.974f, 11.253f, 19.923f, 10.887f)
                curveTo(19.872f, 10.52f, 19.798f, 10.167f, 19.702f, 9.827f)
                horizontalLineTo(15.984f)
                curveTo(16.047f, 10.199f, 16.093f, 10.563f, 16.121f, 10.92f)
                curveTo(16.149f, 11.277f, 16.163f, 11.637f, 16.163f, 12f)
                curveTo(16.163f, 12.363f, 16.149f, 12.723f, 16.121f, 13.08f)
                curveTo(16.093f, 13.437f, 16.047f, 13.801f, 15.984f, 14.173f)
                close()
                // Top row, right piece. The top row reflects the bottom row about y 12: 8.327 and
                // 15.673 are each 3.673 from 12.
                moveTo(15.681f, 8.327f)
                horizontalLineTo(19.073f)
                curveTo(18.538f, 7.276f, 17.835f, 6.403f, 16.962f, 5.709f)
                curveTo(16.09f, 5.016f, 15.081f, 4.542f, 13.936f, 4.286f)
                curveTo(14.32f, 4.869f, 14.661f, 5.505f, 14.96f, 6.196f)
                curveTo(15.258f, 6.887f, 15.499f, 7.597f, 15.681f, 8.327f)
                close()
                // Top row, centre piece, peaking at y 4.021.
                moveTo(9.859f, 8.327f)
                horizontalLineTo(14.141f)
                curveTo(13.908f, 7.491f, 13.616f, 6.721f, 13.264f, 6.016f)
                curveTo(12.913f, 5.312f, 12.491f, 4.647f, 12f, 4.021f)
                curveTo(11.509f, 4.647f, 11.087f, 5.312f, 10.736f, 6.016f)
                curveTo(10.384f, 6.721f, 10.092f, 7.491f, 9.859f, 8.327f)
                close()
                // Top row, left piece and the last subpath.
                moveTo(4.927f, 8.327f)
                horizontalLineTo(8.319f)
                curveTo(8.501f, 7.597f, 8.742f, 6.887f, 9.04f, 6.196f)
                curveTo(9.339f, 5.505f, 9.68f, 4.869f, 10.064f, 4.286f)
                curveTo(8.912f, 4.542f, 7.902f, 5.018f, 7.033f, 5.714f)
                curveTo(6.163f, 6.411f, 5.462f, 7.282f, 4.927f, 8.327f)
                close()
            }
        }.build()
        // _icWeb was assigned just above, so the assertion finds a value.
        return _icWeb!!
    }

/**
 * Holds the cached vector and stays null until the first read. The suppression silences the naming
 * check for the leading underscore.
 */
@Suppress("ObjectPropertyName")
private var _icWeb: ImageVector? = null
