/*
 * Immutable state of the author listing screen, which the view model replaces with copies as ads,
 * counts, category and load status change.
 */
package tj.somon.somontj.ui.listing.author.viewmodel

import javax.inject.Inject

import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.base.AdChanges

data class AuthorUiState @Inject constructor(
    val adChanges: AdChanges? = null,
    val adsCount: Int = 0,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val category: Category? = null,
    private val timeZone: String? = null,
)
