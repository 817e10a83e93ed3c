/*
 * Holds one user account's profile (contacts, social handles, account type, balance, join date) as
 * mutable fields with getters and setters, and derives business and new-car flags from the account
 * type string. equals and hashCode both cover all 22 fields, so two profiles match only when every
 * value matches. The Parcelable pair writeToParcel and the Parcel constructor must stay in
 * lockstep: each writes or reads the same field types in the same order, and CREATOR is how
 * Android rebuilds a Profile from a Parcel.
 */
package tj.somon.somontj.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Profile implements Parcelable {

    private int mId;
    private String mEmail;
    private boolean mBanned;
    private String mLegalName;
    private String mInstagram;
    /**
     * Compared with List.equals, so the same numbers in a different order make profiles unequal;
     * after a Parcel round trip this comes back as a new ArrayList.
     */
    private List<String> mAllPhones;
    private String mOk;
    private String mCurrency;
    private String mAccountType;
    private String mCompanyName;
    private boolean mCurrencyFirst;
    private String mWhatsapp;
    private String mWebsite;
    /**
     * Parceled as epoch milliseconds with -1 standing for null, so a Date of exactly -1 ms (one
     * millisecond before the epoch) comes back as null.
     */
    private Date mJoined;
    /**
     * Compared with Double.compare rather than ==, so NaN equals NaN while 0.0 and -0.0 are
     * unequal.
     */
    private double mBalance;
    private String mPhone;
    private String mTelegram;
    private String mFacebook;
    private String mName;
    private String mLogo;
    private String mViber;
    private String mContactPhone;

    public String getLegalName() {
        return mLegalName;
    }

    public void setLegalName(final String aLegalName) {
        mLegalName = aLegalName;
    }

    public void setInstagram(final String aInstagram) {
        mInstagram = aInstagram;
    }

    public List<String> getAllPhones() {
        return mAllPhones;
    }

    public void setAllPhones(final List<String> aAllPhones) {
        mAllPhones = aAllPhones;
    }

    public void setOk(final String aOk) {
        mOk = aOk;
    }

    public void setCurrency(final String aCurrency) {
        mCurrency = aCurrency;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public void setAccountType(final String aAccountType) {
        mAccountType = aAccountType;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(final String aCompanyName) {
        mCompanyName = aCompanyName;
    }

    public void setCurrencyFirst(final boolean aCurrencyFirst) {
        mCurrencyFirst = aCurrencyFirst;
    }

    public void setWhatsapp(final String aWhatsapp) {
        mWhatsapp = aWhatsapp;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(final String aWebsite) {
        mWebsite = aWebsite;
    }

    public Date getJoined() {
        return mJoined;
    }

    public void setJoined(final Date aJoined) {
        mJoined = aJoined;
    }

    public double getBalance() {
        return mBalance;
    }

    public void setBalance(final double aBalance) {
        mBalance = aBalance;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(final String aPhone) {
        mPhone = aPhone;
    }

    public void setTelegram(final String aTelegram) {
        mTelegram = aTelegram;
    }

    public void setFacebook(final String aFacebook) {
        mFacebook = aFacebook;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String aName) {
        mName = aName;
    }

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(final String aLogo) {
        mLogo = aLogo;
    }

    public void setViber(final String aViber) {
        mViber = aViber;
    }

    public int getId() {
        return mId;
    }

    public void setId(final int aId) {
        mId = aId;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(final String aEmail) {
        mEmail = aEmail;
    }

    public boolean isBanned() {
        return mBanned;
    }

    public void setBanned(final boolean aBanned) {
        mBanned = aBanned;
    }

    public String getContactPhone() {
        return mContactPhone;
    }

    public void setContactPhone(final String aContactPhone) {
        mContactPhone = aContactPhone;
    }

    /**
     * Exact, case-sensitive match against two values; a null account type gives false because
     * equals is called on the literal.
     */
    public boolean isBusinessUser() {
        return "business".equals(getAccountType()) || "business_fixed".equals(getAccountType());
    }

    /**
     * Unlike isBusinessUser this ignores case, so "NEW_CARS" also matches; null gives false.
     */
    public boolean isNewCarsUser() {
        return "new_cars".equalsIgnoreCase(getAccountType());
    }

    @Override
    public boolean equals(final Object aO) {
        if (this == aO) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain Profile,
        // which keeps equals symmetric.
        if (aO == null || getClass() != aO.getClass()) return false;

        final Profile profile = (Profile) aO;

        if (mId != profile.mId) return false;
        if (mBanned != profile.mBanned) return false;
        if (mCurrencyFirst != profile.mCurrencyFirst) return false;
        // Double.compare matches how hashCode handles the balance via doubleToLongBits, keeping
        // equals and hashCode consistent for NaN and signed zero.
        if (Double.compare(profile.mBalance, mBalance) != 0) return false;
        if (!Objects.equals(mEmail, profile.mEmail)) return false;
        if (!Objects.equals(mLegalName, profile.mLegalName)) return false;
        if (!Objects.equals(mInstagram, profile.mInstagram)) return false;
        if (!Objects.equals(mAllPhones, profile.mAllPhones)) return false;
        if (!Objects.equals(mOk, profile.mOk)) return false;
        if (!Objects.equals(mCurrency, profile.mCurrency)) return false;
        if (!Objects.equals(mAccountType, profile.mAccountType)) return false;
        if (!Objects.equals(mCompanyName, profile.mCompanyName)) return false;
        if (!Objects.equals(mWhatsapp, profile.mWhatsapp)) return false;
        if (!Objects.equals(mWebsite, profile.mWebsite)) return false;
        if (!Objects.equals(mJoined, profile.mJoined)) return false;
        if (!Objects.equals(mPhone, profile.mPhone)) return false;
        if (!Objects.equals(mTelegram, profile.mTelegram)) return false;
        if (!Objects.equals(mFacebook, profile.mFacebook)) return false;
        if (!Objects.equals(mName, profile.mName)) return false;
        if (!Objects.equals(mLogo, profile.mLogo)) return false;
        if (!Objects.equals(mViber, profile.mViber)) return false;
        return Objects.equals(mContactPhone, profile.mContactPhone);

    }

    @Override
    public int hashCode() {
        // Folds the same fields equals checks, multiplying by 31 at each step; a null field adds
        // 0, so equal profiles always hash equal.
        int result = mId;
        result = 31 * result + (mEmail != null ? mEmail.hashCode() : 0);
        result = 31 * result + (mBanned ? 1 : 0);
        result = 31 * result + (mLegalName != null ? mLegalName.hashCode() : 0);
        result = 31 * result + (mInstagram != null ? mInstagram.hashCode() : 0);
        result = 31 * result + (mAllPhones != null ? mAllPhones.hashCode() : 0);
        result = 31 * result + (mOk != null ? mOk.hashCode() : 0);
        result = 31 * result + (mCurrency != null ? mCurrency.hashCode() : 0);
        result = 31 * result + (mAccountType != null ? mAccountType.hashCode() : 0);
        result = 31 * result + (mCompanyName != null ? mCompanyName.hashCode() : 0);
        result = 31 * result + (mCurrencyFirst ? 1 : 0);
        result = 31 * result + (mWhatsapp != null ? mWhatsapp.hashCode() : 0);
        result = 31 * result + (mWebsite != null ? mWebsite.hashCode() : 0);
        result = 31 * result + (mJoined != null ? mJoined.hashCode() : 0);
        long temp = Double.doubleToLongBits(mBalance);
        // Collapses the 64-bit pattern to 32 bits by XORing the high half into the low half, the
        // same mix Double.hashCode uses.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mPhone != null ? mPhone.hashCode() : 0);
        result = 31 * result + (mTelegram != null ? mTelegram.hashCode() : 0);
        result = 31 * result + (mFacebook != null ? mFacebook.hashCode() : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mLogo != null ? mLogo.hashCode() : 0);
        result = 31 * result + (mViber != null ? mViber.hashCode() : 0);
        result = 31 * result + (mContactPhone != null ? mContactPhone.hashCode() : 0);
        return result;
    }

    public Profile() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order and types written here form the Parcel layout; the reading constructor must
        // mirror it exactly or every later field reads shifted bytes.
        dest.writeInt(this.mId);
        dest.writeString(this.mEmail);
        // Booleans go out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.mBanned ? (byte) 1 : (byte) 0);
        dest.writeString(this.mLegalName);
        dest.writeString(this.mInstagram);
        dest.writeStringList(this.mAllPhones);
        dest.writeString(this.mOk);
        dest.writeString(this.mCurrency);
        dest.writeString(this.mAccountType);
        dest.writeString(this.mCompanyName);
        dest.writeByte(this.mCurrencyFirst ? (byte) 1 : (byte) 0);
        dest.writeString(this.mWhatsapp);
        dest.writeString(this.mWebsite);
        // A null join date is written as -1 because a long cannot hold null.
        dest.writeLong(this.mJoined != null ? this.mJoined.getTime() : -1);
        dest.writeDouble(this.mBalance);
        dest.writeString(this.mPhone);
        dest.writeString(this.mTelegram);
        dest.writeString(this.mFacebook);
        dest.writeString(this.mName);
        dest.writeString(this.mLogo);
        dest.writeString(this.mViber);
        dest.writeString(this.mContactPhone);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; reordering either side alone
     * corrupts the object.
     */
    protected Profile(final Parcel in) {
        this.mId = in.readInt();
        this.mEmail = in.readString();
        this.mBanned = in.readByte() != 0;
        this.mLegalName = in.readString();
        this.mInstagram = in.readString();
        this.mAllPhones = in.createStringArrayList();
        this.mOk = in.readString();
        this.mCurrency = in.readString();
        this.mAccountType = in.readString();
        this.mCompanyName = in.readString();
        this.mCurrencyFirst = in.readByte() != 0;
        this.mWhatsapp = in.readString();
        this.mWebsite = in.readString();
        long tmpMJoined = in.readLong();
        // Maps the -1 sentinel back to null; any other value, e.g. 0, becomes new Date(0).
        this.mJoined = tmpMJoined == -1 ? null : new Date(tmpMJoined);
        this.mBalance = in.readDouble();
        this.mPhone = in.readString();
        this.mTelegram = in.readString();
        this.mFacebook = in.readString();
        this.mName = in.readString();
        this.mLogo = in.readString();
        this.mViber = in.readString();
        this.mContactPhone = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must keep
     * that name; newArray lets a Parcel build typed Profile arrays.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(final Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(final int size) {
            return new Profile[size];
        }
    };
}
