/*
 * Assembles the SellerCabinetUiComponent from the seller-cabinet repository and strings. get()
 * resolves the repository first and the strings second, then passes both to
 * KmpSellerCabinetModule.INSTANCE, whose result must be non-null.
 */
package tj.somon.somontj.di.module;

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository;
import com.syverix.sellercabinet.ui.SellerCabinetStrings;
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory implements Provider<SellerCabinetUiComponent> {
  /**
   * Both providers are stored unresolved, so constructing this factory fetches neither the
   * repository nor the strings.
   */
  private final Provider<SellerCabinetRepository> repositoryProvider;

  private final Provider<SellerCabinetStrings> stringsProvider;

  public KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory(
      Provider<SellerCabinetRepository> repositoryProvider,
      Provider<SellerCabinetStrings> stringsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public SellerCabinetUiComponent get() {
    // Argument order follows Java's left-to-right evaluation, so the repository provider runs
    // before the strings provider.
    return provideSellerCabinetUiComponent(repositoryProvider.get(), stringsProvider.get());
  }

  public static SellerCabinetUiComponent provideSellerCabinetUiComponent(
      SellerCabinetRepository repository, SellerCabinetStrings strings) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideSellerCabinetUiComponent(repository, strings));
  }
}
