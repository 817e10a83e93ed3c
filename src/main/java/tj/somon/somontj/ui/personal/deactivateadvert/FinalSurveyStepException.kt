/*
 * Exception with a fixed message, meaning the survey has no next step.
 */
package tj.somon.somontj.ui.personal.deactivateadvert

class FinalSurveyStepException : Exception("survey next step is absent")
