/*
 * Builds RoomItemFactory objects for Dagger from a Resources provider. get() reads the provider on
 * every call and hands the result to newInstance, which calls the constructor, so every call
 * returns a new factory.
 */
package tj.somon.somontj.ui.chat.common;

import android.content.res.Resources;

import dagger.internal.Provider;

public final class RoomItemFactory_Factory implements Provider<RoomItemFactory> {
  private Provider<Resources> resourcesProvider;

  public RoomItemFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RoomItemFactory get() {
    return newInstance(resourcesProvider.get());
  }

  public static RoomItemFactory newInstance(Resources resources) {
    return new RoomItemFactory(resources);
  }
}
