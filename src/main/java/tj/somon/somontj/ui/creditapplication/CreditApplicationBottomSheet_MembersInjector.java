/*
 * Supplies a CreditApplicationBottomSheet with an OkHttp client and with server-address, token and
 * language providers, one static method per field. Each method assigns a package-visible field
 * directly with no null check. The four methods are independent, so their order does not change
 * the outcome. The sheet only sees the fields that have been set before it reads them.
 */
package tj.somon.somontj.ui.creditapplication;

import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.core.network.providers.TokenProvider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreditApplicationBottomSheet_MembersInjector {
  public static void injectOkHttpClient(CreditApplicationBottomSheet instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectServerAddressProvider(CreditApplicationBottomSheet instance,
      ServerAddressProvider serverAddressProvider) {
    instance.serverAddressProvider = serverAddressProvider;
  }

  public static void injectTokenProvider(CreditApplicationBottomSheet instance,
      TokenProvider tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }

  public static void injectLanguageProvider(CreditApplicationBottomSheet instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }
}
