// Stand-in for DeepLinkDispatch's base library: the deep links a generated registry declares. It
// matches URIs against its entries' templates (see DeepLinkEntry); the match index and the
// path-segment replacement keys the generated code passes are kept as given.
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public abstract class BaseRegistry {

    private final List<DeepLinkEntry> entries;
    private final byte[] matchIndex;
    private final String[] pathSegmentReplacementKeys;

    protected BaseRegistry(List<DeepLinkEntry> entries, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.entries = entries;
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }

    public List<DeepLinkEntry> getAllEntries() {
        return entries;
    }

    /**
     * The most literal entry that matches the URI, or null.
     */
    @Nullable
    Match match(Uri uri) {
        Match best = null;
        for (DeepLinkEntry entry : entries) {
            Map<String, String> parameters = entry.match(uri);
            if (parameters != null && (best == null || entry.literalSegments() > best.entry.literalSegments())) {
                best = new Match(entry, parameters);
            }
        }
        return best;
    }

    static final class Match {
        final DeepLinkEntry entry;
        final Map<String, String> parameters;

        Match(DeepLinkEntry entry, Map<String, String> parameters) {
            this.entry = entry;
            this.parameters = parameters;
        }
    }
}
