/*
 * Sets the view-model factory on an AllCategoriesFragment by writing its factory field directly,
 * so that field cannot be private to the fragment.
 */
package tj.somon.somontj.newproject.presentation.allcategories;

public final class AllCategoriesFragment_MembersInjector {
  public static void injectFactory(AllCategoriesFragment instance,
      AllCategoriesViewModel.Factory factory) {
    instance.factory = factory;
  }
}
