/*
 * Counts open sessions atomically, turns data collection on when the count goes from zero to one,
 * and turns it off when the count returns to zero.
 */
package vigo.sdk.controllers;

import com.velvinex.domain.Log;

import java.util.concurrent.atomic.AtomicInteger;

import vigo.sdk.config;

// The value of the field 'activeSessions' is a number of active sessions
public class ActiveSessionController {
        private final AtomicInteger activeSessions = new AtomicInteger(0);

        public void inc() {
                // Only the step from 0 to 1 matches here, so the counts 0→1→2→1→0 start collection
                // once and stop it once.
                if (activeSessions.incrementAndGet() == 1) {
                        synchronized (activeSessions) {
                                config.vigo.scheduleDataUpdate(true, true);
                        }

                        Log.d("VigoActiveSessionController", "activate data collection");
                }
        }

        /**
         * Each call must pair with an earlier inc; otherwise the count drops below zero and the
         * next inc does not reach 1.
         */
        public void dec() {
                if (activeSessions.decrementAndGet() == 0) {
                        synchronized (activeSessions) {
                                config.vigo.stopDataUpdate();
                        }
                }

                Log.d("VigoActiveSessionController", "stop data collection");
        }

        public boolean isActive() {
                return activeSessions.get() > 0;
        }
}
