/*
 * Tells Moxy about the fragment's single presenter field, named "presenter" and with a null tag.
 * Moxy gets its instance from the fragment's providePresenter and writes it back into that field
 * through bind, after a cast to AdVinPresenter.
 */
package tj.somon.somontj.presentation.createadvert.vin

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdVinFragment$$PresentersBinder` : moxy.PresenterBinder<AdVinFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdVinFragment>> {
        return mutableListOf<PresenterField<in AdVinFragment>>(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<AdVinFragment>("presenter", null, AdVinPresenter::class.java) {
        override fun bind(target: AdVinFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdVinPresenter
        }

        override fun providePresenter(delegated: AdVinFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
