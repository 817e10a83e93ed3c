/*
 * Wraps a list of integer ids, which getIds returns as stored.
 */
package tj.somon.somontj.retrofit.response;

import java.util.ArrayList;

public class FavoriteEntity {
    ArrayList<Integer> ids;

    public ArrayList<Integer> getIds() {
        return ids;
    }
}
