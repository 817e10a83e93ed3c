/*
 * Holds two nested module classes. Every constructor here is private, so none of these classes can
 * be instantiated.
 */
package tj.somon.somontj.ui.chat;

public final class AdminChatViewModel_HiltModules {
    private AdminChatViewModel_HiltModules() {}


    public abstract static class BindsModule {
        private BindsModule() {}
    }

    public static final class KeyModule {
        private KeyModule() {}

        /**
         * Always returns true.
         */
        public static boolean provide() {
            return true;
        }
    }
}
