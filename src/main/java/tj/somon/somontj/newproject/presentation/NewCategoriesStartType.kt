/*
 * Chooses which screen the new-categories flow opens on, and travels inside ScreenInfo as a
 * Parcelable.
 */
package tj.somon.somontj.newproject.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface NewCategoriesStartType: Parcelable {

    @Parcelize
    data object AllCategories: NewCategoriesStartType
    @Parcelize
    data object NewBuilding: NewCategoriesStartType
    @Parcelize
    data class NewBuildingCard(val slug: String): NewCategoriesStartType
}
