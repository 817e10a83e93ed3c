/*
 * Nested contract for views that show one menu item, bound to its data through initialize.
 */
package tj.somon.somontj.view.menu;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuView {

    interface ItemView {

        void initialize(MenuItemImpl itemData, int menuType);

        MenuItemImpl getItemData();

        boolean prefersCondensedTitle();

    }
}
