/*
 * Defines the screen's event type, whose only case is a retry request.
 */
package tj.somon.somontj.newproject.presentation.allcategories

sealed class AllCategoriesEvent {
    data object Retry : AllCategoriesEvent()
}
