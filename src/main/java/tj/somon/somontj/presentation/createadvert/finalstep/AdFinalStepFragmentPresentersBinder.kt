/*
 * Gives moxy the one presenter field of AdFinalStepFragment. The only PresenterField, named
 * "presenter", gets its instance from the fragment's providePresenter, which returns the
 * Hilt-injected object. bind casts that instance and stores it in the fragment's presenter field,
 * so the fragment and moxy share the same presenter.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdFinalStepFragment$$PresentersBinder`: moxy.PresenterBinder<AdFinalStepFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdFinalStepFragment>> {
        val presenterBinder = object : PresenterField<AdFinalStepFragment>(
            "presenter", null, AdFinalStepPresenter::class.java) {
            
            override fun bind(target: AdFinalStepFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as AdFinalStepPresenter
            }

            override fun providePresenter(delegated: AdFinalStepFragment): MvpPresenter<*> {
                    return delegated.providePresenter()
            }
        }

        val list = ArrayList<PresenterField<in AdFinalStepFragment>>(1)
        list.add(presenterBinder)
        return list
    }
}
