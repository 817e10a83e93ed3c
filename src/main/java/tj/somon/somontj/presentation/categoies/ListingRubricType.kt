/*
 * Maps a nullable rubric string to a rubric type, falling back to UNKNOWN.
 */
package tj.somon.somontj.presentation.categoies

enum class ListingRubricType(val value: String) {
    UNKNOWN(""),
    JOBS("job_rubric"),
    ;

    companion object {
        fun mapListingRubricType(input: String?): ListingRubricType {
            // Only an exact, case-sensitive "job_rubric" match yields JOBS.
            return if (input.isNullOrBlank() || input != JOBS.value) {
                UNKNOWN
            } else {
                JOBS
            }
        }
    }
}
