/*
 * Persists, under a string key, an ordered Realm list of AdItem records.
 */
package tj.somon.somontj.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class OrderedAdList extends RealmObject {

    @PrimaryKey
    private String id;
    private RealmList<AdItem> adverts;


    public OrderedAdList() {
        // The list starts empty, so an unmanaged instance never holds a null adverts field.
        adverts = new RealmList<>();
    }
}
