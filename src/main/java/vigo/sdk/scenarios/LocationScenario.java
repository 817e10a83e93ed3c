package vigo.sdk.scenarios;

/**
 * Location request scenarios as the rate config names them, e.g. "l_1".
 */
public enum LocationScenario {
    LOCATION_1("l_1");

    private final String id;

    LocationScenario(String id) {
        this.id = id;
    }

    public String asString() {
        return id;
    }

    /**
     * Null for a null or unknown id.
     */
    public static LocationScenario fromString(String id) {
        for (LocationScenario scenario : values()) {
            if (scenario.id.equals(id)) {
                return scenario;
            }
        }
        return null;
    }
}
