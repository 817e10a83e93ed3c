/*
 * Holds one account's profile as plain mutable fields, each with its own getter and setter: names,
 * phones, website, account type, join date, verification flags and an EmongoliaInfo. It implements
 * Serializable so the object can be passed or stored in serialized form. getTitle is the only
 * derived value and chooses between companyName and name.
 */
package tj.somon.somontj.domain.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

import tj.somon.somontj.model.EmongoliaInfo;

public class UserViewModel implements Serializable {

    /**
     * Stays 0 until setId is called; being primitive it is never null, unlike the object fields,
     * which start as null.
     */
    private int mId;
    private String name, logo, legalName;
    private String companyName;
    private String accountType;
    private String contactPhone, phone;

    private String website;
    /**
     * Only records that an email exists; no address is kept here. Like verified, it defaults to
     * false.
     */
    private boolean hasEmail;
    private boolean verified;
    private Date joined;
    private EmongoliaInfo emongolia;

    public int getId() {
        return mId;
    }

    public String getWebsite() {
        return website;
    }

    public String getAccountType() {
        return accountType;
    }

    public Date getJoined() {
        return joined;
    }

    public String getPhone() {
        return phone;
    }

    public boolean getHasEmail() {
        return hasEmail;
    }

    public boolean getVerified() {
        return verified;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLegalName() {
        return legalName;
    }

    public EmongoliaInfo getEmongolia() {
        return emongolia;
    }

    public void setEmongolia(EmongoliaInfo emongolia) {
        this.emongolia = emongolia;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setAccountType(String account_type) {
        accountType = account_type;
    }

    public void setJoined(Date joined) {
        this.joined = joined;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHasEmail(boolean has_email) {
        hasEmail = has_email;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String company_name) {
        companyName = company_name;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setContactPhone(String contact_phone) {
        contactPhone = contact_phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLegalName(String legal_name) {
        legalName = legal_name;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so companyName is used only when it has at least
     * one character, even a space. Example: companyName null and name "Ann" gives "Ann";
     * companyName "Shop" gives "Shop". If both are unset, the result is null.
     */
    public String getTitle() {
        return TextUtils.isEmpty(getCompanyName()) ? getName() : getCompanyName();
    }
}
