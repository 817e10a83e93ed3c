/*
 * Realm entity that holds just an integer id as its primary key, so each favorite id is stored at
 * most once.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Favorite extends RealmObject {

    @PrimaryKey
    private int id;

    public Favorite() {
    }

    public Favorite(final int aId) {
        id = aId;
    }

    public int getId() {
        return id;
    }

}
