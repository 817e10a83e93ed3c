/*
 * Static setter that assigns a MyPackagesFragment's view-model factory field, replacing any
 * earlier value without checks.
 */
package tj.somon.somontj.ui.mypackages;

public final class MyPackagesFragment_MembersInjector {
  public static void injectFactory(MyPackagesFragment instance,
      MyPackagesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
