/*
 * Carries a single token string read from an access-token response.
 */
package tj.somon.somontj.retrofit.response;

public class AccessToken {

    private String token;

    public String getToken() {
        return token;
    }
}
