/*
 * Drives a two-step credit application screen. It loads a form from the repository and derives the
 * default currency, term, prepayment and monthly payment. It then lets the user edit the
 * calculator and contact fields, validates them locally and submits a request. All screen data
 * lives in one MutableStateFlow that is replaced through copy; one-off navigation goes out through
 * a SharedFlow of effects. Every coroutine runs in viewModelScope with one shared exception
 * handler that turns uncaught errors into state. The user reaches the contacts step only after
 * onContinue passes, and submit works on a state snapshot taken before it launches.
 */
package com.syverix.creditapplication.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.creditapplication.domain.model.ClientType
import com.syverix.creditapplication.domain.model.CreditApplicationRequest
import com.syverix.creditapplication.domain.model.CreditApplicationResult
import com.syverix.creditapplication.domain.model.Currency
import com.syverix.creditapplication.domain.repository.CreditApplicationRepository
import com.syverix.creditapplication.domain.usecase.CalculateMonthlyPaymentUseCase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel для feature-модуля кредитной заявки.
 *
 * Обрабатывает domain-ошибки → CreditApplicationState.
 * Необработанные исключения корутин также отображаются в CreditApplicationState.
 */
internal class CreditApplicationViewModel(
    private val repository: CreditApplicationRepository,
    private val strings: CreditApplicationStrings,
    private val bankCode: String,
    private val advertId: Int,
    private val lang: String? = null,
    private val calculateMonthlyPayment: CalculateMonthlyPaymentUseCase = CalculateMonthlyPaymentUseCase(),
) : ViewModel() {

    /**
     * The lambda reads _state only when it is invoked, so declaring it above _state is fine. An
     * uncaught error while the form is loading becomes a loading error with a retry. Any other
     * uncaught error clears both loading flags and shows an ERROR result.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
        _state.update {
            // isFormLoading tells a failed form load apart from a failure during submit or
            // navigation.
            if (it.loading.isFormLoading) {
                it.copy(loading = it.loading.copy(isFormLoading = false, hasLoadingError = true))
            } else {
                // This is null when no form has been loaded yet, and the result then has no
                // message.
                val formMessage = it.formData?.uiTexts?.screenError?.subtitle
                it.copy(
                    loading = it.loading.copy(isFormLoading = false, isSubmitting = false),
                    result = ResultState(
                        visible = true,
                        type = ResultType.ERROR,
                        errorMessage = formMessage,
                    ),
                )
            }
        }
    }

    /**
     * This is the single source of truth for the screen. Every handler changes it through update
     * and copy, so concurrent updates from coroutines are applied atomically.
     */
    private val _state = MutableStateFlow(CreditApplicationState(strings = strings))
    val state: StateFlow<CreditApplicationState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    private val _effect = MutableSharedFlow<CreditApplicationEffect>()
    val effect: SharedFlow<CreditApplicationEffect> = _effect.asSharedFlow()

    /**
     * LoadForm and RetryLoadForm both run the same loadForm, which clears any earlier loading
     * error.
     */
    fun onEvent(event: CreditApplicationEvent) {
        when (event) {
            is CreditApplicationEvent.LoadForm -> loadForm()
            is CreditApplicationEvent.RetryLoadForm -> loadForm()
            is CreditApplicationEvent.SelectCurrency -> selectCurrency(event.currency)
            is CreditApplicationEvent.SelectTerm -> selectTerm(event.term)
            is CreditApplicationEvent.ChangePrepayment -> changePrepayment(event.text)
            is CreditApplicationEvent.Continue -> onContinue()
            is CreditApplicationEvent.ChangeClientType -> changeClientType(event.clientType)
            is CreditApplicationEvent.ChangeName -> changeName(event.name)
            is CreditApplicationEvent.ChangePhone -> changePhone(event.phone)
            is CreditApplicationEvent.Submit -> submit()
            is CreditApplicationEvent.DismissResult -> dismissResult()
            is CreditApplicationEvent.NavigateBack -> onNavigateBack()
            is CreditApplicationEvent.Close -> viewModelScope.launch(exceptionHandler) {
                // Unlike NavigateBack, Close leaves the screen from either step.
                _effect.emit(CreditApplicationEffect.NavigateBack)
            }
        }
    }

    // ── Load form ─────────────────────────────────────────────────────────────

    private fun loadForm() {
        // The flag is set synchronously, before the coroutine starts, so the UI shows progress at
        // once and a retry hides the old error.
        _state.update { it.copy(loading = it.loading.copy(isFormLoading = true, hasLoadingError = false)) }

        viewModelScope.launch(exceptionHandler) {
            // The result is a Kotlin Result, so only one of the onSuccess and onFailure blocks
            // below runs.
            repository.getForm(bankCode, advertId, lang).also { result ->
                result.onSuccess { formData ->
                    if (!formData.canApply) {
                        _state.update {
                            it.copy(
                                loading = it.loading.copy(isFormLoading = false),
                                result = ResultState(visible = true, type = ResultType.DUPLICATE),
                                formData = formData,
                            )
                        }
                        // This skips the default calculation; calculator and contacts keep their
                        // earlier values.
                        return@launch
                    }

                    val config = formData.config
                    // The currency flagged isDefault wins, then the first listed one. The value is
                    // null when the config has no currencies, and later lookups then fall back to
                    // 0.
                    val defaultCurrency = config?.currencies?.firstOrNull { it.isDefault }
                        ?: config?.currencies?.firstOrNull()
                    // A missing term becomes 0, and that 0 goes straight into the payment
                    // calculation.
                    val defaultTerm = config?.defaultTerm ?: 0
                    // For example, a price of 1,000,000 with exchangeRate 4 gives 250,000 in the
                    // selected currency.
                    val priceInSelectedCurrency = convertPrice(formData.advert?.price ?: 0.0, defaultCurrency)
                    // The default prepayment is 20 percent when the config gives none.
                    val defaultPrepaymentPercent = config?.prepayment?.defaultPercent ?: 20
                    // Continuing the example, 250,000 * 20 / 100 = 50,000.
                    val defaultPrepaymentAmount = priceInSelectedCurrency * defaultPrepaymentPercent / 100.0
                    // The field is filled with whole units only, so this example shows "50000".
                    val defaultPrepaymentText = formatRawPrepaymentValue(defaultPrepaymentAmount)
                    val defaultClientType = config?.clientTypes?.firstOrNull { it.isDefault }
                        ?: config?.clientTypes?.firstOrNull()
                    // A missing currency gives a rate of 0.
                    val initialRate = defaultCurrency?.rate ?: 0
                    val monthlyPayment = calculateMonthlyPayment(
                        priceInSelectedCurrency,
                        defaultPrepaymentAmount,
                        initialRate,
                        defaultTerm,
                    )

                    // Calculator and contacts are replaced as a whole, so a successful reload
                    // resets anything the user typed.
                    _state.update {
                        it.copy(
                            loading = it.loading.copy(isFormLoading = false),
                            formData = formData,
                            calculator = CalculatorState(
                                selectedCurrency = defaultCurrency,
                                selectedTerm = defaultTerm,
                                prepaymentText = defaultPrepaymentText,
                                prepaymentAmount = defaultPrepaymentAmount,
                                monthlyPayment = monthlyPayment,
                                priceInSelectedCurrency = priceInSelectedCurrency,
                            ),
                            contacts = ContactsState(
                                selectedClientType = defaultClientType,
                            ),
                        )
                    }
                }
                // The error itself is dropped; only the flag tells the UI that loading failed.
                result.onFailure { error ->
                    _state.update {
                        it.copy(loading = it.loading.copy(isFormLoading = false, hasLoadingError = true))
                    }
                }
            }
        }
    }

    // ── Step 1: Calculator ────────────────────────────────────────────────────

    private fun selectCurrency(currency: Currency) {
        // Changing currency resets the prepayment to the default percent of the converted price.
        // Any typed amount and any prepayment error are discarded.
        _state.update {
            val advertPrice = it.formData?.advert?.price ?: 0.0
            val newPriceInSelectedCurrency = convertPrice(advertPrice, currency)
            // This must use the same fallback of 20 as loadForm, or a currency switch would
            // produce a different default.
            val defaultPrepaymentPercent = it.formData?.config?.prepayment?.defaultPercent ?: 20
            val newDefaultPrepaymentAmount = newPriceInSelectedCurrency * defaultPrepaymentPercent / 100.0

            val newMonthlyPayment = calculateMonthlyPayment(
                newPriceInSelectedCurrency,
                newDefaultPrepaymentAmount,
                currency.rate,
                it.calculator.selectedTerm,
            )
            it.copy(
                calculator = it.calculator.copy(
                    selectedCurrency = currency,
                    prepaymentText = formatRawPrepaymentValue(newDefaultPrepaymentAmount),
                    prepaymentAmount = newDefaultPrepaymentAmount,
                    prepaymentError = null,
                    monthlyPayment = newMonthlyPayment,
                    priceInSelectedCurrency = newPriceInSelectedCurrency,
                ),
            )
        }
    }

    /**
     * The term change keeps the current price and prepayment and only recomputes the payment.
     */
    private fun selectTerm(term: Int) {
        _state.update {
            val newMonthlyPayment = calculateMonthlyPayment(
                it.calculator.priceInSelectedCurrency,
                it.calculator.prepaymentAmount,
                it.calculator.selectedCurrency?.rate ?: 0,
                term,
            )
            it.copy(calculator = it.calculator.copy(selectedTerm = term, monthlyPayment = newMonthlyPayment))
        }
    }

    private fun changePrepayment(text: String) {
        // Only digits are kept, so "1 500,75" becomes "150075"; separators and fractions cannot be
        // entered.
        val raw = text.filter { it.isDigit() }
        // Ввод длиннее 15 цифр игнорируется
        if (raw.length > 15) return
        val amount = raw.toDoubleOrNull()?.coerceAtLeast(0.0) ?: 0.0

        _state.update {
            val newMonthlyPayment = calculateMonthlyPayment(
                it.calculator.priceInSelectedCurrency,
                amount,
                it.calculator.selectedCurrency?.rate ?: 0,
                it.calculator.selectedTerm,
            )
            it.copy(
                calculator = it.calculator.copy(
                    prepaymentText = raw, // Сохраняем как ввел пользователь в raw формате
                    prepaymentAmount = amount,
                    prepaymentError = null,
                    monthlyPayment = newMonthlyPayment,
                ),
            )
        }
    }

    /**
     * This checks only the lower bound. The prepayment must be at least minPercent of the
     * converted price, with a minPercent of 20 when the config gives none.
     */
    private fun onContinue() {
        val current = _state.value
        val minPercent = current.formData?.config?.prepayment?.minPercent ?: 20
        // For example, a price of 250,000 with minPercent 20 needs 50,000, so an entry of 40,000
        // sets the error and the step does not change.
        val minPrepaymentAmount = current.calculator.priceInSelectedCurrency * minPercent / 100.0

        val errorMessage = if (current.calculator.prepaymentAmount < minPrepaymentAmount) {
            // The server message is preferred. Without it, the literal text reads, for example,
            // "Minimum 20%".
            current.formData?.validation?.prepayment?.errorMin
                ?: "Minimum $minPercent%"
        } else {
            null
        }

        if (errorMessage != null) {
            _state.update {
                it.copy(calculator = it.calculator.copy(prepaymentError = errorMessage))
            }
            return
        }

        // The step advances only when no error was found; any old prepaymentError stays until the
        // next edit.
        _state.update { it.copy(currentStep = Step.CONTACTS) }
    }

    // ── Step 2: Contacts ──────────────────────────────────────────────────────

    private fun changeClientType(clientType: ClientType) {
        // Selecting a client type clears no errors and triggers no validation.
        _state.update {
            it.copy(contacts = it.contacts.copy(selectedClientType = clientType))
        }
    }

    /**
     * Typing clears the name error at once; the name is validated again only on submit.
     */
    private fun changeName(name: String) {
        _state.update {
            it.copy(contacts = it.contacts.copy(clientName = name, clientNameError = null))
        }
    }

    private fun changePhone(phone: String) {
        // Only digits are stored, so a country prefix typed by the user is dropped and added back
        // from the mask by buildFullPhone.
        val normalized = phone.filter { it.isDigit() }
        _state.update {
            it.copy(contacts = it.contacts.copy(clientPhone = normalized, clientPhoneError = null))
        }
    }

    /**
     * submit validates locally with rules sent by the server and falls back to fixed lengths. It
     * sends the request only when both fields pass.
     */
    private fun submit() {
        val current = _state.value
        val validation = current.formData?.validation

        // Validation uses the trimmed name, and the request sends the trimmed name too.
        val nameError =
            current.contacts.clientName.trim().let { name ->
                val rules = validation?.clientName
                when {
                    // The cases are checked in order. A name that is empty but not required falls
                    // through to the minimum-length check.
                    rules?.required == true && name.isEmpty() -> rules.errorRequired
                    // Each message comes from the rules, so without rules, or without that
                    // message, a too-short name yields null and does not block the submit.
                    name.length < (rules?.minLength ?: 3) -> rules?.errorMin
                    name.length > (rules?.maxLength ?: 100) -> rules?.errorMax
                    else -> null
                }
            }

        val phoneError = current.contacts.clientPhone.trim().let { phone ->
            val rules = validation?.clientPhoneNumber
            // The pattern is matched against the prefixed number, the same string the request will
            // carry.
            val fullPhone = buildFullPhone(
                mask = current.formData?.uiTexts?.screenContacts?.phoneMask,
                digitsInput = phone,
            )
            val pattern = rules?.pattern
            when {
                rules?.required == true && phone.isEmpty() -> rules.errorRequired
                // Regex.matches needs the whole string to match, and a new Regex is compiled on
                // each submit.
                pattern != null && !fullPhone.matches(Regex(pattern)) -> rules?.errorFormat
                else -> null
            }
        }

        // Both errors are written together, so a null value clears the error that field had
        // before.
        if (nameError != null || phoneError != null) {
            _state.update {
                it.copy(
                    contacts = it.contacts.copy(
                        clientNameError = nameError,
                        clientPhoneError = phoneError,
                    ),
                )
            }
            return
        }

        // The flag is set before launching so the UI can block a second submit at once.
        _state.update { it.copy(loading = it.loading.copy(isSubmitting = true)) }

        // The request is built from the snapshot read at the top of submit, so edits made after
        // tapping submit are not sent.
        viewModelScope.launch(exceptionHandler) {
            val request = CreditApplicationRequest(
                advertId = current.formData?.advert?.id ?: 0,
                loanCurrency = current.calculator.selectedCurrency?.id ?: 0,
                loanTerm = current.calculator.selectedTerm,
                loanRate = current.calculator.selectedCurrency?.rate ?: 0,
                loanAmount = current.calculator.priceInSelectedCurrency - current.calculator.prepaymentAmount,
                prepayment = current.calculator.prepaymentAmount,
                clientType = current.contacts.selectedClientType?.id ?: "",
                clientName = current.contacts.clientName.trim(),
                clientPhoneNumber = buildFullPhone(
                    mask = current.formData?.uiTexts?.screenContacts?.phoneMask,
                    digitsInput = current.contacts.clientPhone.trim(),
                ),
            )

            repository.submitApplication(bankCode, request, lang).also { result ->
                result.onSuccess { mappedResult ->
                    val validationError = mappedResult as? CreditApplicationResult.ValidationError
                    // A server error keyed "prepayment" or "loan_amount" sends the user back to
                    // the calculator step.
                    val shouldMoveToCalculator =
                        validationError?.errors?.let { errors ->
                            errors.containsKey("prepayment") || errors.containsKey("loan_amount")
                        } == true
                    // The "prepayment" message takes precedence over the "loan_amount" one.
                    val calculatorError =
                        validationError?.errors?.get("prepayment")?.firstOrNull()
                            ?: validationError?.errors?.get("loan_amount")?.firstOrNull()

                    // CanNotApply is shown as a DUPLICATE result. ValidationError keeps the dialog
                    // hidden and stores the raw errors. BankError and ServerError show the message
                    // they carry. In every case isSubmitting is cleared.
                    _state.update { state ->
                        state.copy(
                            loading = state.loading.copy(isSubmitting = false),
                            currentStep = if (shouldMoveToCalculator) Step.CALCULATOR else state.currentStep,
                            calculator = if (calculatorError != null) {
                                state.calculator.copy(prepaymentError = calculatorError)
                            } else {
                                state.calculator
                            },
                            contacts = if (validationError != null) {
                                // The contact errors are overwritten from the server map; keys
                                // that are absent clear the matching field error.
                                state.contacts.copy(
                                    clientNameError = validationError.errors["client_name"]?.firstOrNull(),
                                    clientPhoneError = validationError.errors["client_phone_number"]?.firstOrNull(),
                                )
                            } else {
                                state.contacts
                            },
                            result = when (mappedResult) {
                                is CreditApplicationResult.Success -> ResultState(visible = true, type = ResultType.SUCCESS)
                                is CreditApplicationResult.Duplicate -> ResultState(visible = true, type = ResultType.DUPLICATE)
                                is CreditApplicationResult.CanNotApply -> ResultState(visible = true, type = ResultType.DUPLICATE)
                                is CreditApplicationResult.ValidationError -> ResultState(
                                    visible = false,
                                    type = ResultType.NONE,
                                    serverErrors = mappedResult.errors,
                                )
                                is CreditApplicationResult.BankError -> ResultState(
                                    visible = true,
                                    type = ResultType.ERROR,
                                    errorMessage = mappedResult.message,
                                )
                                is CreditApplicationResult.ServerError -> ResultState(
                                    visible = true,
                                    type = ResultType.ERROR,
                                    errorMessage = mappedResult.message,
                                )
                            },
                        )
                    }
                }
                // A failed call shows ERROR with the exception message, which may be null.
                result.onFailure { error ->
                    _state.update {
                        it.copy(
                            loading = it.loading.copy(isSubmitting = false),
                            result = ResultState(
                                visible = true,
                                type = ResultType.ERROR,
                                errorMessage = error.message,
                            ),
                        )
                    }
                }
            }
        }
    }

    // ── Result / Navigation ───────────────────────────────────────────────────

    private fun dismissResult() {
        // The type and the form are read before the reset below, which clears them from the
        // result.
        val currentType = _state.value.result.type
        val hasLoadedFormData = _state.value.formData != null
        _state.update { it.copy(result = ResultState()) }
        // Форму закрываем только при успехе, дубликате или ошибке после загрузки формы.
        // При ошибке загрузки формы — остаёмся на экране.
        val shouldClose =
            currentType == ResultType.SUCCESS ||
            currentType == ResultType.DUPLICATE ||
            (currentType == ResultType.ERROR && hasLoadedFormData)

        // Only SUCCESS, DUPLICATE and ERROR with loaded form data close the screen. For example,
        // ERROR with no form data keeps the user on the screen.
        if (shouldClose) {
            viewModelScope.launch(exceptionHandler) {
                _effect.emit(CreditApplicationEffect.NavigateBack)
            }
        }
    }

    /**
     * On the contacts step, back goes to the calculator. On the calculator step, it emits an
     * effect to leave the screen.
     */
    private fun onNavigateBack() {
        if (_state.value.currentStep == Step.CONTACTS) {
            _state.update { it.copy(currentStep = Step.CALCULATOR) }
        } else {
            viewModelScope.launch(exceptionHandler) {
                _effect.emit(CreditApplicationEffect.NavigateBack)
            }
        }
    }

    // ── UI Helper Methods ─────────────────────────────────────────────────────

    private fun convertPrice(price: Double, currency: Currency?): Double {
        // A missing or non-positive exchangeRate leaves the price unchanged, which also avoids
        // dividing by zero.
        val exchangeRate = currency?.exchangeRate?.takeIf { it > 0.0 } ?: return price
        return price / exchangeRate
    }

    private fun formatRawPrepaymentValue(value: Double): String {
        // toLong truncates toward zero, so 50,000.9 becomes "50000".
        return value.toLong().toString()
    }

    private fun buildFullPhone(
        mask: String?,
        digitsInput: String,
    ): String {
        // The prefix is the mask text before the first 'X', with spaces removed. For example, "+1
        // XXX XXX" with digits "5551234" gives "+15551234". A null mask, or one with no 'X',
        // returns the digits unchanged.
        val prefix = mask
            ?.takeIf { it.contains('X') }
            ?.substringBefore('X')
            ?.replace(" ", "")
            ?: return digitsInput
        return prefix + digitsInput
    }

    companion object
}
