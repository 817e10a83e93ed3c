package vigo.sdk.scenarios;

/**
 * Perception (quality rating) survey scenarios as the rate config names them, e.g. "p_1".
 */
public enum PerceptionScenario {
    PERCEPTION_1("p_1");

    private final String id;

    PerceptionScenario(String id) {
        this.id = id;
    }

    public String asString() {
        return id;
    }

    /**
     * Null for a null or unknown id.
     */
    public static PerceptionScenario fromString(String id) {
        for (PerceptionScenario scenario : values()) {
            if (scenario.id.equals(id)) {
                return scenario;
            }
        }
        return null;
    }
}
