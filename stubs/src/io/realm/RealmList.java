/*
 * Stand-in for Realm's list field type (see Realm.java): a plain list of RealmObjects.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
    public RealmList() {
    }
}
