/*
 * Gson model wrapping one phone string; ProfileModel lists these under all_phones.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class PhoneModel {
    @SerializedName("phone")
    private String phone;


    public String getPhone() {
        return phone;
    }
}
