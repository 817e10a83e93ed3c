/*
 * Stores one page number per tab, keyed by tab as primary key.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class TabPage extends RealmObject {

    @PrimaryKey
    private int tab;
    private int page;

    public TabPage() {
    }

}
