/*
 * Parcelable title-and-description pair that carries advertising text into its bottom sheet's
 * arguments.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.aldenex.DomainModel

import kotlinx.parcelize.Parcelize

@Parcelize
internal class AdvertisingText(
    val title: String,
    val description: String,
) : DomainModel
