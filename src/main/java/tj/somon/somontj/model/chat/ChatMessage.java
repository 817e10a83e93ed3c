/*
 * Chat message record mapped by the Firebase Realtime Database, which ignores unknown stored
 * properties. Its public fields carry image, text, time, read and notify flags, sender id and
 * type.
 */
package tj.somon.somontj.model.chat;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.Objects;

import tj.somon.somontj.retrofit.response.ChatImage;

@IgnoreExtraProperties
public class ChatMessage {

    public ChatImage image;
    public String text;
    public long timestamp;
    public boolean read;
    public boolean notify;
    public Integer senderId;
    public String type;

    @Override
    public int hashCode() {
        // The hash combines text, timestamp, read, notify and senderId, the same fields that
        // equals compares; image and type take part in neither.
        int result = text != null ? text.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XOR of its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (read ? 1 : 0);
        result = 31 * result + (notify ? 1 : 0);
        result = 31 * result + (senderId != null ? senderId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        if (aO == null || getClass() != aO.getClass()) return false;

        final ChatMessage that = (ChatMessage) aO;

        if (timestamp != that.timestamp) return false;
        if (read != that.read) return false;
        if (notify != that.notify) return false;
        // Objects.equals handles a null text or senderId on either side.
        if (!Objects.equals(text, that.text)) return false;
        return Objects.equals(senderId, that.senderId);

    }

    @Override
    public String toString() {
        return "ChatMessage{" +
                ", text='" + text + '\'' +
                ", timestamp=" + timestamp +
                ", read=" + read +
                ", notify=" + notify +
                ", senderId=" + senderId +
                ", type=" + type +
                ", image=" + (image != null ? image.toString() : "null")  +
                '}';
    }
}
