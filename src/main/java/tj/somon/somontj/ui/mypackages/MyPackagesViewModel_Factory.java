/*
 * Builds a MyPackagesViewModel from a MyPackagesRepository provider. get() resolves the repository
 * again on each call and returns a new view model, while newInstance accepts a repository already
 * in hand.
 */
package tj.somon.somontj.ui.mypackages;

import com.syverix.repository.mypackeges.MyPackagesRepository;

import dagger.internal.Provider;

public final class MyPackagesViewModel_Factory {
  private Provider<MyPackagesRepository> repositoryProvider;

  public MyPackagesViewModel_Factory(Provider<MyPackagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public MyPackagesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MyPackagesViewModel newInstance(MyPackagesRepository repository) {
    return new MyPackagesViewModel(repository);
  }
}
