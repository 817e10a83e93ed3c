package tj.somon.somontj.ui.base

/**
 * The base of the author screens; all of its behaviour is the app's common
 * [tj.somon.somontj.ui.global.BaseFragment].
 */
abstract class BaseFragment : tj.somon.somontj.ui.global.BaseFragment()
