/*
 * Result of a tariff order: a success flag and an error text.
 */
package tj.somon.somontj.retrofit.response;

public class OrderTariffResponse {
    boolean success;
    String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
