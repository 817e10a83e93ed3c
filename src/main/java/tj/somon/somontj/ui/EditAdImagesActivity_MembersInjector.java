/*
 * Static setters used during Hilt injection of EditAdImagesActivity. They write the advert
 * interactor, the settings interactor and the schedulers provider straight into the activity's
 * fields. Each setter assigns exactly one field, so those fields must be visible inside this
 * package.
 */
package tj.somon.somontj.ui;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class EditAdImagesActivity_MembersInjector {
  public static void injectAdvertInteractor(EditAdImagesActivity instance,
      AdvertInteractor advertInteractor) {
    instance.advertInteractor = advertInteractor;
  }

  public static void injectSettingsInteractor(EditAdImagesActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSchedulers(EditAdImagesActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
