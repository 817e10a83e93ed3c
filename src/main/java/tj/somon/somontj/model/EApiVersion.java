/*
 * Lists the API versions, each paired with a code string such as "v1.3" that both toString and
 * getCode return.
 */
package tj.somon.somontj.model;

public enum EApiVersion {
    V1_0("v1.0"),
    V1_1("v1.1"),
    V1_2("v1.2"),
    V1_3("v1.3"),
    V1_4("v1.4"),
    V1_5("v1.5"),
    V1_6("v1.6");

    private final String mCode;

    EApiVersion(String aCode) {
        mCode = aCode;
    }

    /**
     * Scans for an exact, case-sensitive code match; null or unknown input falls back to V1_0
     * instead of failing, so of("v1.7") gives V1_0.
     */
    public static EApiVersion of(String aValue) {
        for (EApiVersion value : EApiVersion.values()) {
            if(value.mCode.equals(aValue)) {
                return value;
            }
        }

        return V1_0;
    }

    @Override
    public String toString() {
        return mCode;
    }

    public String getCode() {
        return mCode;
    }
}
