/*
 * Pairs a SenderType with the AbstractSender that handles it; both are set by the constructor.
 */
package vigo.sdk;

import vigo.sdk.utils.AbstractSender;
import vigo.sdk.utils.SenderType;

public class VigoSenderManager {
    
    SenderType senderType;
    
    public AbstractSender sender;
    public VigoSenderManager(SenderType senderType, AbstractSender sender) {
        this.senderType = senderType;
        this.sender = sender;
    }
}
