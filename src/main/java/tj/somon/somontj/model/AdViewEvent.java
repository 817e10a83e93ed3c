/*
 * Deprecated Realm record of an ad view event, holding an id, timestamp, type and upload state.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
@Deprecated
public class AdViewEvent extends RealmObject {

    public enum UploadState {
        WAITING,
        UPLOADING,
        UPLOADED
    }

    private int id;

    private long timeStamp;

    private int type;

    private int uploadState;

    public AdViewEvent() {
        id = -1;
        // The state is stored as the enum ordinal, so reordering UploadState constants changes
        // what stored values mean.
        uploadState = UploadState.WAITING.ordinal();
    }
}
