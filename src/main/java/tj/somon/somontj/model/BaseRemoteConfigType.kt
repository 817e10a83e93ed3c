/*
 * Lists the two remote-config flow variants with their string values.
 */
package tj.somon.somontj.model

enum class BaseRemoteConfigType(
    private val type: String
) {
    NEW_DESIGN("new_design"),
    OLD_FLOW("old_flow");

    companion object
}
