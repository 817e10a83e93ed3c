/*
 * Accessor pairs for Label's text and color, implemented by com_syverix_domain_LabelRealmProxy.
 */
package io.realm;

public interface com_syverix_domain_LabelRealmProxyInterface {
  public String realmGet$text();
  public void realmSet$text(String value);
  public String realmGet$color();
  public void realmSet$color(String value);
}
