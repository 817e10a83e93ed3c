/*
 * Realm record, keyed by an integer id, holding a payment service's name and slug.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
@Deprecated
public class PayService extends RealmObject {

    @PrimaryKey
    int id;
    String name;
    String slug;


    public PayService() {
    }


}
