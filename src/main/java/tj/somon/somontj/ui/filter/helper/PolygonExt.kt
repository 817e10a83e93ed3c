/*
 * Turns a sampled stroke into the outline of the area it encloses, using JTS geometry. Long
 * strokes are thinned first. The points are then joined into closed segments, unioned so that
 * crossings become nodes, and polygonized. The pieces are merged with a tiny buffer and returned
 * as integer points.
 */
package tj.somon.somontj.ui.filter.helper

import android.graphics.Point
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.operation.polygonize.Polygonizer

fun List<Point>.normalize(): List<Point> {
    val geometryFactory = GeometryFactory()
    // Long paths are reduced by averaging consecutive chunks of points
    val truncated: List<Coordinate> =
        if (size > 200) {
            // For more than 200 points, chunks of size/100 are averaged. For example, 250 points
            // give chunks of 2, so about 125 coordinates, and 450 points give chunks of 4, so 113.
            chunked(size / 100)
                .map { it.map { point -> point.x }.average() to it.map { point -> point.y }.average() }
                .map { Coordinate(it.first, it.second) }
        } else {
            map { Coordinate(it.x.toDouble(), it.y.toDouble()) }
        }
    // Each coordinate is paired with the next one, the last wrapping to the first
    val chunks: List<Pair<Coordinate, Coordinate>> =
        truncated.mapIndexed { i, coordinate -> coordinate to (if (i + 1 < truncated.size) truncated[i + 1] else truncated[0]) }
    // Each segment is a two-point line string. The wrapped last pair closes the ring back to the
    // start.
    var lineStrings = chunks.map {
        geometryFactory.createLineString(arrayOf(it.first, it.second))
    }

    // Needs at least one point. Successive unions split crossing segments at their intersections
    // so that the polygonizer can find closed rings.
    var union = lineStrings[0] as Geometry

    for (i in 1 until lineStrings.size)
        union = union.union(lineStrings[i])

    val polygonizer = Polygonizer()
    polygonizer.add(union)

    // A buffer of 0.001 px is used for strokes over 100 original points, otherwise 0.0001. It
    // merges the polygons into one geometry, whose coordinates are flattened into a single list.
    var polygons = geometryFactory
        .createGeometryCollection((polygonizer.polygons as List<Geometry>).toTypedArray())
        .buffer(if (size > 100) 0.001 else 0.0001)
        .coordinates
    // Coordinates are truncated back to whole pixels.
    return polygons.map {
        Point(it.x.toInt(), it.y.toInt())
    }
}
