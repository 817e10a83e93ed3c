/*
 * Builds AdminChatViewModel instances from four providers. create() makes a factory through the
 * implicit no-argument constructor and fills its provider fields. get() then pulls one value from
 * each provider and hands them to newInstance, which calls the view model constructor directly.
 */
package tj.somon.somontj.ui.chat;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;

public final class AdminChatViewModel_Factory implements Provider<AdminChatViewModel> {
    private Provider<PrefManager> preferencesProvider;

    private Provider<ChatMessageFactory> messageFactoryProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SchedulersProvider> schedulersProvider;

    /**
     * This is the only place the provider fields are set. A factory made with the bare constructor
     * keeps null providers, and its get() then throws NullPointerException.
     */
    public static AdminChatViewModel_Factory create(Provider<PrefManager> preferencesProvider,
                                                    Provider<ChatMessageFactory> messageFactoryProvider,
                                                    Provider<SettingsRepository> settingsRepositoryProvider,
                                                    Provider<SchedulersProvider> schedulersProvider) {
        AdminChatViewModel_Factory factory = new AdminChatViewModel_Factory();
        factory.preferencesProvider = preferencesProvider;
        factory.messageFactoryProvider = messageFactoryProvider;
        factory.settingsRepositoryProvider = settingsRepositoryProvider;
        factory.schedulersProvider = schedulersProvider;
        return factory;
    }

    @Override
    public AdminChatViewModel get() {
        // Each call yields a new view model. Values are taken in the order preferences, message
        // factory, settings repository, schedulers.
        return newInstance(preferencesProvider.get(), messageFactoryProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get());
    }

    public static AdminChatViewModel newInstance(PrefManager preferences,
                                                 ChatMessageFactory messageFactory,
                                                 SettingsRepository settingsRepository,
                                                 SchedulersProvider schedulers) {
        return new AdminChatViewModel(preferences, messageFactory, settingsRepository, schedulers);
    }
}
