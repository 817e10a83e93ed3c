package tj.somon.somontj.di

/**
 * Holds a feature's component. init builds it from the app's dependencies, get hands out the
 * feature's API and reset drops it, so the next init builds a fresh one.
 */
interface ComponentHolder<C, D : BaseDependencies> {
    fun init(dependencies: D)
    fun get(): C
    fun reset()
}
