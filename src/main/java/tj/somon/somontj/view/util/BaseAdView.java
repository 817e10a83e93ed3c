/*
 * Base for a FrameLayout that inspects a JSON error response, where each subclass decides which
 * errors it reports.
 */
package tj.somon.somontj.view.util;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public abstract class BaseAdView extends FrameLayout {

    public BaseAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * @return true if error present
     */
    public abstract boolean checkErrors(JSONObject errorResponse);
}
