/*
 * Stand-in for Realm's query (see Realm.java): filters the stored objects of one class by the
 * value of a named field.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> type;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    private boolean matches(RealmModel row) throws ReflectiveOperationException {
        for (int i = 0; i < fields.size(); i++) {
            Field field = type.getDeclaredField(fields.get(i));
            field.setAccessible(true);
            if (!Objects.equals(field.get(row), values.get(i))) return false;
        }
        return true;
    }

    /**
     * Returns a snapshot copied under the store lock, unlike Realm's live RealmResults, which
     * follow later writes.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(type);
        try {
            synchronized (Realm.STORE) {
                for (RealmModel row : Realm.rows(type))
                    if (matches(row)) results.rows.add(type.cast(row));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fields + " in " + type.getName(), e);
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
