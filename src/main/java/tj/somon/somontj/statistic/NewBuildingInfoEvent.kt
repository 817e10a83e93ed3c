/*
 * Marks an event that carries a list of new-building info entries.
 */
package tj.somon.somontj.statistic

import com.syverix.domain.newbuilding.card.NewBuildingInfo

interface NewBuildingInfoEvent {
    val info: List<NewBuildingInfo>
}
