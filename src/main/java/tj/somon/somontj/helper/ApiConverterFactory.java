/*
 * Picks a shared converter for an API version: V1_1 through V1_5 map to API_1_1, while V1_0, V1_6
 * and any other value map to API_1_0.
 */
package tj.somon.somontj.helper;

import com.syverix.core.network.EApiVersion;

public final class ApiConverterFactory {

    private ApiConverterFactory() {
    }

    /**
     * Both converters are built once when the class loads, so every call to create returns one of
     * these same two instances.
     */
    private final static Api1_1 API_1_1 = new Api1_1();
    private final static Api1_0 API_1_0 = new Api1_0();

    public static ApiConverter create(EApiVersion aApiVersion) {
        switch (aApiVersion) {
            case V1_5:
            case V1_4:
            case V1_3:
            case V1_2:
            case V1_1:
                return API_1_1;
            case V1_6:
            case V1_0:
            default:
                return API_1_0;
        }
    }

}
