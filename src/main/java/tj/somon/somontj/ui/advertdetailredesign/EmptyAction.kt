/*
 * A shared no-op click handler that does nothing when invoked.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
