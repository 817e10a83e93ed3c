/*
 * Mutable holder for one history entry: text, action, creation and moderator strings plus an
 * own-event flag. equals and hashCode both cover all five fields, so entries that compare equal
 * land in the same hash bucket.
 */
package tj.somon.somontj.domain.entity;

import java.util.Objects;

public class HistoryLog {

    /**
     * Any of these strings may be null; equals and hashCode treat null as an ordinary value.
     */
    private String mText, mAction, mCreated, mModerator;
    private boolean mIsOwnEvent;

    /**
     * The flag has a setter but no getter, yet it still decides equality and hashing.
     */
    public void setOwnEvent(final boolean aOwnEvent) {
        mIsOwnEvent = aOwnEvent;
    }

    public String getText() {
        return mText;
    }

    public void setText(final String aText) {
        mText = aText;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(final String aAction) {
        mAction = aAction;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(final String aCreated) {
        mCreated = aCreated;
    }

    public String getModerator() {
        return mModerator;
    }

    public void setModerator(final String aModerator) {
        mModerator = aModerator;
    }

    /**
     * This uses an exact class match rather than instanceof, so a subclass instance never equals a
     * plain HistoryLog. The boolean flag is compared before the string fields.
     */
    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;
        final HistoryLog that = (HistoryLog) aO;
        if(mIsOwnEvent != that.mIsOwnEvent) return false;

        if (!Objects.equals(mText, that.mText)) return false;
        if (!Objects.equals(mAction, that.mAction)) return false;
        if (!Objects.equals(mCreated, that.mCreated)) return false;
        return Objects.equals(mModerator, that.mModerator);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals. For example, an own
        // event with all strings null goes through the values 1, 31, 961, 29791 and ends at
        // 923521.
        int result = mIsOwnEvent ? 1 : 0;
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + (mAction != null ? mAction.hashCode() : 0);
        result = 31 * result + (mCreated != null ? mCreated.hashCode() : 0);
        result = 31 * result + (mModerator != null ? mModerator.hashCode() : 0);
        return result;
    }
}
