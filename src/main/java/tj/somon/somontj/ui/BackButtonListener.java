package tj.somon.somontj.ui;

/**
 * Marker interface with no methods.
 */
public interface BackButtonListener {
}
