/*
 * Groups the choices a credit form offers: currencies, loan terms with a default term, prepayment
 * settings and client types.
 */
package com.syverix.creditapplication.domain.model

import kotlinx.collections.immutable.ImmutableList

data class CreditConfig(
    val currencies: ImmutableList<Currency>,
    val terms: ImmutableList<Int>,
    val defaultTerm: Int,
    val prepayment: PrepaymentConfig,
    val clientTypes: ImmutableList<ClientType>
)
