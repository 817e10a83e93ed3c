/*
 * Base list item: a name, optional coordinates and an integer type tag.
 */
package tj.somon.somontj.ui.filter.adapter

import com.syverix.domain.common.Coordinates

open class Place(val name: String, val coordinates: Coordinates?, val type: Int)
