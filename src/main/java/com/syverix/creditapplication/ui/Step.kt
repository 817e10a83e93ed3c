package com.syverix.creditapplication.ui

/**
 * Текущий шаг в wizard-процессе.
 */
enum class Step { CALCULATOR, CONTACTS }
