/*
 * Keeps at most one CreateAdComponent, built by the first init after start or after reset;
 * getComponent and get throw NullPointerException while none is held.
 */
package tj.somon.somontj.presentation.createadvert.di

import tj.somon.somontj.di.ComponentHolder

object CreateAdComponentHolder : ComponentHolder<FeatureApiCreateAd, CreateAdDependencies> {
    private var component: CreateAdComponent? = null

    // Double-checked locking so the component is built only once
    override fun init(dependencies: CreateAdDependencies) {
        // Later init calls ignore their dependencies while a component is held.
        if (component == null) {
            synchronized(CreateAdComponentHolder::class.java) {
                if (component == null) {
                    component = CreateAdComponent.initAndGet(dependencies)
                }
            }
        }
    }

    internal fun getComponent(): CreateAdComponent =
        component ?: throw NullPointerException("CreateAdComponent was not initialized!")

    override fun get(): FeatureApiCreateAd = getComponent()

    override fun reset() {
        // The next init then builds a new component.
        component = null
    }
}
