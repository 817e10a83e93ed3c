/*
 * Pooled container for one playback event's binary buffers and its per-key transport time
 * measurements. Instances come from a VigoPool whose factory calls the constructor; the
 * constructor sets the inPool flag to true and getObject clears it on each instance it hands out.
 */
package vigo.sdk;

import com.velvinex.domain.VigoBinaryBuffer;
import com.velvinex.domain.VigoPool;
import com.velvinex.domain.VigoTimeMeasurement;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class VigoPlaybackEvent {

    private static final VigoPool<VigoPlaybackEvent> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoPlaybackEvent>() {
        @Override
        public VigoPlaybackEvent newInstance() {
            return new VigoPlaybackEvent();
        }
    });

    public static VigoPlaybackEvent getObject() {
        VigoPlaybackEvent instance = pool.getObject();
        instance.inPool.set(false);
        return instance;
    }

    /**
     * True while the instance is held by the pool, false once handed out.
     */
    private final AtomicBoolean inPool = new AtomicBoolean();

    public VigoBinaryBuffer info;

    public final Map<VigoGenericMeasurementKey, VigoTimeMeasurement> transportMeasurements = new HashMap<>();

    public VigoBinaryBuffer section;
    public VigoBinaryBuffer signalMeasurements;
    public VigoBinaryBuffer registeredMeasurements;
    public VigoBinaryBuffer inactiveMeasurements;

    public VigoPlaybackEvent() {
        inPool.set(true);
    }
}
