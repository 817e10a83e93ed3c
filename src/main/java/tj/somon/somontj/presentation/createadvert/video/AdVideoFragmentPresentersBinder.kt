/*
 * Connects Moxy to AdVideoFragment's single presenter field named "presenter", with no tag. Moxy
 * gets the instance from the fragment's providePresenter, and bind stores it back into the
 * fragment by cast.
 */
package tj.somon.somontj.presentation.createadvert.video

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `AdVideoFragment$$PresentersBinder` :
    moxy.PresenterBinder<AdVideoFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AdVideoFragment>> {
        return mutableListOf(PresenterBinder())
    }

    public inner class PresenterBinder :
        PresenterField<AdVideoFragment>("presenter", null, AdVideoPresenter::class.java) {
        override fun bind(target: AdVideoFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies a presenter of another type.
            target.presenter = presenter as AdVideoPresenter
        }

        override fun providePresenter(delegated: AdVideoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
