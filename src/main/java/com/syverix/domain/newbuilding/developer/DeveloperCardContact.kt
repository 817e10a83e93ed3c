/*
 * Holds one contact entry of a developer card: a title, a description and a URL, compared and
 * hashed by value over all three.
 */
package com.syverix.domain.newbuilding.developer

class DeveloperCardContact(
    val title: String,
    val description: String,
    val url: String,
) {

    /**
     * Two contacts are equal only when title, description and url all match, so lists of contacts
     * in DeveloperBlock compare by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeveloperCardContact) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeveloperCardContact(title=$title, description=$description, url=$url)"
    }
}
