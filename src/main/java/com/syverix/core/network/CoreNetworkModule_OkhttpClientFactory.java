/*
 * Builds a finished OkHttpClient by passing thirteen injected dependencies to
 * CoreNetworkModule.okhttpClient. These are the builder factory's twelve plus a
 * DeviceInfoLoaderProvider. create stores the handles. Each get call makes a new module, resolves
 * all thirteen providers in parameter order and hands them to the static okhttpClient, which
 * rejects a null result. No client is cached here, so two get calls invoke the module method
 * twice.
 */
package com.syverix.core.network;

import android.content.Context;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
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
public final class CoreNetworkModule_OkhttpClientFactory implements Provider {
  // Handles resolved only in get. appProvider supplies a DebugModeProvider, not something its name
  // suggests.
  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  // Here the ChuckerProvider comes right after deviceIdProvider, unlike the builder factory, where
  // it follows the time provider. Copying an argument list between the two would misplace it.
  private final Provider<ChuckerProvider> chuckerProvider;

  private final Provider<VigoSessionProvider> sessionProvider;

  // Supplies the DeviceInfoLoaderProvider, the one dependency this factory takes beyond the
  // builder factory's set.
  private final Provider<DeviceInfoLoaderProvider> infoLoaderProvider;

  private final Provider<TimeoutProvider> timeoutProvider;

  private final Provider<ServerTimeProvider> timeProvider;

  private final Provider<DebugModeProvider> appProvider;

  private final Provider<AppVersionProvider> versionProvider;

  private final Provider<ServerUpdateActionsProvider> actionsProvider;

  private final Provider<LanguageProvider> languageProvider;

  // Stores all thirteen handles as given, with no null checks.
  private CoreNetworkModule_OkhttpClientFactory(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider, Provider<TokenProvider> tokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<ChuckerProvider> chuckerProvider,
      Provider<VigoSessionProvider> sessionProvider,
      Provider<DeviceInfoLoaderProvider> infoLoaderProvider,
      Provider<TimeoutProvider> timeoutProvider, Provider<ServerTimeProvider> timeProvider,
      Provider<DebugModeProvider> appProvider, Provider<AppVersionProvider> versionProvider,
      Provider<ServerUpdateActionsProvider> actionsProvider,
      Provider<LanguageProvider> languageProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.chuckerProvider = chuckerProvider;
    this.sessionProvider = sessionProvider;
    this.infoLoaderProvider = infoLoaderProvider;
    this.timeoutProvider = timeoutProvider;
    this.timeProvider = timeProvider;
    this.appProvider = appProvider;
    this.versionProvider = versionProvider;
    this.actionsProvider = actionsProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments evaluate left to right: the new module first, then each provider in the order
    // okhttpClient declares. A throwing provider aborts the call before the module method runs.
    return okhttpClient(CoreNetworkModule_OkhttpClientFactory.newInstance(), contextProvider.get(), cacheProvider.get(), tokenProvider.get(), deviceIdProvider.get(), chuckerProvider.get(), sessionProvider.get(), infoLoaderProvider.get(), timeoutProvider.get(), timeProvider.get(), appProvider.get(), versionProvider.get(), actionsProvider.get(), languageProvider.get());
  }

  // The constructor is private, so instances come only from here. The parameter order matches the
  // constructor and okhttpClient, with chuckerProvider fifth.
  public static CoreNetworkModule_OkhttpClientFactory create(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider, Provider<TokenProvider> tokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<ChuckerProvider> chuckerProvider,
      Provider<VigoSessionProvider> sessionProvider,
      Provider<DeviceInfoLoaderProvider> infoLoaderProvider,
      Provider<TimeoutProvider> timeoutProvider, Provider<ServerTimeProvider> timeProvider,
      Provider<DebugModeProvider> appProvider, Provider<AppVersionProvider> versionProvider,
      Provider<ServerUpdateActionsProvider> actionsProvider,
      Provider<LanguageProvider> languageProvider) {
    return new CoreNetworkModule_OkhttpClientFactory(contextProvider, cacheProvider, tokenProvider, deviceIdProvider, chuckerProvider, sessionProvider, infoLoaderProvider, timeoutProvider, timeProvider, appProvider, versionProvider, actionsProvider, languageProvider);
  }

  // Static variant for callers holding resolved values. It accepts any CoreNetworkModule instance
  // rather than always making one.
  public static OkHttpClient okhttpClient(CoreNetworkModule instance, Context context, Cache cache,
      TokenProvider tokenProvider, DeviceIdProvider deviceIdProvider,
      ChuckerProvider chuckerProvider, VigoSessionProvider sessionProvider,
      DeviceInfoLoaderProvider infoLoaderProvider, TimeoutProvider timeoutProvider,
      ServerTimeProvider timeProvider, DebugModeProvider appProvider,
      AppVersionProvider versionProvider, ServerUpdateActionsProvider actionsProvider,
      LanguageProvider languageProvider) {
    // checkNotNullFromProvides throws a NullPointerException if okhttpClient returns null, so
    // callers never see a null client.
    return Preconditions.checkNotNullFromProvides(instance.okhttpClient(context, cache, tokenProvider, deviceIdProvider, chuckerProvider, sessionProvider, infoLoaderProvider, timeoutProvider, timeProvider, appProvider, versionProvider, actionsProvider, languageProvider));
  }

  // Creates a new CoreNetworkModule per call, so every get works on its own module instance.
  public static CoreNetworkModule newInstance() {
    return new CoreNetworkModule();
  }
}
