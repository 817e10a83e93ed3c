/*
 * Holds one block of a developer card: a block kind, display strings, an info list, a contact list
 * and an optional general contact. Equality and hashing are by value over all nine fields, so two
 * blocks built from the same data compare equal and hash alike.
 */
package com.syverix.domain.newbuilding.developer

import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.domain.newbuilding.card.NewBuildingInfo

class DeveloperBlock(
    val type: DeveloperBlockType,
    val logo: String,
    val preview: String,
    val color: String,
    val title: String,
    val description: String,
    val infos: List<NewBuildingInfo>,
    val contacts: List<DeveloperCardContact>,
    val generalContact: NewBuildingContact?
) {

    /**
     * Fields are compared in declaration order and the first mismatch returns false; the lists
     * compare element by element through their elements' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeveloperBlock) return false

        if (type != other.type) return false
        if (logo != other.logo) return false
        if (preview != other.preview) return false
        if (color != other.color) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (infos != other.infos) return false
        if (contacts != other.contacts) return false
        if (generalContact != other.generalContact) return false

        return true
    }

    /**
     * Each step multiplies by 31 before adding the next field, so the same values in swapped
     * fields usually give different hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + preview.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + infos.hashCode()
        result = 31 * result + contacts.hashCode()
        // A null general contact adds 0, so two blocks with no general contact and equal other
        // fields hash the same, matching equals.
        result = 31 * result + (generalContact?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeveloperBlock(type=$type, logo=$logo, preview=$preview, color=$color, title=$title, description=$description, infos=$infos, contacts=$contacts, generalContact=$generalContact)"
    }
}
