/*
 * Parcelable title and file list that travel as the brochures sheet's arguments.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.SyverixFile
import com.aldenex.DomainModel

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BrochuresInfo(
    val title: String,
    val files: List<SyverixFile>
) : DomainModel
