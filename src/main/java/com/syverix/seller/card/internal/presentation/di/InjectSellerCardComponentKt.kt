/*
 * Adds a create extension on the SellerCardComponent class reference, so callers write
 * SellerCardComponent::class.create(repository, checker) and get the internal implementation back
 * as the abstract type.
 */
@file:JvmName("InjectSellerCardComponentKt")

package com.syverix.seller.card.internal.presentation.di

import com.syverix.seller.card.domain.repository.SellerCardRepository
import kotlin.reflect.KClass

/** Factory function for creating SellerCardComponent instances. */
fun KClass<SellerCardComponent>.create(
    repository: SellerCardRepository,
    authorizationChecker: AuthorizationChecker,
): SellerCardComponent {
    return InjectSellerCardComponent(repository, authorizationChecker)
}
