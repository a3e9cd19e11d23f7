/*
 * Stand-in for Realm's object base class (see Realm.java); it holds no state of its own.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
