/*
 * Status 0 means valid and 2 a call error; errors is returned as a string list only when it holds
 * a List, else empty.
 */
package tj.somon.somontj.retrofit.response;

import java.util.Collections;
import java.util.List;

public class SMS {

    private int status;
    private Object errors;

    public boolean isValid() {
        return status == 0;
    }

    public boolean isCallError() {
        return status == 2;
    }

    public List<String> getParsedErrors() {
        return errors instanceof List ? (List<String>) errors : Collections.<String>emptyList();
    }
}
