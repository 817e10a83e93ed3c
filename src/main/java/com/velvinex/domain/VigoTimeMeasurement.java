package com.velvinex.domain;

import java.util.concurrent.atomic.AtomicBoolean;

public class VigoTimeMeasurement {

    public interface VigoMeasurementData {
        VigoBinaryBuffer getBuffer();
        void add(VigoMeasurementData data);
    }

    public VigoMeasurementData data;
    /**
     * True while the object sits in the pool. It blocks a second return from pushing it twice.
     */
    private final AtomicBoolean inPool = new AtomicBoolean();

    private static final VigoPool<VigoTimeMeasurement> pool = new VigoPool<>(
            new VigoPool.ObjectFactory<VigoTimeMeasurement>() {
                @Override
                public VigoTimeMeasurement newInstance() {
                    return new VigoTimeMeasurement();
                }
            });

    public static VigoTimeMeasurement getObject() {
        VigoTimeMeasurement packet = pool.getObject();
        // Cleared on every checkout so the next returnObject succeeds exactly once.
        packet.inPool.set(false);
        return packet;
    }

    public void returnObject() {
        // Verify that the we only return back the object to the pool
        // once. If we return the object twice and call getObject() twice we
        // won't have safe behavior due to thread issues.
        if (inPool.compareAndSet(false, true)) {
            // Data is dropped before the push, so the next getObject caller never sees the
            // previous data.
            reset();
            pool.setFree(this);
        }
    }

    public void reset() {
        data = null;
    }
}
