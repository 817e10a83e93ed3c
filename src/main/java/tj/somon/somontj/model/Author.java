/*
 * Realm entity describing an author, filled by Gson from JSON whose snake_case keys are mapped
 * through @SerializedName, for example legal_name to legalName. The id is the primary key, so
 * objects with the same id map to one stored row. Most fields have a getter and a setter.
 * contactPhone, telegram, ok, website, viber, facebook, instagram and whatsapp have setters only,
 * so callers can write them but cannot read them through this class.
 */
package tj.somon.somontj.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

@RealmClass
public class Author extends RealmObject{

    /**
     * As the primary key, this lets Realm keep at most one Author per id value.
     */
    @PrimaryKey
    private int id;
    private String name;

    @SerializedName("legal_name")
    private String legalName;

    private String phone;

    @SerializedName("company_name")
    private String companyName;

    private String logo;

    @SerializedName("contact_phone")
    private String contactPhone;

    /**
     * Kept as a Date, so Gson's date format setting decides how the JSON value is parsed.
     */
    private Date joined;

    /**
     * Stored as a RealmList, so the entries are saved as linked CustomFields objects.
     */
    @SerializedName("custom_fields")
    private RealmList<CustomFields> customFields;

    private String telegram;

    /**
     * Read from has_email and kept separately from the email field.
     */
    @SerializedName("has_email")
    private boolean hasEmail;

    private String ok;
    private String website;
    private String viber;
    private String facebook;
    private boolean verified;
    private String instagram;
    private String whatsapp;
    private String email;

    @SerializedName("account_type")
    private String accountType;

    /**
     * Read from the emongolia key as a single linked EmongoliaInfo object rather than a list.
     */
    @SerializedName("emongolia")
    private EmongoliaInfo emongoliaInfo;

    /**
     * Realm requires a public no-argument constructor for model classes.
     */
    public Author() {
    }

    public int getId() {
        return id;
    }

    public void setId(final int aId) {
        id = aId;
    }

    public String getName() {
        return name;
    }

    public void setName(final String aName) {
        name = aName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(final String aLegalName) {
        legalName = aLegalName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(final String aPhone) {
        phone = aPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(final String aCompanyName) {
        companyName = aCompanyName;
    }

    public void setWhatsapp(final String aWhatsapp) {
        whatsapp = aWhatsapp;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(final String aLogo) {
        logo = aLogo;
    }

    public void setContactPhone(final String aContactPhone) {
        contactPhone = aContactPhone;
    }

    public Date getJoined() {
        return joined;
    }

    public void setJoined(final Date aJoined) {
        joined = aJoined;
    }

    public RealmList<CustomFields> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(final RealmList<CustomFields> aCustomFields) {
        customFields = aCustomFields;
    }

    public void setTelegram(final String aTelegram) {
        telegram = aTelegram;
    }

    public boolean isHasEmail() {
        return hasEmail;
    }

    public void setHasEmail(final boolean aHasEmail) {
        hasEmail = aHasEmail;
    }

    public void setOk(final String aOk) {
        ok = aOk;
    }

    public void setWebsite(final String aWebsite) {
        website = aWebsite;
    }

    public void setViber(final String aViber) {
        viber = aViber;
    }

    public void setFacebook(final String aFacebook) {
        facebook = aFacebook;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(final boolean aVerified) {
        verified = aVerified;
    }

    public void setInstagram(final String aInstagram) {
        instagram = aInstagram;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String aEmail) {
        email = aEmail;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(final String aAccountType) {
        accountType = aAccountType;
    }

    public EmongoliaInfo getEmongoliaInfo() {
        return emongoliaInfo;
    }

    public void setEmongoliaInfo(EmongoliaInfo emongoliaInfo) {
        this.emongoliaInfo = emongoliaInfo;
    }
}
