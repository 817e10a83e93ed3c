/*
 * Represents a user account as a Realm object keyed by an integer id. It holds contact details,
 * social handles, currency and balance, ban and verification flags, and account type. Fields
 * marked with SerializedName take the given JSON key when read by Gson. Three derived methods
 * build on the raw fields: isBusinessUser and isNotDefaultUser read the account type, and getTitle
 * picks between company name and name.
 */
package tj.somon.somontj.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class User extends RealmObject {

    @PrimaryKey private int id;
    private String name;
    private String phone;
    private String email;
    private String password;
    private String token;
    /**
     * This field keeps its snake_case name and is reached through isHasEmail and setHasEmail.
     */
    private boolean has_email;
    private Date joined;

    private String currency;
    /**
     * This is a boxed Double, so the balance may be null when none is set.
     */
    private Double balance;
    private boolean banned;

    private String whatsapp;
    private String instagram;
    private String facebook;
    private String website;
    private String telegram;
    private String ok;
    private String viber;
    private String logo;
    @SerializedName("card_header_colour") private String cardHeaderColour;

    @SerializedName("contact_phone") private String contactPhone;
    @SerializedName("company_name") private String companyName;
    @SerializedName("account_type") private String accountType;

    @SerializedName("verified")
    private boolean verified;

    @SerializedName("legal_name") private String legalName;

    /**
     * All phones are held in one String, and only a setter is provided.
     */
    @SerializedName("all_phones") private String allPhones;

    @SerializedName("emongolia") private EmongoliaInfo emongolia;

    public EmongoliaInfo getEmongolia() {
        return emongolia;
    }

    public void setEmongolia(EmongoliaInfo emongolia) {
        this.emongolia = emongolia;
    }

    public String getCardHeaderColour() {
        return cardHeaderColour;
    }

    public void setCardHeaderColour(String cardHeaderColour) {
        this.cardHeaderColour = cardHeaderColour;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(final String aContactPhone) {
        contactPhone = aContactPhone;
    }

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public User() {
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(final String aTelegram) {
        telegram = aTelegram;
    }

    public Date getJoined() {
        return joined;
    }

    public void setJoined(Date joined) {
        this.joined = joined;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String username) {
        this.name = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isHasEmail() {
        return has_email;
    }

    public void setHasEmail(boolean hasEmail) {
        this.has_email = hasEmail;
    }

    public void setCurrency(final String aCurrency) {
        currency = aCurrency;
    }

    public void setBalance(final Double aBalance) {
        balance = aBalance;
    }

    public void setAllPhones(final String aAllPhones) {
        allPhones = aAllPhones;
    }

    public void setBanned(final boolean aBanned) {
        banned = aBanned;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(final String aWhatsapp) {
        whatsapp = aWhatsapp;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(final String aInstagram) {
        instagram = aInstagram;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(final String aLegalName) {
        legalName = aLegalName;
    }

    public String getViber() {
        return viber;
    }

    public void setViber(final String aViber) {
        viber = aViber;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(final String aLogo) {
        logo = aLogo;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(final String aFacebook) {
        facebook = aFacebook;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(final String aCompanyName) {
        companyName = aCompanyName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(final String aAccountType) {
        accountType = aAccountType;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(final String aOk) {
        ok = aOk;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(final String aWebsite) {
        website = aWebsite;
    }

    /**
     * Returns true only when the account type is exactly "business" or "business_fixed". Calling
     * equals on the constant means a null account type gives false rather than an exception.
     */
    public boolean isBusinessUser() {
        return "business".equals(getAccountType()) || "business_fixed".equals(getAccountType());
    }

    /**
     * Returns true for any non-empty account type, business ones included. Both null and "" give
     * false, so only users with no type count as default.
     */
    public boolean isNotDefaultUser() {
        return !TextUtils.isEmpty(getAccountType());
    }

    /**
     * Prefers the company name over the personal name. For example, companyName "Shop" returns
     * "Shop", while a null or "" companyName returns getName(), which may itself be null.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(companyName)) {
            return getName();
        } else {
            return getCompanyName();
        }
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
