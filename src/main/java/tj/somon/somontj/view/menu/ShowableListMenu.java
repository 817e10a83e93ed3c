/*
 * Redeclares AndroidX's show, dismiss and isShowing contract in this package, adding no members.
 */
package tj.somon.somontj.view.menu;

public interface ShowableListMenu extends androidx.appcompat.view.menu.ShowableListMenu {

    @Override
    void show();

    @Override
    void dismiss();

    @Override
    boolean isShowing();

}
