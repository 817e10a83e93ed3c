/*
 * Carries the title, description and button text of an error for a loading step. Equality and
 * hashing cover all three strings, and toString lists them the way a data class would.
 */
package com.syverix.models.domain

class LoadStepError(
    val title: String,
    val description: String,
    val button: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadStepError) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (button != other.button) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String =
        "LoadStepError(title=$title, description=$description, button=$button)"
}
