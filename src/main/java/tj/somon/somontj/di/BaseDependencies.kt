package tj.somon.somontj.di

/**
 * Marker for what a feature component takes from the app graph; each feature extends it with the
 * objects it needs.
 */
interface BaseDependencies
