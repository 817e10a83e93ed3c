/*
 * Holds a result screen's title, subtitle and button text, plus a private icon.
 */
package com.syverix.creditapplication.domain.model

data class ResultScreenTexts(private val icon: String, val title: String, val subtitle: String, val button: String)
