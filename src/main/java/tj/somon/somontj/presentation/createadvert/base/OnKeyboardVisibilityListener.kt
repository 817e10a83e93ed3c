/*
 * Declares one callback that reports whether the on-screen keyboard is visible.
 */
package tj.somon.somontj.presentation.createadvert.base

interface OnKeyboardVisibilityListener {
    fun keyboardVisible(visible: Boolean)
}
