/*
 * Realm entity for a city with its districts and coordinates. Equality and hash are built on id,
 * name, serverOrder and slug only, so two instances that differ only in coordinates or districts
 * still compare equal.
 */
package tj.somon.somontj.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Objects;

@RealmClass
public class City extends RealmObject {

    /**
     * As the primary key, this lets Realm keep at most one City per id.
     */
    @PrimaryKey private int id;
    @Required private String name;
    private int serverOrder;
    private String slug;
    /**
     * It has no accessors here and is left out of equals and hashCode.
     */
    private boolean markAsOld;

    @SerializedName("coordinates")
    private Coordinates mCoordinates;
    /**
     * Package-private, and reached through getCityDistricts and setCityDistricts.
     */
    RealmList<District> city_districts;

    public City() {
    }

    public RealmList<District> getCityDistricts() {
        return city_districts;
    }
    public void setCityDistricts(final RealmList<District> aCity_districts) {
        city_districts = aCity_districts;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public void setServerOrder(final int aServerOrder) {
        serverOrder = aServerOrder;
    }

    public void setSlug(final String aSlug) {
        slug = aSlug;
    }

    public Coordinates getCoordinates() {
        return mCoordinates;
    }

    public void setCoordinates(final Coordinates aCoordinates) {
        mCoordinates = aCoordinates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        City city = (City) o;
        // Compares id, serverOrder, name and slug, and ignores coordinates, markAsOld and
        // districts. slug may be null on either object.
        return id == city.id && serverOrder == city.serverOrder && name.equals(city.name) && Objects.equals(slug, city.slug);
    }

    @Override
    public int hashCode() {

        // Hashes the same four fields that equals compares, so equal cities get equal hash codes.
        return Objects.hash(id, name, serverOrder, slug);
    }
}
