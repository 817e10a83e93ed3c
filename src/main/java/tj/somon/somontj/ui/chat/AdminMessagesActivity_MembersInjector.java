/*
 * Static setters that store the ProfileInteractor, CommonRepository, PrefManager and EventTracker
 * into package-visible fields of AdminMessagesActivity. Each setter assigns the given value
 * directly, with no null check, and overwrites any earlier value. The setters do not depend on
 * each other, so they can be called in any order.
 */
package tj.somon.somontj.ui.chat;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class AdminMessagesActivity_MembersInjector {
    public static void injectProfileInteractor(AdminMessagesActivity instance, ProfileInteractor profileInteractor) {
        instance.profileInteractor = profileInteractor;
    }

    public static void injectCommonRepository(AdminMessagesActivity instance, CommonRepository commonRepository) {
        instance.commonRepository = commonRepository;
    }

    public static void injectPrefManager(AdminMessagesActivity instance, PrefManager prefManager) {
        instance.prefManager = prefManager;
    }

    public static void injectEventTracker(AdminMessagesActivity instance, EventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
