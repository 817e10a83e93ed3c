package tj.somon.somontj.model

/**
 * An app version as major.minor.patch, for example 26.4.0.
 */
data class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
)
