/*
 * Turns call data into tagged binary buffers. Tag 8 carries the session header and tag 9 carries
 * the queued call events.
 */
package vigo.sdk;

import com.velvinex.domain.Log;
import com.velvinex.domain.VigoBinaryBuffer;

import java.util.concurrent.LinkedBlockingQueue;

import vigo.sdk.stun.NatType;

class VigoCallInformation {
    LinkedBlockingQueue<VigoCallInfo> callEvents;
    NatType natType;
    private String sessionId;
    private long timestamp;
    private short timezone;
    private String callee;
    private int sequenceOffset;

    /**
     * Writes sessionId, timestamp, timezone and callee in that order; natType is logged but not
     * written to the buffer.
     */
    VigoBinaryBuffer buildBinaryBuffer() {
        VigoBinaryBuffer buffer = VigoBinaryBuffer.getObject();
        buffer.setTag((short) 8);
        Log.d("sessionId", sessionId);
        Log.d("timestamp", String.valueOf(timestamp));
        Log.d("timezone", String.valueOf(timezone));
        Log.d("callee", callee);
        Log.d("natType", String.valueOf(natType));
        buffer.addStringToBuffer(sessionId).addLongToBuffer(timestamp).addShortToBuffer(timezone)
                .addStringToBuffer(callee);

        buffer.updateLength().end();
        return buffer;
    }

    VigoBinaryBuffer buildEventsBuffer() {
        VigoBinaryBuffer buffer = VigoBinaryBuffer.getObject();
        buffer.setTag((short) 9);
        // Drains the queue. Each event is written as type byte, time offset, gate IP, NAT byte,
        // sequence id and RTT, in that order.
        while (callEvents.size() > 0) {
            // Counts every drained event so that numbering continues after a drain.
            sequenceOffset++;
            VigoCallInfo event = callEvents.poll();
                buffer.addByteToBuffer(event.eventType.getValue())
                        .addIntToBuffer(event.timeOffset)
                        .addIntToBuffer(event.gateIp)
                        .addByteToBuffer(event.natType)
                        .addIntToBuffer(event.seqId)
                        .addShortToBuffer(event.rtt);
            }
        buffer.updateLength().end();
        return buffer;
    }

    int getNextEventNumber() {
        // Example: after 3 events were drained and with 2 still queued, the next event number is
        // 5.
        return callEvents.size() + sequenceOffset;
    }
}
