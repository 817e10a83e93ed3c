/*
 * Names the load stages a model reports: start, network loading, network error, and main or
 * additional data loaded.
 */
package tj.somon.somontj.ui.base;

public enum ModelState {
    STARTED, NETWORK_LOADING_STARTED,
    NETWORK_LOADING_ENDED, NETWORK_ERROR,
    ALL_LOADED_MAIN, ALL_LOADED_ADDITIONAL
}
