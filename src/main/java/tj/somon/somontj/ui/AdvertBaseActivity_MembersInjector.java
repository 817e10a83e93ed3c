/*
 * Writes the CommonRepository dependency straight into AdvertBaseActivity's package-visible field
 * during Hilt injection.
 */
package tj.somon.somontj.ui;

import tj.somon.somontj.model.repository.CommonRepository;

public final class AdvertBaseActivity_MembersInjector {
  public static void injectCommonRepository(AdvertBaseActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
