/*
 * Title and location of the point the map screen shows.
 */
package tj.somon.somontj.newproject.presentation.map

import com.syverix.domain.common.Coordinates
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class MapPointInfo(
    val title: String,
    val location: Coordinates,
) : DomainModel
