/*
 * Holds one page of AdModel results. The field has no SerializedName, so under Gson's default
 * naming it is read from the results key.
 */
package tj.somon.somontj.domain.remote;

import java.util.List;

public class RecommendationPage {
    List<AdModel> results;


    public List<AdModel> getResults() {
        return results;
    }
}
