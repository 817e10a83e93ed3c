/*
 * Closed set of error states: a singleton network error and a generic Error.
 */
package tj.somon.somontj.ui.settings.vw

sealed class ErrorViewState {
    object NetworkError : ErrorViewState()
    class Error protected constructor() : ErrorViewState()
}
