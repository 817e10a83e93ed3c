// Stand-in for DeepLinkDispatch's base library: one deep link of the generated registry, a URI
// template such as "https://host/items/author/{id}/" and the activity it opens. A template matches
// a URI with the same scheme and host (case-insensitive) and the same path segments, where "{name}"
// takes any one segment as the parameter "name"; a trailing slash makes no difference. An empty
// template matches nothing.
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DeepLinkEntry {

    public enum Type {
        CLASS
    }

    private final String uriTemplate;
    private final Type type;
    private final Class<?> activityClass;
    @Nullable
    private final String method;

    private String scheme;
    private String host;
    private List<String> segments;

    public DeepLinkEntry(String uriTemplate, Type type, Class<?> activityClass, @Nullable String method) {
        this.uriTemplate = uriTemplate;
        this.type = type;
        this.activityClass = activityClass;
        this.method = method;
    }

    public String getUriTemplate() {
        return uriTemplate;
    }

    public Type getType() {
        return type;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    @Nullable
    public String getMethod() {
        return method;
    }

    /**
     * The template's parameters taken from the URI, or null when the URI does not match.
     */
    @Nullable
    Map<String, String> match(Uri uri) {
        if (!parse() || uri.getScheme() == null || uri.getHost() == null) return null;
        if (!scheme.equals(uri.getScheme().toLowerCase(Locale.ROOT))
                || !host.equals(uri.getHost().toLowerCase(Locale.ROOT))) {
            return null;
        }
        List<String> path = uri.getPathSegments();
        if (path.size() != segments.size()) return null;
        Map<String, String> parameters = new LinkedHashMap<>();
        for (int i = 0; i < segments.size(); i++) {
            String template = segments.get(i);
            if (isParameter(template)) {
                parameters.put(template.substring(1, template.length() - 1), path.get(i));
            } else if (!template.equals(path.get(i))) {
                return null;
            }
        }
        return parameters;
    }

    /**
     * How many path segments are literal: a link that two templates match goes to the more
     * literal one, so "/profile/" wins over "/{seg1}/".
     */
    int literalSegments() {
        if (!parse()) return 0;
        int count = 0;
        for (String segment : segments) if (!isParameter(segment)) count++;
        return count;
    }

    private boolean parse() {
        if (segments != null) return scheme != null;
        segments = new ArrayList<>();
        int schemeEnd = uriTemplate.indexOf("://");
        if (schemeEnd <= 0) return false;
        int hostEnd = uriTemplate.indexOf('/', schemeEnd + 3);
        if (hostEnd < 0) hostEnd = uriTemplate.length();
        for (String segment : uriTemplate.substring(hostEnd).split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        host = uriTemplate.substring(schemeEnd + 3, hostEnd).toLowerCase(Locale.ROOT);
        scheme = uriTemplate.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
        return true;
    }

    private static boolean isParameter(String segment) {
        return segment.length() > 2 && segment.startsWith("{") && segment.endsWith("}");
    }
}
