package tj.somon.somontj.ui.login

/**
 * Told by ChangeNameDialogFragment whether the display name was saved.
 */
interface SaveNameDialogListener {
    fun onNameChangeSuccessful()
    fun onError()
}
