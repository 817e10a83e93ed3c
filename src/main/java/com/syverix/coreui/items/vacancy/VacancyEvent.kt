/*
 * Models the two actions a vacancy item can report: a plain click, or a favorite toggle carrying
 * isChecked.
 */
package com.syverix.coreui.items.vacancy

sealed interface VacancyEvent {
    data object VacancyClicked : VacancyEvent
    data class FavoriteClicked(val isChecked: Boolean) : VacancyEvent
}
