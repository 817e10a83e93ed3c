/*
 * Holds one shared single-thread executor, so submitted tasks run one at a time.
 */
package vigo.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VigoIoExecutor {
    static ExecutorService executor = Executors.newSingleThreadExecutor();
}
