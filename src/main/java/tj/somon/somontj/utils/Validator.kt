package tj.somon.somontj.utils

import tj.somon.somontj.BuildConfig

/**
 * Checks user input before it is sent to the server.
 */
object Validator {

    /**
     * A name is valid when it is not blank and is none of the placeholder names
     * (BuildConfig.FORBIDDEN_NAMES, compared ignoring case).
     */
    @JvmStatic
    fun validateName(name: String?): Boolean {
        val trimmed = name?.trim().orEmpty()
        return trimmed.isNotEmpty() && BuildConfig.FORBIDDEN_NAMES.none { it.equals(trimmed, ignoreCase = true) }
    }
}
