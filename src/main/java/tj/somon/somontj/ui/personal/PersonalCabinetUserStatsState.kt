/*
 * Holds the user-stats screen state. The injectable no-argument constructor gives the starting
 * state: no income yet, loading, and no error.
 */
package tj.somon.somontj.ui.personal

import javax.inject.Inject
import tj.somon.somontj.model.personal.Income

data class PersonalCabinetUserStatsState(
    val income: Income?,
    val isLoading: Boolean,
    val hasError: Boolean,
) {
    @Inject
    constructor(): this(
        income = null,
        isLoading = true,
        hasError = false,
    )
}
