/*
 * Lets Moxy fill AdSuggestFragment.presenter. getPresenterFields lists a single field. Its binder
 * casts the presenter Moxy holds into that field and gets new instances from the fragment's
 * providePresenter, so the Hilt-injected instance is the one Moxy keeps.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Generated code from Moxy. Do not modify!
class `AdSuggestFragment$$PresentersBinder` : PresenterBinder<AdSuggestFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in AdSuggestFragment>> {
    val presenters = ArrayList<PresenterField<in AdSuggestFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  /**
   * Bind presenter AdSuggestPresenter to field presenter of type AdSuggestPresenter
   */
  inner class PresenterBinder : PresenterField<AdSuggestFragment>("presenter", null, 
      AdSuggestPresenter::class.java) {
    public override fun bind(target: AdSuggestFragment, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter below only ever returns an AdSuggestPresenter.
      target.presenter = presenter as AdSuggestPresenter
    }

    public override fun providePresenter(delegated: AdSuggestFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
