/*
 * Implements PersonalListViewModel.Factory by forwarding create to
 * PersonalListViewModel_Factory.get. The fragment asks only for a tab and never handles the
 * repository, resources or interactor providers.
 */
package tj.somon.somontj.ui.personal.list;

import tj.somon.somontj.ui.personal.list.util.AdvertStatus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersonalListViewModel_Factory_Impl implements PersonalListViewModel.Factory {
  private final PersonalListViewModel_Factory delegateFactory;

  PersonalListViewModel_Factory_Impl(PersonalListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PersonalListViewModel create(AdvertStatus tab) {
    return delegateFactory.get(tab);
  }
}
