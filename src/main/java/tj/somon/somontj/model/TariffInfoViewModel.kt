/*
 * Wraps one TariffEntity; equals and hashCode still compare it although the property is private.
 */
package tj.somon.somontj.model

import tj.somon.somontj.domain.entity.TariffEntity

data class TariffInfoViewModel(
    private var tariff: TariffEntity,
)
