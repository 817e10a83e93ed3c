package tj.somon.somontj.utils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Helpers for Rx retry policies.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * For retryWhen: resubscribes after each error, waiting delay units each time, at most count
     * times; the next error then goes on to the subscriber.
     */
    public static Observable<Long> retryCount(Observable<? extends Throwable> errors, int count, long delay, TimeUnit unit) {
        AtomicInteger attempts = new AtomicInteger();
        return errors.flatMap(error -> attempts.incrementAndGet() > count
                ? Observable.<Long>error(error)
                : Observable.timer(delay, unit));
    }
}
