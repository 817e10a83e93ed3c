/*
 * Holds one call event record; EventType gives the byte code written first for each event in
 * VigoCallInformation.buildEventsBuffer.
 */
package vigo.sdk;

class VigoCallInfo {
    EventType eventType;
    int timeOffset;
    int gateIp;
    byte natType;
    int seqId;
    short rtt;

    /**
     * Codes run from 0x01 to 0x08 in declaration order.
     */
    enum EventType {
        START_AUDIO_CALL((byte) 0x01),
        START_VIDEO_CALL((byte) 0x02),
        START_VIDEO_UPLOAD((byte) 0x03),
        STOP_VIDEO_UPLOAD((byte) 0x04),
        START_VIDEO_DOWNLOAD((byte) 0x05),
        STOP_VIDEO_DOWNLOAD((byte) 0x06),
        HEARTBEAT((byte) 0x07),
        STOP((byte) 0x08);

        private final byte value;

        EventType(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }
}
