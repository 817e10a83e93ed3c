/*
 * Binds the fragment's presenter field for Moxy. Its single PresenterField, named "presenter" with
 * a null tag, gets the instance from the fragment's providePresenter and assigns it back through a
 * cast.
 */
package tj.somon.somontj.presentation.createadvert.floorplan

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdFloorPlanFragment$$PresentersBinder` : moxy.PresenterBinder<AdFloorPlanFragment>() {
    inner class PresenterBinder : PresenterField<AdFloorPlanFragment>(
        "presenter",
        null,
        AdFloorPlanPresenter::class.java
    ) {
        override fun bind(target: AdFloorPlanFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the bound presenter is an AdFloorPlanPresenter.
            target.presenter = presenter as AdFloorPlanPresenter
        }

        override fun providePresenter(delegated: AdFloorPlanFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in AdFloorPlanFragment>>().apply {
        add(PresenterBinder())
    }
}
