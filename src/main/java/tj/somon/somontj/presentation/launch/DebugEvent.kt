/*
 * Closed set of launch outcomes: start, or an error carrying its text.
 */
package tj.somon.somontj.presentation.launch

sealed class DebugEvent {
    object Start : DebugEvent()
    data class Error(val msg: String) : DebugEvent()
}
