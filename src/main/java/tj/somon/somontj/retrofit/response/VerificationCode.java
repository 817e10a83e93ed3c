/*
 * Result of a verification-code call: a status where 0 counts as valid, a nullable success flag, a
 * token and a list of error messages.
 */
package tj.somon.somontj.retrofit.response;

import java.util.ArrayList;

public class VerificationCode {

    private int status;
    private Boolean success;
    private String token;
    private ArrayList<String> errors;

    public int getStatus() {
        return status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public boolean isValid() {
        return status == 0;
    }
}
