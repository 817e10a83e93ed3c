/*
 * Pools VigoCallEvent objects that hold the five binary buffers of one call event. The inPool flag
 * makes returning an object work only once per checkout.
 */
package vigo.sdk;

import com.velvinex.domain.VigoBinaryBuffer;
import com.velvinex.domain.VigoPool;

import java.util.concurrent.atomic.AtomicBoolean;

class VigoCallEvent {
    static private final VigoPool<VigoCallEvent> pool;
    static {
        pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoCallEvent>() {
            @Override
            public VigoCallEvent newInstance() {
                return new VigoCallEvent();
            }
        });
    }

    private final AtomicBoolean inPool = new AtomicBoolean();

    /**
     * The flag is cleared on checkout, so the next returnObject call succeeds.
     */
    public static VigoCallEvent getObject() {
        VigoCallEvent result = pool.getObject();
        result.inPool.set(false);
        return result;
    }

    public void returnObject() {
        // compareAndSet lets only the first return of a checkout reset the object and free it;
        // later returns do nothing.
        if (inPool.compareAndSet(false, true)) {
            reset();
            pool.setFree(this);
        }
    }

    public void reset() {

    }

    public VigoCallEvent() {
        // A new instance counts as pooled until getObject hands it out.
        inPool.set(true);
    }

    public VigoBinaryBuffer info;
    public VigoBinaryBuffer section;
    public VigoBinaryBuffer registeredMeasurements;
    public VigoBinaryBuffer inactiveMeasurements;
    public VigoBinaryBuffer signalMeasurements;
}
