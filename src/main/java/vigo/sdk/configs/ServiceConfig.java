/*
 * Holds process-wide SDK settings as static fields read through static getters, so no instance is
 * needed, and each getter returns its field unchanged.
 */
package vigo.sdk.configs;

public class ServiceConfig {
        /**
         * Public and not final, so any code can reassign it, and getExitNode returns whatever
         * value it holds at that moment.
         */
        public static String url = "https://exit-node.example";
        private static boolean customFont;
        private static boolean customButtonFont;
        private static short sdkVariant = 0x0025;
        private static short sdkBuildSeconds = 2225;
        private static String sdkBuild = "";

        public static String getExitNode() {
                return url;
        }

        public static boolean hasCustomFont() {
                return customFont;
        }

        public static boolean hasCustomButtonFont() {
                return customButtonFont;
        }

        public static short getSdkVariant() {
                return sdkVariant;
        }

        public static short getDaysSince2020() {
                return sdkBuildSeconds;
        }

        public static String getSdkBuild() {
                return sdkBuild;
        }
}
