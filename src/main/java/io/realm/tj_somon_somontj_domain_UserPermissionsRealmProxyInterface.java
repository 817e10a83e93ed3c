/*
 * Declares fifteen String-valued getter and setter pairs, one pair per field, in the same
 * realmGet$ and realmSet$ form that the Label proxy uses.
 */
package io.realm;

/**
 * Every getter here returns a String and every setter takes one, so each field is handled as text;
 * nothing in this interface states whether null is allowed.
 */
public interface tj_somon_somontj_domain_UserPermissionsRealmProxyInterface {
  public String realmGet$pay();
  public void realmSet$pay(String value);
  public String realmGet$top();
  public void realmSet$top(String value);
  public String realmGet$edit();
  public void realmSet$edit(String value);
  public String realmGet$update();
  public void realmSet$update(String value);
  public String realmGet$deferredRemove();
  public void realmSet$deferredRemove(String value);
  public String realmGet$cancelRemove();
  public void realmSet$cancelRemove(String value);
  public String realmGet$postAd();
  public void realmSet$postAd(String value);
  public String realmGet$activate();
  public void realmSet$activate(String value);
  public String realmGet$chat();
  public void realmSet$chat(String value);
  public String realmGet$delivery();
  public void realmSet$delivery(String value);
  public String realmGet$cvForm();
  public void realmSet$cvForm(String value);
  public String realmGet$userChat();
  public void realmSet$userChat(String value);
  public String realmGet$email();
  public void realmSet$email(String value);
  public String realmGet$whatsapp();
  public void realmSet$whatsapp(String value);
  public String realmGet$phone();
  public void realmSet$phone(String value);
}
