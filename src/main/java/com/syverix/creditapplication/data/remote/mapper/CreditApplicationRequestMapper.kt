/*
 * Converts a domain CreditApplicationRequest into the DTO sent to the remote API, copying all nine
 * fields one to one with no conversion or validation.
 */
package com.syverix.creditapplication.data.remote.mapper

import com.syverix.creditapplication.data.remote.dto.CreditApplicationRequestDto
import com.syverix.creditapplication.domain.model.CreditApplicationRequest

class CreditApplicationRequestMapper {

    /**
     * Loan figures and client contact details pass through unchanged, so any rounding or checking
     * must already be done on the domain object.
     */
    fun toDto(domain: CreditApplicationRequest): CreditApplicationRequestDto {
        return CreditApplicationRequestDto(
            advertId = domain.advertId,
            loanCurrency = domain.loanCurrency,
            loanTerm = domain.loanTerm,
            loanRate = domain.loanRate,
            loanAmount = domain.loanAmount,
            prepayment = domain.prepayment,
            clientType = domain.clientType,
            clientName = domain.clientName,
            clientPhoneNumber = domain.clientPhoneNumber,
        )
    }
}
