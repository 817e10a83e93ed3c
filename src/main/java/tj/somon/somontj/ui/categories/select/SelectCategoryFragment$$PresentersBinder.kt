/*
 * Lets Moxy create and set the select-category fragment's presenter. Its single PresenterField
 * asks the fragment for the instance and writes it into the fragment's presenter field.
 */
package tj.somon.somontj.ui.categories.select

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter

class `SelectCategoryFragment$$PresentersBinder` : moxy.PresenterBinder<SelectCategoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectCategoryFragment>> =
        mutableListOf<PresenterField<in SelectCategoryFragment>>(PresenterBinder())

    /**
     * Field for [SelectCategoryFragment.presenter]; the instance comes from the fragment's @ProvidePresenter method.
     */
    inner class PresenterBinder : PresenterField<SelectCategoryFragment>("presenter", null, SelectCategoryPresenter::class.java) {

        override fun bind(target: SelectCategoryFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares SelectCategoryPresenter as its type.
            target.presenter = presenter as SelectCategoryPresenter
        }

        // Delegates to the fragment's own factory method, so the fragment decides how the
        // presenter is built.
        override fun providePresenter(delegated: SelectCategoryFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
