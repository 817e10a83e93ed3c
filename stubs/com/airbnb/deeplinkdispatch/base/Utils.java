// Stand-in for DeepLinkDispatch's base library (no served version matches the generated registry):
// joins the strings the generated registry splits its match index into.
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {

    private Utils() {
    }

    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder joined = new StringBuilder();
        for (String part : strings) joined.append(part);
        return joined.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
