/*
 * No-argument function object that calls HomeScreenCallback.onRetry each time it is invoked.
 */
package tj.somon.somontj.ui.home.compose

private class RetryRef20(private val callback: HomeScreenCallback) :
    () -> Unit {
    override fun invoke() = callback.onRetry()
}
