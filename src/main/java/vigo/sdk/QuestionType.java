package vigo.sdk;

/**
 * Question kinds of a perception survey: a star rating, a multiple choice, a single choice or a
 * free comment.
 */
public enum QuestionType {
    RATE("rate"),
    SELECT("select"),
    SELECT_SINGLE("select_single"),
    COMMENT("comment");

    private final String id;

    QuestionType(String id) {
        this.id = id;
    }

    String asString() {
        return id;
    }

    /**
     * Throws IllegalArgumentException for an unknown type, which fails the question's parse.
     */
    static QuestionType fromString(String id) {
        for (QuestionType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown question type: " + id);
    }
}
