/*
 * Selectable client type with its server id and default flag.
 */
package com.syverix.creditapplication.domain.model

data class ClientType(
    val id: String,
    val name: String,
    val isDefault: Boolean,
)
