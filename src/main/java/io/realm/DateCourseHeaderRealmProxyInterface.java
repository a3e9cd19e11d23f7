package io.realm;

/**
 * Accessors of DateCourseHeader that Realm's annotation processor generates.
 */
public interface DateCourseHeaderRealmProxyInterface {
    String realmGet$title();
    void realmSet$title(String value);
    RealmList realmGet$content();
    void realmSet$content(RealmList value);
}
