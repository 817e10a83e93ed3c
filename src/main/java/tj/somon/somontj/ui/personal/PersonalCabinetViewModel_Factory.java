/*
 * Builds PersonalCabinetViewModel objects from two providers, one for the personal repository and
 * one for the UI state manager of user stats state. get pulls a value from each provider when it
 * is called and passes both to newInstance, which calls the constructor in that order.
 */
package tj.somon.somontj.ui.personal;

import com.syverix.core.UIStateManager;

import dagger.internal.Provider;

import tj.somon.somontj.domain.personal.PersonalRepository;

public final class PersonalCabinetViewModel_Factory implements Provider<PersonalCabinetViewModel> {
  private Provider<PersonalRepository> personalRepositoryProvider;

  private Provider<UIStateManager<PersonalCabinetUserStatsState>> uiStateMProvider;

  public PersonalCabinetViewModel_Factory(
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<UIStateManager<PersonalCabinetUserStatsState>> uiStateMProvider) {
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.uiStateMProvider = uiStateMProvider;
  }

  @Override
  public PersonalCabinetViewModel get() {
    // Both providers are queried on every call, so the factory itself caches nothing between
    // calls.
    return newInstance(personalRepositoryProvider.get(), uiStateMProvider.get());
  }

  public static PersonalCabinetViewModel newInstance(
      PersonalRepository personalRepository,
      UIStateManager<PersonalCabinetUserStatsState> uiStateM) {
    return new PersonalCabinetViewModel(personalRepository, uiStateM);
  }
}
