package tj.somon.somontj.ui.personal.deactivateadvert.view

/**
 * A sealed root type for deactivation step events, with no subtypes declared.
 */
sealed class DeactivateStepAdvertEvent
