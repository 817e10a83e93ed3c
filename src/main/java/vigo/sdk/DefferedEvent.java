package vigo.sdk;

import java.net.URI;

/**
 * A report that is sent later by EventSender, which queues a GET request for its URI.
 */
class DefferedEvent {
    final URI URI;

    DefferedEvent(URI uri) {
        this.URI = uri;
    }
}
