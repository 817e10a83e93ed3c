/*
 * Holds one payment record in Realm, keyed by a long pk, with its date, name, transfer type, pay
 * system, user, amounts, balances, status and linked advert. Setters copy values in without
 * checks. Several fields, such as transferType, user and the balances, have setters but no
 * getters.
 */
package tj.somon.somontj.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class Payment extends RealmObject {

    /**
     * This is the primary key, so Realm keeps at most one Payment per pk value. A second insert
     * with the same pk must go through an update-style copy, or Realm raises an error.
     */
    @PrimaryKey
    long pk;
    String date;
    String name;
    String transferType;
    /**
     * This is a boxed Integer, so it can be null when no pay system is given, unlike the primitive
     * user field.
     */
    Integer paySystem;
    String paySystemName;
    int user;
    /**
     * Amounts and balances are kept as strings, so they are stored exactly as given, with no
     * parsing or rounding.
     */
    String total;
    String balanceBefore;
    String balanceAfter;
    String status;
    String statusString;
    String advertUrl;
    /**
     * This is a boxed Long, so a payment with no linked advert can hold null.
     */
    Long advertId;

    public Payment() {
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long aPk) {
        pk = aPk;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String aDate) {
        date = aDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String aName) {
        name = aName;
    }

    public void setTransferType(String aTransferType) {
        transferType = aTransferType;
    }

    public void setPaySystem(Integer aPaySystem) {
        paySystem = aPaySystem;
    }

    public String getPaySystemName() {
        return paySystemName;
    }

    public void setPaySystemName(String aPaySystemName) {
        paySystemName = aPaySystemName;
    }

    public void setUser(int aUser) {
        user = aUser;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String aTotal) {
        total = aTotal;
    }

    public void setBalanceBefore(String aBalanceBefore) {
        balanceBefore = aBalanceBefore;
    }

    public void setBalanceAfter(String aBalanceAfter) {
        balanceAfter = aBalanceAfter;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String aStatus) {
        status = aStatus;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String aStatusString) {
        statusString = aStatusString;
    }

    public void setAdvertUrl(String aAdvertUrl) {
        advertUrl = aAdvertUrl;
    }

    public Long getAdvertId() {
        return advertId;
    }

    public void setAdvertId(Long aAdvertId) {
        advertId = aAdvertId;
    }
}
