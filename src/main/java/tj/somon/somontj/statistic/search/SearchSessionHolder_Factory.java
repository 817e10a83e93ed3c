/*
 * Supplies SearchSessionHolder objects to Dagger. With no dependencies, get only delegates to
 * newInstance, so each call returns a separate new holder.
 */
package tj.somon.somontj.statistic.search;

import dagger.internal.Provider;

public final class SearchSessionHolder_Factory implements Provider<SearchSessionHolder> {
  @Override
  public SearchSessionHolder get() {
    return newInstance();
  }

  public static SearchSessionHolder newInstance() {
    return new SearchSessionHolder();
  }

  /**
   * The shared factory is built lazily, the first time the JVM initializes this nested class.
   */
  private static final class InstanceHolder {
    static final SearchSessionHolder_Factory INSTANCE = new SearchSessionHolder_Factory();
  }
}
