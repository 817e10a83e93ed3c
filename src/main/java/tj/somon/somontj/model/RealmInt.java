/*
 * Wraps a single int in a Realm object that has no primary key.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class RealmInt extends RealmObject {

    private int val;

    public RealmInt() {
    }

}
