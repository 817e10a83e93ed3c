// Stand-in for DeepLinkDispatch's base library: finds the entry a link matches in the registries
// and starts its activity. The started intent carries the link as its data and under
// "deep_link_uri", "is_deep_link_flag" = true, the template's path parameters and the link's query
// parameters as string extras, and the extras of the intent it came from.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseDeepLinkDelegate {

    private static final String EXTRA_URI = "deep_link_uri";
    private static final String EXTRA_IS_DEEP_LINK = "is_deep_link_flag";

    private final List<BaseRegistry> registries;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this.registries = new ArrayList<>(registries);
    }

    public boolean supportsUri(String uriString) {
        return findMatch(Uri.parse(uriString)) != null;
    }

    /**
     * Starts the activity the intent's link matches; false when there is no link or no match.
     */
    public boolean dispatchFrom(Activity activity, Intent sourceIntent) {
        Uri uri = sourceIntent.getData();
        if (uri == null) return false;
        BaseRegistry.Match match = findMatch(uri);
        if (match == null) return false;

        Bundle extras = new Bundle();
        if (sourceIntent.getExtras() != null) extras.putAll(sourceIntent.getExtras());
        for (Map.Entry<String, String> parameter : match.parameters.entrySet()) {
            extras.putString(parameter.getKey(), parameter.getValue());
        }
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                extras.putString(name, uri.getQueryParameter(name));
            }
        }
        extras.putString(EXTRA_URI, uri.toString());
        extras.putBoolean(EXTRA_IS_DEEP_LINK, true);

        Intent intent = new Intent(activity, match.entry.getActivityClass());
        intent.setAction(sourceIntent.getAction());
        intent.setData(uri);
        intent.putExtras(extras);
        if (activity.getCallingActivity() != null) intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        return true;
    }

    @Nullable
    private BaseRegistry.Match findMatch(Uri uri) {
        BaseRegistry.Match best = null;
        for (BaseRegistry registry : registries) {
            BaseRegistry.Match match = registry.match(uri);
            if (match != null && (best == null || match.entry.literalSegments() > best.entry.literalSegments())) {
                best = match;
            }
        }
        return best;
    }
}
