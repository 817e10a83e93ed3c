/*
 * Describes the agent behind a new building: id, name, logo, color and contacts, which may be
 * null.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewBuildingAgent(
    val id: Long,
    val name: String,
    val logo: String,
    val color: String,
    val contacts: NewBuildingContact?
) : Parcelable {
    companion object {
        /**
         * Placeholder agent with a zero id, empty strings and no contacts; it is private to this
         * class.
         */
        private val DEFAULT = NewBuildingAgent(0, "", "", "", null)
    }
}
