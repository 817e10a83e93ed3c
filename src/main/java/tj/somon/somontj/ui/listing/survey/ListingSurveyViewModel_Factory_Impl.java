/*
 * Implements ListingSurveyViewModel.Factory by passing create's path to
 * ListingSurveyViewModel_Factory.get, which does the construction.
 */
package tj.somon.somontj.ui.listing.survey;

public final class ListingSurveyViewModel_Factory_Impl implements ListingSurveyViewModel.Factory {
  private ListingSurveyViewModel_Factory delegateFactory;

  public ListingSurveyViewModel_Factory_Impl(ListingSurveyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListingSurveyViewModel create(String path) {
    return delegateFactory.get(path);
  }
}
