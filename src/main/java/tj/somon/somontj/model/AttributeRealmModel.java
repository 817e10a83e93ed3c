package tj.somon.somontj.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * One title of a cached saved search: the filter key, its shown name and its values.
 */
@RealmClass
public class AttributeRealmModel extends RealmObject {

    private String key;
    private String title;
    private RealmList<String> values;

    public AttributeRealmModel() {
    }

    public AttributeRealmModel(final String aKey, final String aTitle, final RealmList<String> aValues) {
        key = aKey;
        title = aTitle;
        values = aValues;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public RealmList<String> getValues() {
        return values;
    }
}
