package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

/**
 * One extra contact field of an author, such as a messenger: its name and value.
 */
@RealmClass
public class CustomFields extends RealmObject {

    private String name;
    private String value;

    public CustomFields() {
    }

    public String getName() {
        return name;
    }

    public void setName(final String aName) {
        name = aName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String aValue) {
        value = aValue;
    }
}
