/*
 * Empty interface that declares no methods or bindings of its own.
 */
package tj.somon.somontj.cloudMessaging;

public interface PushTokenUploadWorker_HiltModule {
}
