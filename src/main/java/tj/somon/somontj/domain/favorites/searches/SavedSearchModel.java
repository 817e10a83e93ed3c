/*
 * Holds one saved search as read through Gson's field names: the raw query, the push flag, the
 * advert total, the titles and the ids of new adverts. Two shared sentinel instances stand for an
 * empty result (id -1) and an error (id -666). Equality and hashing use the id, raw query, titles
 * and new-advert ids, and ignore the push flag, total count and verbose titles.
 */
package tj.somon.somontj.domain.favorites.searches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SavedSearchModel implements Serializable {

    /**
     * Each sentinel is an anonymous subclass, so getClass() differs from SavedSearchModel and
     * equals matches a sentinel only with itself.
     */
    public static final SavedSearchModel EMPTY = new SavedSearchModel() {{
        setId(-1);
    }};

    public static final SavedSearchModel ERROR = new SavedSearchModel() {{
        setId(-666);
    }};

    @SerializedName("push_active")
    private boolean pushActive;
    @SerializedName("adverts_cnt")
    private int totalAvertCount;
    @SerializedName("raw_query")
    private String rawQuery;
    @SerializedName("id")
    private int id;
    /**
     * This field has no SerializedName, so Gson maps it under its own field name.
     */
    private List<Attribute> mTitles;
    @SerializedName("verbose_title")
    private Map<String, Attribute> verboseTitles;
    @SerializedName("new_adverts")
    private List<Integer> newAds = new ArrayList<>();

    public boolean isPushActive() {
        return pushActive;
    }

    public void setPushActive(boolean aPushActive) {
        pushActive = aPushActive;
    }

    public int getTotalAvertCount() {
        return totalAvertCount;
    }

    public void setTotalAvertCount(int aTotalAvertCount) {
        totalAvertCount = aTotalAvertCount;
    }

    public String getRawQuery() {
        return rawQuery;
    }

    public void setRawQuery(String aRawQuery) {
        rawQuery = aRawQuery;
    }

    public int getId() {
        return id;
    }

    public void setId(int aId) {
        id = aId;
    }

    public List<Attribute> getTitles() {
        return mTitles;
    }

    public Map<String, Attribute> getVerboseTitles() {
        return verboseTitles;
    }

    public void setTitles(List<Attribute> aTitles) {
        mTitles = aTitles;
    }

    public List<Integer> getNewAds() {
        return newAds;
    }

    public void setNewAds(List<Integer> aNewAds) {
        newAds = aNewAds;
    }

    /**
     * The count of new advert ids, e.g. [12, 15] gives 2.
     */
    public int getNewCount() {
        return newAds.size();
    }

    @Override
    public boolean equals(Object aO) {
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;
        SavedSearchModel model = (SavedSearchModel) aO;
        if (id != model.id) return false;
        if (!Objects.equals(rawQuery, model.rawQuery)) return false;
        if (!Objects.equals(mTitles, model.mTitles)) return false;
        return Objects.equals(newAds, model.newAds);
    }

    @Override
    public int hashCode() {
        int result = rawQuery != null ? rawQuery.hashCode() : 0;
        result = 31 * result + id;
        result = 31 * result + (mTitles != null ? mTitles.hashCode() : 0);
        result = 31 * result + (newAds != null ? newAds.hashCode() : 0);
        return result;
    }
}
