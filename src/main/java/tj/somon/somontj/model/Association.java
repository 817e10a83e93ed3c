/*
 * Realm entity that pairs an indexed string value with an ad id; it has only a no-argument
 * constructor and no accessors.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;

@SuppressWarnings({"unused", "WeakerAccess"})
@RealmClass
public class Association extends RealmObject {

    @Index
    private String val;
    private int adId;

    public Association() {
    }

}
