/*
 * Lets Moxy fill AdPairStepFragment.presenter: its single field entry, named "presenter", gets its
 * instance from the fragment's providePresenter and assigns it with a cast.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdPairStepFragment$$PresentersBinder` : moxy.PresenterBinder<AdPairStepFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AdPairStepFragment>> {
        val presenterFields: MutableList<PresenterField<in AdPairStepFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<AdPairStepFragment>("presenter", null,
            AdPairStepPresenter::class.java) {
        override fun bind(target: AdPairStepFragment, presenter: MvpPresenter<*>) {
            // The cast throws if any other presenter type is passed in.
            target.presenter = presenter as AdPairStepPresenter
        }

        override fun providePresenter(delegated: AdPairStepFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
