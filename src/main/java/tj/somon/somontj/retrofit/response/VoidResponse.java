/*
 * Generic status reply: status 0 is valid, and errors reads as a string list only when it holds a
 * List.
 */
package tj.somon.somontj.retrofit.response;

import java.util.Collections;
import java.util.List;

public class VoidResponse {

    private int status;
    private Object errors;
    public String message;

    public boolean isValid() {
        return status == 0;
    }

    public List<String> getParsedErrors() {
        return errors instanceof List ? (List<String>) errors : Collections.<String>emptyList();
    }
}
