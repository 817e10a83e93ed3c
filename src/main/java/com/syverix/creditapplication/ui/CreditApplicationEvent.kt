/*
 * Lists the actions the credit application screen can receive: loading or retrying the form,
 * calculator and contact edits, continuing, submitting, navigating back, closing and dismissing
 * the result.
 */
package com.syverix.creditapplication.ui

import com.syverix.creditapplication.domain.model.ClientType
import com.syverix.creditapplication.domain.model.Currency

sealed class CreditApplicationEvent {

    data object LoadForm : CreditApplicationEvent()

    data object RetryLoadForm : CreditApplicationEvent()

    data class SelectCurrency(val currency: Currency) : CreditApplicationEvent()

    data class SelectTerm(val term: Int) : CreditApplicationEvent()

    /**
     * Carries raw text, not a number, matching CalculatorState.prepaymentText.
     */
    data class ChangePrepayment(val text: String) : CreditApplicationEvent()

    data class ChangeClientType(val clientType: ClientType) : CreditApplicationEvent()

    data class ChangeName(val name: String) : CreditApplicationEvent()

    data class ChangePhone(val phone: String) : CreditApplicationEvent()

    data object Continue : CreditApplicationEvent()

    data object Submit : CreditApplicationEvent()

    /**
     * This is an event type, separate from the same-named object in CreditApplicationEffect.
     */
    data object NavigateBack : CreditApplicationEvent()

    data object Close : CreditApplicationEvent()

    data object DismissResult : CreditApplicationEvent()
}
