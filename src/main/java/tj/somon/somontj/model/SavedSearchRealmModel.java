/*
 * Stores a saved search in Realm under an integer id. It keeps the raw query string, a list of
 * attribute titles, a total advert count, a list of integers for new ads, and a push flag. The
 * two-argument constructor sets only id and query, and the other fields keep their defaults until
 * their setters run.
 */
package tj.somon.somontj.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class SavedSearchRealmModel extends RealmObject {

    @PrimaryKey
    private int id;
    private String rawQuery;
    /**
     * Neither constructor creates titles or newAds, so both stay null until set and callers must
     * check for null.
     */
    private RealmList<AttributeRealmModel> titles;
    private int totalAvertCount;
    private RealmList<Integer> newAds;
    private boolean activePush;

    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public SavedSearchRealmModel() {

    }

    public SavedSearchRealmModel(final int aId, final String aRawQuery) {
        id = aId;
        rawQuery = aRawQuery;
    }

    public boolean isActivePush() {
        return activePush;
    }

    public void setActivePush(final boolean aActivePush) {
        activePush = aActivePush;
    }

    public int getId() {
        return id;
    }

    public String getRawQuery() {
        return rawQuery;
    }

    public RealmList<AttributeRealmModel> getTitles() {
        return titles;
    }

    public void setTitles(final RealmList<AttributeRealmModel> aTitles) {
        titles = aTitles;
    }

    public RealmList<Integer> getNewAds() {
        return newAds;
    }

    public void setNewAds(final RealmList<Integer> aNewAds) {
        newAds = aNewAds;
    }

    public int getTotalAvertCount() {
        return totalAvertCount;
    }

    public void setTotalAvertCount(final int aTotalAvertCount) {
        totalAvertCount = aTotalAvertCount;
    }
}
