/*
 * Tells Moxy how to create and attach the fragment's single presenter. The field list holds one
 * PresenterField for the "presenter" property with a null tag. Its providePresenter asks the
 * fragment for the instance, and its bind casts the stored presenter back to AdAddPhotoPresenter
 * and writes it into the fragment.
 */
package tj.somon.somontj.presentation.createadvert.photo

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdAddPhotoFragment$$PresentersBinder` : moxy.PresenterBinder<AdAddPhotoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AdAddPhotoFragment>> {
        return ArrayList<PresenterField<in AdAddPhotoFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder :
        PresenterField<AdAddPhotoFragment>("presenter", null, AdAddPhotoPresenter::class.java) {

        override fun bind(target: AdAddPhotoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdAddPhotoPresenter
        }

        override fun providePresenter(delegated: AdAddPhotoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
