/*
 * Maps status strings received as text to enum values.
 */
package tj.somon.somontj.model

enum class MyPackagesUsageStatus(val status: String) {
    ACTIVE("active"),
    FINISHED("finished"),
    INACTIVE("inactive"),
    EXPIRED("expired");

    companion object {
        fun findStatus(status: String): MyPackagesUsageStatus {
            // The match is exact and case-sensitive, so "ACTIVE" or "paused" both become INACTIVE.
            return entries.find { it.status == status } ?: INACTIVE
        }
    }
}
