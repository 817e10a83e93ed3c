package vigo.sdk;

import android.os.SystemClock;

/**
 * What a session looked like when feedback is considered: how often and how long it stalled, and
 * when it started (SystemClock.elapsedRealtime()).
 */
public class ViewQualityReport {
    final int stallCount;
    final int stallDurationMs;
    final long startTime;

    public ViewQualityReport(int stallCount, int stallDurationMs, long startTime) {
        this.stallCount = stallCount;
        this.stallDurationMs = stallDurationMs;
        this.startTime = startTime;
    }

    long sessionDurationMs() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
