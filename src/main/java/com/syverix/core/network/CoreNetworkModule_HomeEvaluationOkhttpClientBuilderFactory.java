/*
 * Builds an OkHttpClient.Builder by passing ten injected dependencies to
 * CoreNetworkModule.homeEvaluationOkhttpClientBuilder. create stores ten Provider handles without
 * resolving them. Each get call makes a new CoreNetworkModule, asks every provider for its current
 * value and hands the module and the values to the static homeEvaluationOkhttpClientBuilder, which
 * rejects a null result. No builder is cached, so every get returns whatever the module method
 * produces for that call.
 */
package com.syverix.core.network;

import android.content.Context;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.TimeoutProvider;
import com.syverix.core.network.providers.TokenProvider;
import com.syverix.core.network.providers.VigoSessionProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory implements Provider {
  // These provider handles are read only in get. Names do not always match types: chuckereProvider
  // supplies a ChuckerProvider and appProvider supplies a DebugModeProvider.
  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<VigoSessionProvider> sessionProvider;

  private final Provider<TimeoutProvider> timeoutProvider;

  private final Provider<ChuckerProvider> chuckereProvider;

  private final Provider<DebugModeProvider> appProvider;

  private final Provider<AppVersionProvider> versionProvider;

  private final Provider<LanguageProvider> languageProvider;

  // Only stores the handles; it neither checks them nor calls them.
  private CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory(
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VigoSessionProvider> sessionProvider, Provider<TimeoutProvider> timeoutProvider,
      Provider<ChuckerProvider> chuckereProvider, Provider<DebugModeProvider> appProvider,
      Provider<AppVersionProvider> versionProvider, Provider<LanguageProvider> languageProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.sessionProvider = sessionProvider;
    this.timeoutProvider = timeoutProvider;
    this.chuckereProvider = chuckereProvider;
    this.appProvider = appProvider;
    this.versionProvider = versionProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Arguments are evaluated left to right, so the new module is created first and then the ten
    // providers are resolved in parameter order. If any provider throws, the module method is
    // never called. The order must match homeEvaluationOkhttpClientBuilder's parameters, because
    // several of them could not be told apart by position alone if the types were changed.
    return homeEvaluationOkhttpClientBuilder(CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory.newInstance(), contextProvider.get(), cacheProvider.get(), tokenProvider.get(), deviceIdProvider.get(), sessionProvider.get(), timeoutProvider.get(), chuckereProvider.get(), appProvider.get(), versionProvider.get(), languageProvider.get());
  }

  // The constructor is private, so callers get instances only through this method. A null provider
  // passed here fails only later, when get calls it.
  public static CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory create(
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VigoSessionProvider> sessionProvider, Provider<TimeoutProvider> timeoutProvider,
      Provider<ChuckerProvider> chuckereProvider, Provider<DebugModeProvider> appProvider,
      Provider<AppVersionProvider> versionProvider, Provider<LanguageProvider> languageProvider) {
    return new CoreNetworkModule_HomeEvaluationOkhttpClientBuilderFactory(contextProvider, cacheProvider, tokenProvider, deviceIdProvider, sessionProvider, timeoutProvider, chuckereProvider, appProvider, versionProvider, languageProvider);
  }

  // Static form for callers that already hold resolved values. It takes the module explicitly, so
  // any CoreNetworkModule can be used.
  public static OkHttpClient.Builder homeEvaluationOkhttpClientBuilder(
      CoreNetworkModule instance, Context context, Cache cache, TokenProvider tokenProvider,
      DeviceIdProvider deviceIdProvider, VigoSessionProvider sessionProvider,
      TimeoutProvider timeoutProvider, ChuckerProvider chuckereProvider,
      DebugModeProvider appProvider, AppVersionProvider versionProvider,
      LanguageProvider languageProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null builder.
    return Preconditions.checkNotNullFromProvides(instance.homeEvaluationOkhttpClientBuilder(context, cache, tokenProvider, deviceIdProvider, sessionProvider, timeoutProvider, chuckereProvider, appProvider, versionProvider, languageProvider));
  }

  // Each call returns a new CoreNetworkModule, so no module instance is shared between get calls.
  public static CoreNetworkModule newInstance() {
    return new CoreNetworkModule();
  }
}
