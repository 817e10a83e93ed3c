/*
 * Shows and hides the soft keyboard through InputMethodManager, doing nothing when that service is
 * unavailable.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

public final class DeviceUtil {

    public static void hideKeyboard(@NonNull Context aContext, @NonNull View aView) {
        InputMethodManager imm = (InputMethodManager) aContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the view's window token is used, so any view in the window works. Flag 0 hides
            // the keyboard even if the user opened it explicitly.
            imm.hideSoftInputFromWindow(aView.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the view and asks for the soft keyboard on it.
     */
    public static void showKeyboard(@NonNull Context aContext, @NonNull View aView) {
        // Focus comes first because the input method attaches only to the focused view.
        // SHOW_IMPLICIT marks the request as not started by the user.
        aView.requestFocus();
        InputMethodManager imm = (InputMethodManager) aContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(aView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private DeviceUtil() {
    }
}
