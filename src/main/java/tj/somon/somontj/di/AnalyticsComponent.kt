package tj.somon.somontj.di

/**
 * The analytics graph the legacy AppComponent depends on. The trackers are bound in the
 * component itself, so nothing is taken from it.
 */
interface AnalyticsComponent
