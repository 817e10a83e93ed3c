/*
 * Realm entity for a child category with a name and a count, keyed by a string composite key. It
 * exposes only id, name, count and the in-memory new-building flag.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ChildCategory extends RealmObject {

    @PrimaryKey
    private String compositeKey;
    private int id;
    private String listId;
    private String name;
    private int count;

    /**
     * Because it is transient, Realm and Gson both skip it, so it starts false on every instance
     * and is never persisted.
     */
    private transient boolean isNewBuilding = false;

    public ChildCategory() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String aName) {
        name = aName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(final int aCount) {
        count = aCount;
    }

    public boolean isNewBuilding() {
        return isNewBuilding;
    }

    public void setNewBuilding(boolean newBuilding) {
        isNewBuilding = newBuilding;
    }
}
