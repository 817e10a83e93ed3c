package tj.somon.somontj.view.menu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The action-menu bar of layout menu_item2: androidx's ActionMenuView under this package's name.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
