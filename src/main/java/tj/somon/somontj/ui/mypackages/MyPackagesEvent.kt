/*
 * A closed event hierarchy whose only case is a retry click.
 */
package tj.somon.somontj.ui.mypackages

sealed class MyPackagesEvent {
    data object OnRetryClick : MyPackagesEvent()
}
