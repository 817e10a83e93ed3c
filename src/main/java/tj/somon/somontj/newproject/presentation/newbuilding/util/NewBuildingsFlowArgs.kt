/*
 * Parcelable argument bundle for the new-buildings flow, defaulting to a non-deeplink start with
 * NewBuilding.DEFAULT and no slug.
 */
package tj.somon.somontj.newproject.presentation.newbuilding.util

import com.syverix.domain.newbuilding.NewBuilding
import com.aldenex.DomainModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewBuildingsFlowArgs(
    val isOpenedFromDeeplink: Boolean = false,
    val newBuilding: NewBuilding = NewBuilding.DEFAULT,
    val slug: String? = null
) : DomainModel
