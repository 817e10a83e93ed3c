/*
 * Closed set of events, with ShowContent as its only, data-free case.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

sealed class DeactivateAdvertEvent {
    object ShowContent : DeactivateAdvertEvent()
}
