/*
 * Tells Moxy which fragment field receives the presenter and how to create it: the single binder
 * gets the instance from providePresenter and assigns it to the presenter field.
 */
package tj.somon.somontj.presentation.createadvert.imei

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Fragment binder for [AdImeiFragment].
 */
@Suppress("UNCHECKED_CAST", "MISSING_DEPENDENCY_CLASS")
class `AdImeiFragment$$PresentersBinder` : moxy.PresenterBinder<AdImeiFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<in AdImeiFragment>> {
        val presenterFields = ArrayList<PresenterField<in AdImeiFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<AdImeiFragment>("presenter", null, AdImeiPresenter::class.java) {
        override fun bind(delegated: AdImeiFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type Moxy was given, since the instance comes from
            // providePresenter.
            delegated.presenter = presenter as AdImeiPresenter
        }

        override fun providePresenter(delegated: AdImeiFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
