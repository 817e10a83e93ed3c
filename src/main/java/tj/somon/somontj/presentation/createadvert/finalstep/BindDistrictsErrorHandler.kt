package tj.somon.somontj.presentation.createadvert.finalstep

/**
 * Every throwable is swallowed here, neither logged nor rethrown, so failures pass silently.
 */
private object BindDistrictsErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors while binding districts are ignored
    }
}
