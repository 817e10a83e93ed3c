/*
 * Empty marker class; as a non-data class, its instances compare by identity.
 */
package com.syverix.advertitem.domain.model

class CreditInfo
