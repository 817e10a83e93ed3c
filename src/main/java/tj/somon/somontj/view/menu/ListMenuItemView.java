package tj.somon.somontj.view.menu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list-menu row of layout abc_menu_item_view: androidx's row, which already holds this package's
 * MenuView.ItemView contract (initialize, getItemData, prefersCondensedTitle).
 */
public class ListMenuItemView extends androidx.appcompat.view.menu.ListMenuItemView implements MenuView.ItemView {

    public ListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
