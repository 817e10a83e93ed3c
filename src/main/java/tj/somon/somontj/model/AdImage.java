/*
 * Realm-persisted record of one image attached to an advert. It holds the URL, an image id, local
 * and uploaded flags, a floor-plan flag, a local order and a timestamp, all read and written
 * through plain getters and setters.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class AdImage extends RealmObject {

    /**
     * Starts at -1 until setImageId is called.
     */
    private int mImageId;

    private String mUrl;

    private boolean mLocal;

    private boolean mUploaded;

    /**
     * timestamp and localOrder start at 0 and change only through their setters.
     */
    private long timestamp;

    private int localOrder;

    private boolean isFloorPlan;

    private int mAdvertId;

    /**
     * Realm requires a public no-argument constructor. New images start local, not uploaded, with
     * image id -1.
     */
    public AdImage() {
        mImageId = -1;
        mLocal = true;
        mUploaded = false;
    }

    public AdImage(final String aUrl, final boolean aIsLocal, final int advertId) {
        this(aUrl, aIsLocal, advertId, false);
    }

    public AdImage(final String aUrl, final boolean aIsLocal, final int advertId, boolean isFloorPlan) {
        mImageId = -1;
        // mLocal is set to true here and then overwritten by aIsLocal, so the argument decides the
        // final value.
        mLocal = true;
        mUploaded = false;
        mUrl = aUrl;
        mLocal = aIsLocal;
        mAdvertId = advertId;
        this.isFloorPlan = isFloorPlan;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(final long aTimestamp) {
        timestamp = aTimestamp;
    }

    public boolean isUploaded() {
        return mUploaded;
    }

    public void setUploaded(final boolean aUploaded) {
        mUploaded = aUploaded;
    }

    public int getImageId() {
        return mImageId;
    }

    public void setImageId(int imageId) {
        mImageId = imageId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(final String aUrl) {
        mUrl = aUrl;
    }

    public boolean isLocal() {
        return mLocal;
    }

    public void setLocal(final boolean aLocal) {
        mLocal = aLocal;
    }

    public boolean isFloorPlan() {
        return isFloorPlan;
    }

    public void setFloorPlan(boolean floorPlan) {
        this.isFloorPlan = floorPlan;
    }

    public int getLocalOrder() {
        return localOrder;
    }

    public void setLocalOrder(int localOrder) {
        this.localOrder = localOrder;
    }

    public void setAdvertId(int advertId) {
        this.mAdvertId = advertId;
    }

    public int getAdvertId() {
        return mAdvertId;
    }
}
