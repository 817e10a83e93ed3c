/*
 * Declares one method that receives a PostAdActivity whose dependencies are to be injected.
 */
package com.syverix.postad.internal;

public interface PostAdActivity_GeneratedInjector {
  void injectPostAdActivity(PostAdActivity postAdActivity);
}
