package com.syverix.sellercabinet.ui.di

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetStrings
import kotlin.reflect.KClass

/**
 * Injection helper for creating [SellerCabinetUiComponent] with all dependencies.
 */
fun KClass<SellerCabinetUiComponent>.create(
    repository: SellerCabinetRepository,
    strings: SellerCabinetStrings
): SellerCabinetUiComponent {
    // Callers write SellerCabinetUiComponent::class.create(repository, strings) and get the
    // concrete subclass back, typed as the abstract component.
    return InjectSellerCabinetUiComponent(
        repository = repository,
        strings = strings
    )
}
