/*
 * Builds FiltersViewModelV1 instances from a provided CategoryRepository and an AdFilter given on
 * each call. get resolves the repository provider at call time and hands both values to the static
 * newInstance, which calls the constructor. FiltersViewModelV1_Factory_Impl exposes this through
 * the FiltersViewModelV1.Factory interface.
 */
package tj.somon.somontj.ui.filter.viewmodel;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.ui.filter.AdFilter;

@SuppressWarnings("checkstyle:all")
public final class FiltersViewModelV1_Factory {

    private Provider<CategoryRepository> categoryRepositoryProvider;

    public FiltersViewModelV1_Factory(Provider<CategoryRepository> categoryRepositoryProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public FiltersViewModelV1 get(final AdFilter adFilter) {
        return newInstance(
                this.categoryRepositoryProvider.get(),
                adFilter
        );
    }

    public static FiltersViewModelV1 newInstance(
            CategoryRepository categoryRepository,
            AdFilter adFilter
    ) {
        return new FiltersViewModelV1(
                categoryRepository,
                adFilter
        );
    }
}
