/*
 * Lets a holder expose its RouterViewModel, and through it the router.
 */
package tj.somon.somontj.ui.base

interface ViewModelContainer {
    val viewModel: RouterViewModel
}
