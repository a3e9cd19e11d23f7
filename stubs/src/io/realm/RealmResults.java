/*
 * Stand-in for Realm's query results (see Realm.java): the matching stored objects, which can be
 * deleted from the store.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Class<E> type;
    final List<E> rows = new ArrayList<>();

    RealmResults(Class<E> type) {
        this.type = type;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        List<RealmModel> stored = Realm.rows(type);
        synchronized (Realm.STORE) {
            stored.removeAll(rows);
        }
        rows.clear();
        return true;
    }
}
