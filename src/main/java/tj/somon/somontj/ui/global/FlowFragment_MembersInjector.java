/*
 * Stores the given NavigatorHolder directly in the flow fragment's navigatorHolder field. It
 * replaces any earlier value and does no null check.
 */
package tj.somon.somontj.ui.global;

import com.github.terrakok.cicerone.NavigatorHolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlowFragment_MembersInjector {
  public static void injectNavigatorHolder(FlowFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
