/*
 * Singleton zero-argument callback that does nothing when invoked.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
