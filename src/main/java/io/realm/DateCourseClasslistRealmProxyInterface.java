/*
 * Declares a realmGet$ and realmSet$ pair for each of six stored fields, one int and five strings,
 * through which their values are read and written.
 */
package io.realm;

/**
 * Accessors of DateCourseClasslist that Realm's annotation processor generates.
 */
public interface DateCourseClasslistRealmProxyInterface {
    int realmGet$classtype();
    void realmSet$classtype(int value);
    String realmGet$notePlace();
    void realmSet$notePlace(String value);
    String realmGet$classduration();
    void realmSet$classduration(String value);
    String realmGet$classNotes();
    void realmSet$classNotes(String value);
    String realmGet$className();
    void realmSet$className(String value);
    String realmGet$classThumb();
    void realmSet$classThumb(String value);
}
