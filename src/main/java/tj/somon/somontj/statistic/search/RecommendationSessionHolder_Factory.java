/*
 * Supplies RecommendationSessionHolder objects to Dagger. There are no dependencies, so get just
 * calls newInstance, which runs the no-argument constructor and returns a new holder every time.
 */
package tj.somon.somontj.statistic.search;

import dagger.internal.Provider;

public final class RecommendationSessionHolder_Factory implements Provider<RecommendationSessionHolder> {
  @Override
  public RecommendationSessionHolder get() {
    return newInstance();
  }

  public static RecommendationSessionHolder newInstance() {
    return new RecommendationSessionHolder();
  }

  /**
   * The JVM runs this nested class's initializer only when INSTANCE is first read, which creates
   * the stateless shared factory lazily.
   */
  private static final class InstanceHolder {
    static final RecommendationSessionHolder_Factory INSTANCE = new RecommendationSessionHolder_Factory();
  }
}
