/*
 * Declares realmGet$ and realmSet$ pairs for five fields: two strings, an int, and two raw
 * RealmList links to other objects.
 */
package io.realm;

/**
 * Accessors of DateCourse that Realm's annotation processor generates.
 */
public interface DateCourseRealmProxyInterface {
    String realmGet$date();
    void realmSet$date(String value);
    RealmList realmGet$curriculumheader();
    void realmSet$curriculumheader(RealmList value);
    RealmList realmGet$classlist();
    void realmSet$classlist(RealmList value);
    int realmGet$dateRangeType();
    void realmSet$dateRangeType(int value);
    String realmGet$boxClassType();
    void realmSet$boxClassType(String value);
}
