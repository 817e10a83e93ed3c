package tj.somon.somontj.ui.common

/**
 * The base of the older screens; all of its behaviour is the app's common
 * [tj.somon.somontj.ui.global.BaseFragment].
 */
abstract class BaseFragment : tj.somon.somontj.ui.global.BaseFragment()
