/*
 * Unchecked error whose text sits in validationMessage; the inherited RuntimeException message
 * stays null.
 */
package com.syverix.home_evaluation.data.exceptions

internal class EmailValidationException(val validationMessage: String) : RuntimeException()
