package tj.somon.somontj.ui.common;

import tj.somon.somontj.di.LocalCiceroneHolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlowFragment_MembersInjector {
  // Writes the field directly; the flow finds its Cicerone only after this runs.
  public static void injectMNavigatorHolder(FlowFragment instance,
      LocalCiceroneHolder mNavigatorHolder) {
    instance.mNavigatorHolder = mNavigatorHolder;
  }
}
