/*
 * Declares one method that takes a WriteUsFragment and injects its dependencies into it.
 */
package com.syverix.presentation.newbuilding.writeus;

public interface WriteUsFragment_GeneratedInjector {
  void injectWriteUsFragment(WriteUsFragment writeUsFragment);
}
