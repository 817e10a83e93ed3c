/*
 * Creates CategoryRepository instances from schedulers, a category DAO, a remote category
 * repository and a local lite-category repository. The constructor stores the providers in one
 * order, but get() resolves them in the newInstance order, which is the order the
 * CategoryRepository constructor expects.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;

public final class CategoryRepository_Factory implements Provider<CategoryRepository> {
  private final Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider;

  public CategoryRepository_Factory(
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider) {
    this.remoteCategoryRepositoryProvider = remoteCategoryRepositoryProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.schedulersProvider = schedulersProvider;
    this.localCategoryRepositoryProvider = localCategoryRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // Resolution follows the newInstance order, not the field order: schedulers, DAO, remote
    // repository, then local repository. Keep this matched to newInstance whenever either
    // signature changes.
    return newInstance(schedulersProvider.get(), categoryDaoProvider.get(), remoteCategoryRepositoryProvider.get(), localCategoryRepositoryProvider.get());
  }

  public static CategoryRepository newInstance(SchedulersProvider schedulers,
      CategoryDao categoryDao, RemoteCategoryRepository remoteCategoryRepository,
      LocalLiteCategoryRepository localCategoryRepository) {
    return new CategoryRepository(schedulers, categoryDao, remoteCategoryRepository, localCategoryRepository);
  }
}
