/*
 * Lets Moxy manage the fragment's single presenter field: getPresenterFields reports it under the
 * tag presenter, providePresenter supplies a new instance through the fragment, and bind stores
 * the instance in the fragment's field.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

open class `AdRubricFragment$$PresentersBinder` : moxy.PresenterBinder<AdRubricFragment>() {

    override fun getPresenterFields() : MutableList<PresenterField<in AdRubricFragment>> {
        val result = ArrayList<PresenterField<in AdRubricFragment>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<AdRubricFragment>("presenter", null, AdRubricPresenter::class.java) {

        override fun bind(target: AdRubricFragment, presenter: MvpPresenter<*>?) {
            // The cast matches the presenter class given to the field constructor.
            target.presenter = presenter as AdRubricPresenter
        }

        override fun providePresenter(delegated: AdRubricFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
