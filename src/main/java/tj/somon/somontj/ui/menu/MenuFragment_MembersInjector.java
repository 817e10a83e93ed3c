/*
 * Static setters that assign a MenuFragment's view-model factory and resources provider fields
 * directly, overwriting any earlier value without checks.
 */
package tj.somon.somontj.ui.menu;

import com.aldenex.ResourcesProvider;

public final class MenuFragment_MembersInjector {
  public static void injectFactory(MenuFragment instance, MenuViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectResources(MenuFragment instance, ResourcesProvider resources) {
    instance.resources = resources;
  }
}
