/*
 * Adapts PersonalAdCardViewModel_Factory to the PersonalAdCardViewModel.Factory interface held by
 * PersonalAdCardFragment. Code holding only the interface supplies the per-advert arguments, while
 * the delegate supplies the injected dependencies.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing;

import tj.somon.somontj.domain.entity.TariffEntity;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersonalAdCardViewModel_Factory_Impl implements PersonalAdCardViewModel.Factory {
  private final PersonalAdCardViewModel_Factory delegateFactory;

  PersonalAdCardViewModel_Factory_Impl(PersonalAdCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PersonalAdCardViewModel create(int advertId, boolean needShowHistory, TariffEntity tariff,
      String slug) {
    return delegateFactory.get(advertId, needShowHistory, tariff, slug);
  }
}
