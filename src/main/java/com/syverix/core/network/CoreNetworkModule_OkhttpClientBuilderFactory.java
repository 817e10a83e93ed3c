/*
 * Builds an OkHttpClient.Builder by passing twelve injected dependencies to
 * CoreNetworkModule.okhttpClientBuilder. The set matches the home-evaluation builder factory, plus
 * a ServerTimeProvider and a ServerUpdateActionsProvider. create stores the twelve Provider
 * handles. Each get call makes a new module, resolves every handle in parameter order and
 * delegates to the static okhttpClientBuilder, which throws if the module returns null. Nothing is
 * cached between calls.
 */
package com.syverix.core.network;

import android.content.Context;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.ChuckerProvider;
import com.syverix.core.network.providers.DebugModeProvider;
import com.syverix.core.network.providers.DeviceIdProvider;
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
public final class CoreNetworkModule_OkhttpClientBuilderFactory implements Provider {
  // These handles are resolved only inside get. Field names do not always match types: appProvider
  // holds a DebugModeProvider.
  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<VigoSessionProvider> sessionProvider;

  private final Provider<TimeoutProvider> timeoutProvider;

  // Supplies the ServerTimeProvider. This dependency and actionsProvider are the ones the
  // home-evaluation builder factory does not take.
  private final Provider<ServerTimeProvider> timeProvider;

  private final Provider<ChuckerProvider> chuckereProvider;

  private final Provider<DebugModeProvider> appProvider;

  private final Provider<AppVersionProvider> versionProvider;

  // Supplies the ServerUpdateActionsProvider, passed to the module just before the language
  // provider.
  private final Provider<ServerUpdateActionsProvider> actionsProvider;

  private final Provider<LanguageProvider> languageProvider;

  // Stores the twelve handles unchanged; a null handle fails only when get calls it.
  private CoreNetworkModule_OkhttpClientBuilderFactory(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider, Provider<TokenProvider> tokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<VigoSessionProvider> sessionProvider,
      Provider<TimeoutProvider> timeoutProvider, Provider<ServerTimeProvider> timeProvider,
      Provider<ChuckerProvider> chuckereProvider, Provider<DebugModeProvider> appProvider,
      Provider<AppVersionProvider> versionProvider, Provider<ServerUpdateActionsProvider> actionsProvider,
      Provider<LanguageProvider> languageProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.sessionProvider = sessionProvider;
    this.timeoutProvider = timeoutProvider;
    this.timeProvider = timeProvider;
    this.chuckereProvider = chuckereProvider;
    this.appProvider = appProvider;
    this.versionProvider = versionProvider;
    this.actionsProvider = actionsProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // A fresh module is built first, then the twelve providers are resolved left to right. The
    // order must match okhttpClientBuilder's parameters exactly; a provider that throws stops the
    // call before the module method runs.
    return okhttpClientBuilder(CoreNetworkModule_OkhttpClientBuilderFactory.newInstance(), contextProvider.get(), cacheProvider.get(), tokenProvider.get(), deviceIdProvider.get(), sessionProvider.get(), timeoutProvider.get(), timeProvider.get(), chuckereProvider.get(), appProvider.get(), versionProvider.get(), actionsProvider.get(), languageProvider.get());
  }

  // Sole public way to get an instance, since the constructor is private. Each call returns a new
  // factory over the given handles.
  public static CoreNetworkModule_OkhttpClientBuilderFactory create(
      Provider<Context> contextProvider, Provider<Cache> cacheProvider,
      Provider<TokenProvider> tokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VigoSessionProvider> sessionProvider, Provider<TimeoutProvider> timeoutProvider,
      Provider<ServerTimeProvider> timeProvider, Provider<ChuckerProvider> chuckereProvider,
      Provider<DebugModeProvider> appProvider, Provider<AppVersionProvider> versionProvider,
      Provider<ServerUpdateActionsProvider> actionsProvider,
      Provider<LanguageProvider> languageProvider) {
    return new CoreNetworkModule_OkhttpClientBuilderFactory(contextProvider, cacheProvider, tokenProvider, deviceIdProvider, sessionProvider, timeoutProvider, timeProvider, chuckereProvider, appProvider, versionProvider, actionsProvider, languageProvider);
  }

  // Static form taking resolved values and an explicit module. It lets callers build the builder
  // without a factory or Provider handles.
  public static OkHttpClient.Builder okhttpClientBuilder(CoreNetworkModule instance, Context context,
      Cache cache, TokenProvider tokenProvider, DeviceIdProvider deviceIdProvider,
      VigoSessionProvider sessionProvider, TimeoutProvider timeoutProvider,
      ServerTimeProvider timeProvider, ChuckerProvider chuckereProvider,
      DebugModeProvider appProvider, AppVersionProvider versionProvider,
      ServerUpdateActionsProvider actionsProvider, LanguageProvider languageProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.okhttpClientBuilder(context, cache, tokenProvider, deviceIdProvider, sessionProvider, timeoutProvider, timeProvider, chuckereProvider, appProvider, versionProvider, actionsProvider, languageProvider));
  }

  // Returns a new CoreNetworkModule on every call, so get never reuses a module instance.
  public static CoreNetworkModule newInstance() {
    return new CoreNetworkModule();
  }
}
