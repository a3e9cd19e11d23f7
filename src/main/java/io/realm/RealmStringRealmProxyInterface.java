package io.realm;

/**
 * Accessors of RealmString that Realm's annotation processor generates.
 */
public interface RealmStringRealmProxyInterface {
    String realmGet$sentence();
    void realmSet$sentence(String value);
}
