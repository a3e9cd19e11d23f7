/*
 * Backs a DateCourseClasslist object with one row of a Realm table that has one integer column and
 * five nullable string columns, so each property read or write goes straight to the stored row.
 * The static methods handle the table's life: initTable creates the table if it is absent,
 * validateTable checks an existing one and yields the column indices, and the rest create, copy or
 * insert rows from JSON, from other objects, or through native table calls. Instance accessors
 * depend on a column-info object and a ProxyState, so the column indices must be resolved before
 * any proxy is built. hashCode and equals identify a proxy by Realm path, table name and row
 * index, not by the values it holds.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrenex.teacher.pojo.DateCourseClasslist;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DateCourseClasslistRealmProxy extends DateCourseClasslist
    implements RealmObjectProxy, DateCourseClasslistRealmProxyInterface {

    /**
     * Holds the position of each of the six fields in the table, resolved by name once so
     * accessors can reach a column by index rather than search for it on every call.
     */
    static final class DateCourseClasslistColumnInfo extends ColumnInfo {

        public final long classtypeIndex;
        public final long notePlaceIndex;
        public final long classdurationIndex;
        public final long classNotesIndex;
        public final long classNameIndex;
        public final long classThumbIndex;

        /**
         * Looks up each column by name in the given table and also records every name-to-index
         * pair in a map passed to setIndicesMap, so the indices can be found both through the
         * typed fields and by name.
         */
        DateCourseClasslistColumnInfo(String path, Table table) {
            // Sized for the six entries added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.classtypeIndex = getValidColumnIndex(path, table, "DateCourseClasslist", "classtype");
            indicesMap.put("classtype", this.classtypeIndex);
            this.notePlaceIndex = getValidColumnIndex(path, table, "DateCourseClasslist", "notePlace");
            indicesMap.put("notePlace", this.notePlaceIndex);
            this.classdurationIndex = getValidColumnIndex(path, table, "DateCourseClasslist", "classduration");
            indicesMap.put("classduration", this.classdurationIndex);
            this.classNotesIndex = getValidColumnIndex(path, table, "DateCourseClasslist", "classNotes");
            indicesMap.put("classNotes", this.classNotesIndex);
            this.classNameIndex = getValidColumnIndex(path, table, "DateCourseClasslist", "className");
            indicesMap.put("className", this.classNameIndex);
            this.classThumbIndex = getValidColumnIndex(path, table, "DateCourseClasslist", "classThumb");
            indicesMap.put("classThumb", this.classThumbIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Set once by the constructor and read by every accessor, so a proxy always uses the indices
     * of the table it was built for.
     */
    private final DateCourseClasslistColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row; each accessor goes through it to check the Realm and
     * reach the row.
     */
    private final ProxyState proxyState;
    /**
     * Uses the same order as the columns added in initTable, and is wrapped as unmodifiable so
     * callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("classtype");
        fieldNames.add("notePlace");
        fieldNames.add("classduration");
        fieldNames.add("classNotes");
        fieldNames.add("className");
        fieldNames.add("classThumb");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means only a DateCourseClasslistColumnInfo may be passed; any other ColumnInfo
     * subtype fails here with a ClassCastException.
     */
    DateCourseClasslistRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DateCourseClasslistColumnInfo) columnInfo;
        this.proxyState = new ProxyState(DateCourseClasslist.class, this);
    }

    /**
     * The column holds a long, and the cast keeps only its low 32 bits, so a stored value past the
     * int range comes back changed; values written through the setter below are always ints.
     */
    public int realmGet$classtype() {
        // Every accessor checks the owning Realm first, so a read or write on a closed or
        // wrong-thread Realm fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(this.columnInfo.classtypeIndex);
    }

    /**
     * classtype has no null branch because its column is created non-nullable and the parameter is
     * a primitive int.
     */
    public void realmSet$classtype(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(this.columnInfo.classtypeIndex, value);
    }

    public String realmGet$notePlace() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.notePlaceIndex);
    }

    /**
     * A null value is written as an explicit null in the column rather than passed to setString;
     * the other string setters below follow the same pattern.
     */
    public void realmSet$notePlace(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.notePlaceIndex);
            return;
        }
        proxyState.getRow$realm().setString(this.columnInfo.notePlaceIndex, value);
    }

    public String realmGet$classduration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.classdurationIndex);
    }

    public void realmSet$classduration(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.classdurationIndex);
            return;
        }
        proxyState.getRow$realm().setString(this.columnInfo.classdurationIndex, value);
    }

    public String realmGet$classNotes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.classNotesIndex);
    }

    public void realmSet$classNotes(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.classNotesIndex);
            return;
        }
        proxyState.getRow$realm().setString(this.columnInfo.classNotesIndex, value);
    }

    public String realmGet$className() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.classNameIndex);
    }

    public void realmSet$className(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.classNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(this.columnInfo.classNameIndex, value);
    }

    public String realmGet$classThumb() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(this.columnInfo.classThumbIndex);
    }

    public void realmSet$classThumb(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(this.columnInfo.classThumbIndex);
            return;
        }
        proxyState.getRow$realm().setString(this.columnInfo.classThumbIndex, value);
    }

    /**
     * Creates the table with all six columns in the same order as FIELD_NAMES when it does not
     * exist yet, and otherwise returns the existing table without checking it; validateTable does
     * the checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DateCourseClasslist")) {
            Table table = transaction.getTable("class_DateCourseClasslist");
            // The last argument is nullability: false for the int column, true for each string
            // column, which is what validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "classtype", false);
            table.addColumn(RealmFieldType.STRING, "notePlace", true);
            table.addColumn(RealmFieldType.STRING, "classduration", true);
            table.addColumn(RealmFieldType.STRING, "classNotes", true);
            table.addColumn(RealmFieldType.STRING, "className", true);
            table.addColumn(RealmFieldType.STRING, "classThumb", true);
            // An empty name is passed here, so no field of this type is set as the primary key.
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DateCourseClasslist");
    }

    /**
     * Returns column indices only after the stored table matches this type in every respect:
     * exactly six columns, each expected name present, the right type, and the right nullability.
     * Any difference throws RealmMigrationNeededException carrying the Realm path, so a schema
     * change needs a migration before the proxy can be used.
     */
    public static DateCourseClasslistColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_DateCourseClasslist")) {
            Table table = transaction.getTable("class_DateCourseClasslist");
            final long columnCount = table.getColumnCount();
            // The count check comes first, so for example a seven-column table fails here with
            // "expected 6 but was 7" before any name is checked.
            if (columnCount != 6) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + columnCount);
            }
            // Maps each stored column name to its type so the checks below can look fields up by
            // name no matter where each column sits in the table.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < 6; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            // Built before the per-field checks, because the nullability checks read column
            // positions from it.
            final DateCourseClasslistColumnInfo columnInfo = new DateCourseClasslistColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("classtype")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'classtype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("classtype") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'classtype' in existing Realm file.");
            }
            // The int field must be stored non-nullable, since a primitive int cannot hold null.
            if (table.isColumnNullable(columnInfo.classtypeIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'classtype' does support null values in the existing Realm file. Use corresponding boxed type for field 'classtype' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("notePlace")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notePlace' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("notePlace") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notePlace' in existing Realm file.");
            }
            // The reverse rule holds for the string fields: each must be stored nullable, which
            // matches the null branch in every string setter.
            if (!table.isColumnNullable(columnInfo.notePlaceIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notePlace' is required. Either set @Required to field 'notePlace' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("classduration")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'classduration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("classduration") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'classduration' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.classdurationIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'classduration' is required. Either set @Required to field 'classduration' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("classNotes")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'classNotes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("classNotes") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'classNotes' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.classNotesIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'classNotes' is required. Either set @Required to field 'classNotes' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("className")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'className' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("className") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'className' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.classNameIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'className' is required. Either set @Required to field 'className' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("classThumb")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'classThumb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("classThumb") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'classThumb' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.classThumbIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'classThumb' is required. Either set @Required to field 'classThumb' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            // A missing table throws here as well, so validateTable never returns null.
            throw new RealmMigrationNeededException(transaction.getPath(), "The DateCourseClasslist class is missing from the schema for this Realm.");
        }
    }

    /**
     * The "class_" prefix matches the name initTable and validateTable use for this table.
     */
    public static String getTableName() {
        return "class_DateCourseClasslist";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new object first and then copies only the keys present in the JSON, so an
     * absent key leaves that field as the new row holds it; the update flag is not read in this
     * method. For example, {"className":"A","notePlace":null} sets className to "A", writes null
     * to notePlace, and leaves the other four fields untouched.
     */
    public static DateCourseClasslist createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DateCourseClasslist obj = realm.createObject(DateCourseClasslist.class);
        final DateCourseClasslistRealmProxyInterface objProxy = (DateCourseClasslistRealmProxyInterface) obj;
        // has() and isNull() are checked separately so an absent key is skipped while a key with
        // an explicit JSON null is treated as a request to store null.
        if (json.has("classtype")) {
            if (json.isNull("classtype")) {
                // classtype cannot hold null, so an explicit null rejects the whole input; the
                // object created above already exists when this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field classtype to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$classtype(json.getInt("classtype"));
            }
        }
        if (json.has("notePlace")) {
            if (json.isNull("notePlace")) {
                objProxy.realmSet$notePlace(null);
            } else {
                objProxy.realmSet$notePlace(json.getString("notePlace"));
            }
        }
        if (json.has("classduration")) {
            if (json.isNull("classduration")) {
                objProxy.realmSet$classduration(null);
            } else {
                objProxy.realmSet$classduration(json.getString("classduration"));
            }
        }
        if (json.has("classNotes")) {
            if (json.isNull("classNotes")) {
                objProxy.realmSet$classNotes(null);
            } else {
                objProxy.realmSet$classNotes(json.getString("classNotes"));
            }
        }
        if (json.has("className")) {
            if (json.isNull("className")) {
                objProxy.realmSet$className(null);
            } else {
                objProxy.realmSet$className(json.getString("className"));
            }
        }
        if (json.has("classThumb")) {
            if (json.isNull("classThumb")) {
                objProxy.realmSet$classThumb(null);
            } else {
                objProxy.realmSet$classThumb(json.getString("classThumb"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token from the stream and writes each known key into a newly
     * created object as soon as it is read, so keys may come in any order and a repeated key
     * leaves its last value.
     */
    public static DateCourseClasslist createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DateCourseClasslist obj = realm.createObject(DateCourseClasslist.class);
        final DateCourseClasslistRealmProxyInterface objProxy = (DateCourseClasslistRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and the endObject
        // call below bracket the loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("classtype")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader is left past the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field classtype to null.");
                } else {
                    objProxy.realmSet$classtype(reader.nextInt());
                }
            } else if (name.equals("notePlace")) {
                if (reader.peek() == JsonToken.NULL) {
                    // peek only looks at the next token, so the null has to be consumed with
                    // skipValue before moving to the next name; otherwise the next nextName call
                    // would meet the null.
                    reader.skipValue();
                    objProxy.realmSet$notePlace(null);
                } else {
                    objProxy.realmSet$notePlace(reader.nextString());
                }
            } else if (name.equals("classduration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classduration(null);
                } else {
                    objProxy.realmSet$classduration(reader.nextString());
                }
            } else if (name.equals("classNotes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classNotes(null);
                } else {
                    objProxy.realmSet$classNotes(reader.nextString());
                }
            } else if (name.equals("className")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$className(null);
                } else {
                    objProxy.realmSet$className(reader.nextString());
                }
            } else if (name.equals("classThumb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classThumb(null);
                } else {
                    objProxy.realmSet$classThumb(reader.nextString());
                }
            } else {
                // Keys this type does not know are skipped together with their whole value,
                // including nested objects or arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object already managed by this same Realm unchanged, returns a copy made earlier
     * in the same operation from the cache, and only otherwise makes a new copy. Objects managed
     * by a Realm on another thread are refused before any of that.
     */
    public static DateCourseClasslist copyOrUpdate(Realm realm, DateCourseClasslist object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check must come before the same-path check, or an object from this file but
        // another thread would be returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Realms are matched by file path, so an object from another Realm instance opened on the
        // same file counts as already managed here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object, so the same source met twice in one call tree
        // maps to one copy instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DateCourseClasslist) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row, registers it in the cache before copying any field, and then copies all
     * six fields through the shared accessor interface, so the source may be a plain object or a
     * proxy.
     */
    public static DateCourseClasslist copy(Realm realm, DateCourseClasslist newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DateCourseClasslist) cachedRealmObject;
        } else {
            DateCourseClasslist realmObject = realm.createObject(DateCourseClasslist.class);
            // Registering before the field copy means any nested lookup of the same source during
            // this call finds the copy rather than creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            DateCourseClasslistRealmProxyInterface realmObjectSource = (DateCourseClasslistRealmProxyInterface) newObject;
            DateCourseClasslistRealmProxyInterface realmObjectCopy = (DateCourseClasslistRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$classtype(realmObjectSource.realmGet$classtype());
            realmObjectCopy.realmSet$notePlace(realmObjectSource.realmGet$notePlace());
            realmObjectCopy.realmSet$classduration(realmObjectSource.realmGet$classduration());
            realmObjectCopy.realmSet$classNotes(realmObjectSource.realmGet$classNotes());
            realmObjectCopy.realmSet$className(realmObjectSource.realmGet$className());
            realmObjectCopy.realmSet$classThumb(realmObjectSource.realmGet$classThumb());
            return realmObject;
        }
    }

    /**
     * Adds one empty row through native table calls and writes the object's values into it,
     * returning the new row index. A null string field is skipped, so that column keeps whatever a
     * fresh row holds; insertOrUpdate below writes the null explicitly instead.
     */
    public static long insert(Realm realm, DateCourseClasslist object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DateCourseClasslist.class);
        long tableNativePtr = table.getNativeTablePointer();
        DateCourseClasslistColumnInfo columnInfo = (DateCourseClasslistColumnInfo) realm.schema.getColumnInfo(DateCourseClasslist.class);
        // The second argument asks for one row; the returned value is used as that row's index for
        // every write below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Records which row this object went to so callers sharing the cache can find it.
        cache.put(object, rowIndex);
        DateCourseClasslistRealmProxyInterface objectSource = (DateCourseClasslistRealmProxyInterface) object;
        // The int is widened to long for the native call, so every int value fits.
        Table.nativeSetLong(tableNativePtr, columnInfo.classtypeIndex, rowIndex, objectSource.realmGet$classtype());
        String realmGet$notePlace = objectSource.realmGet$notePlace();
        if (realmGet$notePlace != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notePlaceIndex, rowIndex, realmGet$notePlace);
        }
        String realmGet$classduration = objectSource.realmGet$classduration();
        if (realmGet$classduration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classdurationIndex, rowIndex, realmGet$classduration);
        }
        String realmGet$classNotes = objectSource.realmGet$classNotes();
        if (realmGet$classNotes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNotesIndex, rowIndex, realmGet$classNotes);
        }
        String realmGet$className = objectSource.realmGet$className();
        if (realmGet$className != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, realmGet$className);
        }
        String realmGet$classThumb = objectSource.realmGet$classThumb();
        if (realmGet$classThumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classThumbIndex, rowIndex, realmGet$classThumb);
        }
        return rowIndex;
    }

    /**
     * Same row writing as the single-object insert, for every object the iterator yields; an
     * object already in the cache is skipped, so a source repeated in the iterator or written
     * earlier with the same cache produces only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DateCourseClasslist.class);
        long tableNativePtr = table.getNativeTablePointer();
        DateCourseClasslistColumnInfo columnInfo = (DateCourseClasslistColumnInfo) realm.schema.getColumnInfo(DateCourseClasslist.class);
        DateCourseClasslist object = null;
        while (objects.hasNext()) {
            // The cast means every element must be a DateCourseClasslist; another model type
            // throws ClassCastException partway through, after earlier rows were added.
            object = (DateCourseClasslist) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                DateCourseClasslistRealmProxyInterface objectSource = (DateCourseClasslistRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.classtypeIndex, rowIndex, objectSource.realmGet$classtype());
                String realmGet$notePlace = objectSource.realmGet$notePlace();
                if (realmGet$notePlace != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notePlaceIndex, rowIndex, realmGet$notePlace);
                }
                String realmGet$classduration = objectSource.realmGet$classduration();
                if (realmGet$classduration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classdurationIndex, rowIndex, realmGet$classduration);
                }
                String realmGet$classNotes = objectSource.realmGet$classNotes();
                if (realmGet$classNotes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNotesIndex, rowIndex, realmGet$classNotes);
                }
                String realmGet$className = objectSource.realmGet$className();
                if (realmGet$className != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, realmGet$className);
                }
                String realmGet$classThumb = objectSource.realmGet$classThumb();
                if (realmGet$classThumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classThumbIndex, rowIndex, realmGet$classThumb);
                }
            }
        }
    }

    /**
     * Like insert, but every null string is written as an explicit null. Without a primary key
     * there is no existing row to look up, so each call still adds a new row and returns its
     * index.
     */
    public static long insertOrUpdate(Realm realm, DateCourseClasslist object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DateCourseClasslist.class);
        long tableNativePtr = table.getNativeTablePointer();
        DateCourseClasslistColumnInfo columnInfo = (DateCourseClasslistColumnInfo) realm.schema.getColumnInfo(DateCourseClasslist.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        DateCourseClasslistRealmProxyInterface objectSource = (DateCourseClasslistRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.classtypeIndex, rowIndex, objectSource.realmGet$classtype());
        String realmGet$notePlace = objectSource.realmGet$notePlace();
        if (realmGet$notePlace != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notePlaceIndex, rowIndex, realmGet$notePlace);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notePlaceIndex, rowIndex);
        }
        String realmGet$classduration = objectSource.realmGet$classduration();
        if (realmGet$classduration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classdurationIndex, rowIndex, realmGet$classduration);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classdurationIndex, rowIndex);
        }
        String realmGet$classNotes = objectSource.realmGet$classNotes();
        if (realmGet$classNotes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNotesIndex, rowIndex, realmGet$classNotes);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classNotesIndex, rowIndex);
        }
        String realmGet$className = objectSource.realmGet$className();
        if (realmGet$className != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, realmGet$className);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classNameIndex, rowIndex);
        }
        String realmGet$classThumb = objectSource.realmGet$classThumb();
        if (realmGet$classThumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classThumbIndex, rowIndex, realmGet$classThumb);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classThumbIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate: each object not already in the cache gets one new row with
     * all six fields written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DateCourseClasslist.class);
        long tableNativePtr = table.getNativeTablePointer();
        DateCourseClasslistColumnInfo columnInfo = (DateCourseClasslistColumnInfo) realm.schema.getColumnInfo(DateCourseClasslist.class);
        DateCourseClasslist object = null;
        while (objects.hasNext()) {
            object = (DateCourseClasslist) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                DateCourseClasslistRealmProxyInterface objectSource = (DateCourseClasslistRealmProxyInterface) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.classtypeIndex, rowIndex, objectSource.realmGet$classtype());
                String realmGet$notePlace = objectSource.realmGet$notePlace();
                if (realmGet$notePlace != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notePlaceIndex, rowIndex, realmGet$notePlace);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notePlaceIndex, rowIndex);
                }
                String realmGet$classduration = objectSource.realmGet$classduration();
                if (realmGet$classduration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classdurationIndex, rowIndex, realmGet$classduration);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classdurationIndex, rowIndex);
                }
                String realmGet$classNotes = objectSource.realmGet$classNotes();
                if (realmGet$classNotes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNotesIndex, rowIndex, realmGet$classNotes);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classNotesIndex, rowIndex);
                }
                String realmGet$className = objectSource.realmGet$className();
                if (realmGet$className != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, realmGet$className);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classNameIndex, rowIndex);
                }
                String realmGet$classThumb = objectSource.realmGet$classThumb();
                if (realmGet$classThumb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classThumbIndex, rowIndex, realmGet$classThumb);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classThumbIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged DateCourseClasslist holding the values of a managed one, stopping
     * at maxDepth. It returns null when the depth limit is passed or the input is null. With
     * maxDepth 0 a top-level call at depth 0 still copies, while a call at depth 1 returns null.
     */
    public static DateCourseClasslist createDetachedCopy(DateCourseClasslist realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DateCourseClasslist unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused as is. If the same
            // object is reached at a shallower depth than before, for example at depth 1 after
            // first being copied at depth 3, the existing copy is kept, its minDepth is lowered to
            // 1, and its fields are written again below.
            if (currentDepth >= cachedObject.minDepth) {
                return (DateCourseClasslist) cachedObject.object;
            }
            unmanagedObject = (DateCourseClasslist) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new DateCourseClasslist();
            // The copy is cached before its fields are filled, so a repeat of the same source
            // during this call resolves to this copy.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        DateCourseClasslistRealmProxyInterface unmanagedCopy = (DateCourseClasslistRealmProxyInterface) unmanagedObject;
        DateCourseClasslistRealmProxyInterface realmSource = (DateCourseClasslistRealmProxyInterface) realmObject;

        unmanagedCopy.realmSet$classtype(realmSource.realmGet$classtype());
        unmanagedCopy.realmSet$notePlace(realmSource.realmGet$notePlace());
        unmanagedCopy.realmSet$classduration(realmSource.realmGet$classduration());
        unmanagedCopy.realmSet$classNotes(realmSource.realmGet$classNotes());
        unmanagedCopy.realmSet$className(realmSource.realmGet$className());
        unmanagedCopy.realmSet$classThumb(realmSource.realmGet$classThumb());

        return unmanagedObject;
    }

    /**
     * Lists every field in column order; a null string prints as the word null. For example:
     * DateCourseClasslist =
     * [{classtype:2},{notePlace:null},{classduration:45},{classNotes:null},{className:A},{classThumb:null}].
     */
    @Override
    public String toString() {
        // An invalid object is reported without touching its row, because the accessors below
        // would fail the Realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DateCourseClasslist = [");
        stringBuilder.append("{classtype:");
        stringBuilder.append(realmGet$classtype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notePlace:");
        stringBuilder.append(realmGet$notePlace() != null ? realmGet$notePlace() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classduration:");
        stringBuilder.append(realmGet$classduration() != null ? realmGet$classduration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classNotes:");
        stringBuilder.append(realmGet$classNotes() != null ? realmGet$classNotes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{className:");
        stringBuilder.append(realmGet$className() != null ? realmGet$className() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classThumb:");
        stringBuilder.append(realmGet$classThumb() != null ? realmGet$classThumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm access to this proxy's Realm and row, which copyOrUpdate uses to find where an
     * object belongs.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index with the usual 17 and 31 steps, so proxies
     * equal under equals below share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves: row 5 gives 5, while row
        // 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row: same
     * Realm path, same table name and same row index. Field values are never compared, so two rows
     * with identical content are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain DateCourseClasslist never equals
        // a proxy even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        DateCourseClasslistRealmProxy aDateCourseClasslist = (DateCourseClasslistRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDateCourseClasslist.proxyState.getRealm$realm().getPath();
        // Paths are compared with a null-safe check: two null paths count as equal, one null and
        // one not does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDateCourseClasslist.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aDateCourseClasslist.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
