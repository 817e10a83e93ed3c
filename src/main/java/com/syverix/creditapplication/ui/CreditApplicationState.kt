package com.syverix.creditapplication.ui

import com.syverix.creditapplication.domain.model.CreditFormData

/**
 * Композит-состояние всей шторки.
 */
data class CreditApplicationState(
    val strings: CreditApplicationStrings,

    // Загрузка и начальные данные
    val loading: LoadingState = LoadingState(),

    // Данные калькулятора
    val calculator: CalculatorState = CalculatorState(),

    // Контактные данные
    val contacts: ContactsState = ContactsState(),

    // Результат отправки
    val result: ResultState = ResultState(),

    // Сырые данные формы
    val formData: CreditFormData? = null,

    // Текущий шаг
    val currentStep: Step = Step.CALCULATOR,
)
