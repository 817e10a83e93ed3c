/*
 * Builds a PersonalListViewModel for one AdvertStatus tab. The tab, given at call time, is
 * combined with a PersonalRepository, a ResourcesProvider and an AdvertInteractor taken from
 * providers. The constructor only stores the providers, and each get call resolves all three again
 * before forwarding to the static newInstance.
 */
package tj.somon.somontj.ui.personal.list;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.ui.personal.list.util.AdvertStatus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersonalListViewModel_Factory {
  private final Provider<PersonalRepository> personalRepositoryProvider;

  private final Provider<ResourcesProvider> resourceManagerProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  public PersonalListViewModel_Factory(Provider<PersonalRepository> personalRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<AdvertInteractor> advertInteractorProvider) {
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.advertInteractorProvider = advertInteractorProvider;
  }

  // The tab is the only value the caller supplies. newInstance takes it last, after the three
  // dependencies, which is the reverse of its position in this signature.
  public PersonalListViewModel get(AdvertStatus tab) {
    return newInstance(personalRepositoryProvider.get(), resourceManagerProvider.get(), advertInteractorProvider.get(), tab);
  }

  public static PersonalListViewModel newInstance(PersonalRepository personalRepository,
      ResourcesProvider resourceManager, AdvertInteractor advertInteractor,
      AdvertStatus tab) {
    return new PersonalListViewModel(personalRepository, resourceManager, advertInteractor, tab);
  }
}
