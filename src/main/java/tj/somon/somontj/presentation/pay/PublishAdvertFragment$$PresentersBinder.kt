/*
 * Moxy binder for PublishAdvertFragment. It lists the fragment's single presenter field, obtains
 * the presenter from the fragment, and writes the presenter back into that field.
 */
package tj.somon.somontj.presentation.pay

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PublishAdvertFragment$$PresentersBinder` : moxy.PresenterBinder<PublishAdvertFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PublishAdvertFragment>> =
        mutableListOf<PresenterField<in PublishAdvertFragment>>(PresenterBinder())

    /**
     * Field for [PublishAdvertFragment.presenter]; the instance comes from the fragment's @ProvidePresenter method.
     */
    inner class PresenterBinder : PresenterField<PublishAdvertFragment>("presenter", null, PublishAdvertPresenter::class.java) {

        override fun bind(target: PublishAdvertFragment, presenter: MvpPresenter<*>) {
            // The fragment's presenter property must stay writable from this class, because it is
            // assigned directly here.
            target.presenter = presenter as PublishAdvertPresenter
        }

        override fun providePresenter(delegated: PublishAdvertFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
