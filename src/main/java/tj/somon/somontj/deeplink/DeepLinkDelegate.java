/*
 * Passes the app's one deep link registry, wrapped as a one-element list, to the library's base
 * delegate.
 */
package tj.somon.somontj.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    public DeepLinkDelegate(AppDeepLinkModuleRegistry appModule) {
        super(Arrays.asList(appModule));
    }
}
