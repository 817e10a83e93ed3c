/*
 * Supplies LocalLiteCategoryRepository instances by resolving the LiteCategoryDao from its
 * provider each time get() runs. The DAO is passed to the static newInstance, which constructs a
 * new repository around it.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Provider;

public final class LocalLiteCategoryRepository_Factory implements Provider<LocalLiteCategoryRepository> {
  private final Provider<LiteCategoryDao> liteCategoryDaoProvider;

  public LocalLiteCategoryRepository_Factory(
      Provider<LiteCategoryDao> liteCategoryDaoProvider) {
    this.liteCategoryDaoProvider = liteCategoryDaoProvider;
  }

  @Override
  public LocalLiteCategoryRepository get() {
    return newInstance(liteCategoryDaoProvider.get());
  }

  public static LocalLiteCategoryRepository newInstance(LiteCategoryDao liteCategoryDao) {
    return new LocalLiteCategoryRepository(liteCategoryDao);
  }
}
