/*
 * Writes the post ad feature dependency directly into DesignSystemFragment's postAdFeature field,
 * which must therefore be visible from this package.
 */
package tj.somon.somontj.ui.ds;

import com.syverix.postad.contract.PostAdFeature;

public final class DesignSystemFragment_MembersInjector {
  public static void injectPostAdFeature(DesignSystemFragment instance,
      PostAdFeature postAdFeature) {
    instance.postAdFeature = postAdFeature;
  }
}
