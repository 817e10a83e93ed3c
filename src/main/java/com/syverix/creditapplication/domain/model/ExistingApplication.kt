/*
 * Identifies an application already on record by its id, with its creation time and status kept as
 * strings.
 */
package com.syverix.creditapplication.domain.model

data class ExistingApplication(
    val id: Int,
    val created: String,
    val status: String
)
