/*
 * Gson model of a user profile as sent by the server: identity, contact details, social links,
 * balance with its currency settings, ban state and company data. Each field is exposed through a
 * getter with no conversion. A field stays at its Java default (null, false or 0) when its JSON
 * key is missing.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ProfileModel {

    /**
     * Gson turns the joined value into a Date using the date format configured on the Gson
     * instance that reads this model, not anything set here.
     */
    @SerializedName("joined")
    private Date joined;
    /**
     * An absent balance reads as 0.0, indistinguishable from a real zero balance.
     */
    @SerializedName("balance")
    private double balance;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("contact_phone")
    private String contactPhone;
    @SerializedName("company_name")
    private String mCompanyName;
    @SerializedName("legal_name")
    private String mLegalName;
    /**
     * May be null when all_phones is missing. getAllPhones() returns this same list, not a copy,
     * so changes made by callers show up here.
     */
    @SerializedName("all_phones")
    private List<PhoneModel> mAllPhones;
    @SerializedName("banned")
    private boolean banned;
    /**
     * A missing id reads as 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("telegram")
    private String telegram;
    @SerializedName("viber")
    private String viber;
    @SerializedName("whatsapp")
    private String whatsapp;
    @SerializedName("currency")
    private String currency;
    @SerializedName("account_type")
    private String mAccountType;
    /**
     * Only stored and returned; any use in formatting amounts happens outside this class.
     */
    @SerializedName("currency_first")
    private boolean mCurrencyFirst;
    @SerializedName("ok")
    private String ok;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("website")
    private String website;
    @SerializedName("logo")
    private String logo;


    public String getContactPhone() {
        return contactPhone;
    }


    public String getLegalName() {
        return mLegalName;
    }


    public int getId() {
        return id;
    }


    public String getInstagram() {
        return instagram;
    }


    public List<PhoneModel> getAllPhones() {
        return mAllPhones;
    }


    public boolean getBanned() {
        return banned;
    }


    public String getOk() {
        return ok;
    }


    public String getCurrency() {
        return currency;
    }


    public String getAccountType() {
        return mAccountType;
    }


    public String getCompanyName() {
        return mCompanyName;
    }


    public boolean getCurrencyFirst() {
        return mCurrencyFirst;
    }


    public String getWhatsapp() {
        return whatsapp;
    }


    public String getWebsite() {
        return website;
    }


    public Date getJoined() {
        return joined;
    }


    public double getBalance() {
        return balance;
    }


    public String getEmail() {
        return email;
    }


    public String getPhone() {
        return phone;
    }


    public String getTelegram() {
        return telegram;
    }


    public String getFacebook() {
        return facebook;
    }


    public String getName() {
        return name;
    }


    public String getLogo() {
        return logo;
    }


    public String getViber() {
        return viber;
    }
}
