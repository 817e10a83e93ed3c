/*
 * Forwards deferred events to a NotifySender as notify requests built from each event's URI with
 * no extra parameters.
 */
package vigo.sdk;

import java.util.Collections;

import vigo.sdk.utils.sender.NotifyRequest;
import vigo.sdk.utils.sender.NotifySender;

public class EventSender {
    /**
     * Created once per EventSender, so every event added here goes through the same sender.
     */
    NotifySender notifySender;
    public EventSender(){
        notifySender = new NotifySender();
    }
    void addEvent(DefferedEvent event) {
        notifySender.addEvent(new NotifyRequest(
                event.URI.toString(),
                Collections.emptyMap()
        ));
    }

}
