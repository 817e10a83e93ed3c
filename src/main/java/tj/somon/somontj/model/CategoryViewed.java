/*
 * Realm entity that stores a last view type string under a unique integer id, with no accessors.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class CategoryViewed extends RealmObject {

    @PrimaryKey
    private int id;
    private String lastViewType;

    public CategoryViewed() {
    }

}
