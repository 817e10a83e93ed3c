/*
 * Dagger provider for the review Gson: get reads a GsonBuilder from the stored provider and passes
 * it to NetworkModule.provideReviewGson, building a new result on every call.
 */
package com.syverix.advert.review.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideReviewGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return provideReviewGson(baseGsonProvider.get());
  }

  public static NetworkModule_ProvideReviewGsonFactory create(
      Provider<GsonBuilder> baseGsonProvider) {
    return new NetworkModule_ProvideReviewGsonFactory(baseGsonProvider);
  }

  // Lets code build the Gson from a ready builder; a null result from the module is rejected with
  // an exception.
  public static Gson provideReviewGson(GsonBuilder baseGson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReviewGson(baseGson));
  }

  private final Provider<GsonBuilder> baseGsonProvider;

  private NetworkModule_ProvideReviewGsonFactory(Provider<GsonBuilder> baseGsonProvider) {
    this.baseGsonProvider = baseGsonProvider;
  }
}
