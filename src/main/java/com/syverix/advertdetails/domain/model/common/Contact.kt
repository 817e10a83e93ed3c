/*
 * Holds a private nullable label and the list of contact channels.
 */
package com.syverix.advertdetails.domain.model.common

data class Contact(
    private val label: String?,
    val channels: List<ContactChannel>
)
