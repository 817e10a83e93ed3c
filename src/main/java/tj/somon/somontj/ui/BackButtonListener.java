package tj.somon.somontj.ui;

/**
 * A screen that handles the back button first; true means it was handled. (Named apart from
 * OnBackPressedListener.onBackPressed, which the common BaseFragment already declares void.)
 */
public interface BackButtonListener {
    boolean onBackButtonPressed();
}
