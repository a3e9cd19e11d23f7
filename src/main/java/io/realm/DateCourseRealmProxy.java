/*
 * Maps the DateCourse model onto a Realm table named class_DateCourse with five columns: two
 * nullable strings, two link lists pointing at DateCourseHeader and DateCourseClasslist rows, and
 * a non-nullable integer. Each proxy instance wraps one row through ProxyState. Its
 * realmGet$/realmSet$ methods read and write that row using column indices that
 * DateCourseColumnInfo resolves by name. Static methods create or check the table schema, build
 * rows from JSON objects or JSON streams, copy object graphs into a Realm or bulk-insert them
 * through native table calls, and copy managed rows back out to a depth limit. The column info
 * must exist before a proxy is constructed, because every accessor reads its indices.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.melrenex.teacher.pojo.DateCourse;
import com.melrenex.teacher.pojo.DateCourseClasslist;
import com.melrenex.teacher.pojo.DateCourseHeader;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateCourseRealmProxy extends DateCourse
    implements RealmObjectProxy, DateCourseRealmProxyInterface {

    /**
     * Looks up each field's column index by name, so the accessors still work when the stored
     * column order differs from the declaration order. The same indices are also recorded in a
     * name-keyed map handed to the base class.
     */
    static final class DateCourseColumnInfo extends ColumnInfo {
        public final long dateIndex;
        public final long curriculumheaderIndex;
        public final long classlistIndex;
        public final long dateRangeTypeIndex;
        public final long boxClassTypeIndex;

        DateCourseColumnInfo(String path, Table table) {
            // Initial capacity 5 matches the five persisted fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.dateIndex = getValidColumnIndex(path, table, "DateCourse", "date");
            indicesMap.put("date", this.dateIndex);
            this.curriculumheaderIndex = getValidColumnIndex(path, table, "DateCourse", "curriculumheader");
            indicesMap.put("curriculumheader", this.curriculumheaderIndex);
            this.classlistIndex = getValidColumnIndex(path, table, "DateCourse", "classlist");
            indicesMap.put("classlist", this.classlistIndex);
            this.dateRangeTypeIndex = getValidColumnIndex(path, table, "DateCourse", "dateRangeType");
            indicesMap.put("dateRangeType", this.dateRangeTypeIndex);
            this.boxClassTypeIndex = getValidColumnIndex(path, table, "DateCourse", "boxClassType");
            indicesMap.put("boxClassType", this.boxClassTypeIndex);

            // Registers the name-to-index map with ColumnInfo so the indices can also be found by
            // field name rather than only through the typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared, read-only column indices. The constructor's cast throws ClassCastException if it is
     * handed info built for another class.
     */
    private final DateCourseColumnInfo columnInfo;
    /**
     * Holds the Realm instance and row this proxy reads from. equals and hashCode take their
     * identity from it.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built list wrappers, cached per proxy so repeated getter calls return the same
     * RealmList object over the same link column.
     */
    private RealmList<DateCourseHeader> curriculumheaderRealmList;
    private RealmList<DateCourseClasslist> classlistRealmList;

    /**
     * The ColumnInfo passed in is normally the one produced by validateTable for this class.
     */
    DateCourseRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DateCourseColumnInfo) columnInfo;
        this.proxyState = new ProxyState(DateCourse.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateIndex);
    }

    public void realmSet$date(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null string is stored as a null cell, which initTable allows by creating the date
            // column as nullable.
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<DateCourseHeader> realmGet$curriculumheader() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (curriculumheaderRealmList != null) {
            return curriculumheaderRealmList;
        } else {
            // The LinkView is a live view of this row's link column. Wrapping it means adds and
            // removes on the returned RealmList go straight to the table.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.curriculumheaderIndex);
            curriculumheaderRealmList = new RealmList<DateCourseHeader>(DateCourseHeader.class, linkView, proxyState.getRealm$realm());
            return curriculumheaderRealmList;
        }
    }

    /**
     * Replaces the whole link list. Existing links are cleared first, so passing null or an empty
     * list leaves the column empty rather than unchanged. Elements are checked one at a time, so
     * an invalid element throws after the earlier ones have already been linked.
     */
    public void realmSet$curriculumheader(RealmList<DateCourseHeader> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.curriculumheaderIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Only valid managed objects have a row whose index can be stored, so unmanaged or
            // deleted elements are rejected.
            if (!RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, not by path, so an object from another
            // instance of the same file is also rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link is stored as the target row's index in the target table.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<DateCourseClasslist> realmGet$classlist() {
        // Same lazy caching as realmGet$curriculumheader, for the classlist column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (classlistRealmList != null) {
            return classlistRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.classlistIndex);
            classlistRealmList = new RealmList<DateCourseClasslist>(DateCourseClasslist.class, linkView, proxyState.getRealm$realm());
            return classlistRealmList;
        }
    }

    /**
     * Behaves like realmSet$curriculumheader for the classlist column: it clears the list, then
     * links each valid same-Realm element in order.
     */
    public void realmSet$classlist(RealmList<DateCourseClasslist> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.classlistIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$dateRangeType() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit long. Values written through realmSet$dateRangeType always
        // start as int, so this narrowing cast returns them unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateRangeTypeIndex);
    }

    public void realmSet$dateRangeType(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateRangeTypeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$boxClassType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.boxClassTypeIndex);
    }

    public void realmSet$boxClassType(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // boxClassType follows the same null rule as date, since its column is also created as
            // nullable.
            proxyState.getRow$realm().setNull(columnInfo.boxClassTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.boxClassTypeIndex, value);
    }

    /**
     * Creates the table only when it is missing and otherwise returns the existing table without
     * comparing its columns; validateTable performs that comparison. Target tables are created
     * before the link columns are added, because addColumnLink needs the target Table object.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DateCourse")) {
            Table table = transaction.getTable("class_DateCourse");
            // The third argument marks the column nullable, matching the Java String field.
            table.addColumn(RealmFieldType.STRING, "date", true);
            if (!transaction.hasTable("class_DateCourseHeader")) {
                DateCourseHeaderRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "curriculumheader", transaction.getTable("class_DateCourseHeader"));
            if (!transaction.hasTable("class_DateCourseClasslist")) {
                DateCourseClasslistRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "classlist", transaction.getTable("class_DateCourseClasslist"));
            // A primitive int maps to a non-nullable INTEGER column.
            table.addColumn(RealmFieldType.INTEGER, "dateRangeType", false);
            table.addColumn(RealmFieldType.STRING, "boxClassType", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DateCourse");
    }

    /**
     * Checks an existing table against the expected schema and throws
     * RealmMigrationNeededException at the first mismatch. It checks the column count, then each
     * field's presence, type and nullability, and for the two list fields the link target's
     * schema. On success it returns the column info used to build proxies.
     */
    public static DateCourseColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DateCourse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DateCourse class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DateCourse");
        // An exact count of 5 is required, so a file with an extra column fails here before any
        // name is checked. For example, 6 columns gives "expected 5 but was 6".
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Indexing names to types lets the later checks look each field up by name wherever its
        // column sits.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so those checks can use its indices for the
        // nullability and link-target queries.
        final DateCourseColumnInfo columnInfo = new DateCourseColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'date' in existing Realm file.");
        }
        // Both String fields must be nullable columns, while dateRangeType below must not be.
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("curriculumheader")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'curriculumheader'");
        }
        if (columnTypes.get("curriculumheader") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'DateCourseHeader' for field 'curriculumheader'");
        }
        if (!transaction.hasTable("class_DateCourseHeader")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_DateCourseHeader' for field 'curriculumheader'");
        }
        Table table_2 = transaction.getTable("class_DateCourseHeader");
        // The column's actual link target must share the schema of class_DateCourseHeader.
        // Matching the type LIST alone would accept a list of any class.
        if (!table.getLinkTarget(columnInfo.curriculumheaderIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'curriculumheader': '" + table.getLinkTarget(columnInfo.curriculumheaderIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("classlist")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'classlist'");
        }
        if (columnTypes.get("classlist") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'DateCourseClasslist' for field 'classlist'");
        }
        if (!transaction.hasTable("class_DateCourseClasslist")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_DateCourseClasslist' for field 'classlist'");
        }
        Table table_3 = transaction.getTable("class_DateCourseClasslist");
        // Same link-target check for classlist against class_DateCourseClasslist.
        if (!table.getLinkTarget(columnInfo.classlistIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'classlist': '" + table.getLinkTarget(columnInfo.classlistIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("dateRangeType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dateRangeType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateRangeType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'dateRangeType' in existing Realm file.");
        }
        // An int field cannot hold null, so a nullable column is rejected here.
        if (table.isColumnNullable(columnInfo.dateRangeTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dateRangeType' does support null values in the existing Realm file. Use corresponding boxed type for field 'dateRangeType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("boxClassType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'boxClassType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("boxClassType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'boxClassType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.boxClassTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'boxClassType' is required. Either set @Required to field 'boxClassType' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // The same table name that initTable and validateTable use as a literal.
        return "class_DateCourse";
    }

    /**
     * Field names in declaration order, which is also the order initTable adds the columns. The
     * list is wrapped unmodifiable so callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("date");
        fieldNames.add("curriculumheader");
        fieldNames.add("classlist");
        fieldNames.add("dateRangeType");
        fieldNames.add("boxClassType");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new DateCourse row. The update flag is passed only to the child creators
     * for list elements. A key that is absent leaves that column as it was on the new row. An
     * explicit null clears a string or list but throws for dateRangeType. Any exception leaves the
     * partly filled row in place.
     */
    @SuppressWarnings("cast")
    public static DateCourse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read, so failures part-way still leave a row
        // behind inside the current transaction.
        DateCourse obj = realm.createObject(DateCourse.class);
        if (json.has("date")) {
            // isNull is checked before getString because JSON null would otherwise be read as a
            // value rather than clearing the column.
            if (json.isNull("date")) {
                ((DateCourseRealmProxyInterface) obj).realmSet$date(null);
            } else {
                ((DateCourseRealmProxyInterface) obj).realmSet$date((String) json.getString("date"));
            }
        }
        if (json.has("curriculumheader")) {
            if (json.isNull("curriculumheader")) {
                ((DateCourseRealmProxyInterface) obj).realmSet$curriculumheader(null);
            } else {
                ((DateCourseRealmProxyInterface) obj).realmGet$curriculumheader().clear();
                JSONArray array = json.getJSONArray("curriculumheader");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object. It is turned into a child row by
                    // the child proxy and linked in array position order, so an array of 3 objects
                    // yields 3 links.
                    DateCourseHeader item = DateCourseHeaderRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((DateCourseRealmProxyInterface) obj).realmGet$curriculumheader().add(item);
                }
            }
        }
        if (json.has("classlist")) {
            if (json.isNull("classlist")) {
                ((DateCourseRealmProxyInterface) obj).realmSet$classlist(null);
            } else {
                ((DateCourseRealmProxyInterface) obj).realmGet$classlist().clear();
                JSONArray array = json.getJSONArray("classlist");
                for (int i = 0; i < array.length(); i++) {
                    DateCourseClasslist item = DateCourseClasslistRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((DateCourseRealmProxyInterface) obj).realmGet$classlist().add(item);
                }
            }
        }
        if (json.has("dateRangeType")) {
            if (json.isNull("dateRangeType")) {
                // An int column has no null state, so JSON null is refused rather than silently
                // stored as 0.
                throw new IllegalArgumentException("Trying to set non-nullable field dateRangeType to null.");
            } else {
                ((DateCourseRealmProxyInterface) obj).realmSet$dateRangeType((int) json.getInt("dateRangeType"));
            }
        }
        if (json.has("boxClassType")) {
            if (json.isNull("boxClassType")) {
                ((DateCourseRealmProxyInterface) obj).realmSet$boxClassType(null);
            } else {
                ((DateCourseRealmProxyInterface) obj).realmSet$boxClassType((String) json.getString("boxClassType"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new row. Unknown keys are skipped. If a scalar
     * key repeats, the last value wins. If a list key repeats, its items are appended again,
     * because the list is never cleared here. The reader must be positioned at the start of an
     * object.
     */
    @SuppressWarnings("cast")
    public static DateCourse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DateCourse obj = realm.createObject(DateCourse.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("date")) {
                // peek is used first because nextString would fail on a NULL token.
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader stays aligned on the next
                    // name.
                    reader.skipValue();
                    ((DateCourseRealmProxyInterface) obj).realmSet$date(null);
                } else {
                    ((DateCourseRealmProxyInterface) obj).realmSet$date((String) reader.nextString());
                }
            } else if (name.equals("curriculumheader")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DateCourseRealmProxyInterface) obj).realmSet$curriculumheader(null);
                } else {
                    // Each element is read by the child proxy's stream method, which consumes one
                    // whole object, so the loop ends exactly at the array's closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DateCourseHeader item = DateCourseHeaderRealmProxy.createUsingJsonStream(realm, reader);
                        ((DateCourseRealmProxyInterface) obj).realmGet$curriculumheader().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("classlist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DateCourseRealmProxyInterface) obj).realmSet$classlist(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DateCourseClasslist item = DateCourseClasslistRealmProxy.createUsingJsonStream(realm, reader);
                        ((DateCourseRealmProxyInterface) obj).realmGet$classlist().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("dateRangeType")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing. The row created above keeps
                    // whatever fields were already set.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field dateRangeType to null.");
                } else {
                    ((DateCourseRealmProxyInterface) obj).realmSet$dateRangeType((int) reader.nextInt());
                }
            } else if (name.equals("boxClassType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DateCourseRealmProxyInterface) obj).realmSet$boxClassType(null);
                } else {
                    ((DateCourseRealmProxyInterface) obj).realmSet$boxClassType((String) reader.nextString());
                }
            } else {
                // Discards the entire value for an unrecognised key, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        // Requires that the reader is at this object's closing brace. It returns the reader
        // positioned after it.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed DateCourse for the given object. It throws if the object belongs to a
     * Realm on another thread. An object already managed by a Realm at the same path is returned
     * as is. Otherwise the cache is consulted before a new copy is made.
     */
    public static DateCourse copyOrUpdate(Realm realm, DateCourse object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Paths are compared, not instances, so an object from another instance of the same file
        // on this thread is reused without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to its managed copy for one whole copy operation. This
        // way an object reached twice in the graph is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DateCourse) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and fills it from the source object's getters, copying list elements
     * through their own proxies. The update flag is only passed on to those children.
     */
    public static DateCourse copy(Realm realm, DateCourse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DateCourse) cachedRealmObject;
        } else {
            DateCourse realmObject = realm.createObject(DateCourse.class);
            // The new row is cached before its lists are copied, so a child that links back to
            // this object reuses it instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((DateCourseRealmProxyInterface) realmObject).realmSet$date(((DateCourseRealmProxyInterface) newObject).realmGet$date());

            RealmList<DateCourseHeader> curriculumheaderList = ((DateCourseRealmProxyInterface) newObject).realmGet$curriculumheader();
            // A null source list is skipped, leaving the new row's list empty.
            if (curriculumheaderList != null) {
                RealmList<DateCourseHeader> curriculumheaderRealmList = ((DateCourseRealmProxyInterface) realmObject).realmGet$curriculumheader();
                for (int i = 0; i < curriculumheaderList.size(); i++) {
                    DateCourseHeader curriculumheaderItem = curriculumheaderList.get(i);
                    // Already-copied elements are linked directly. New ones go through
                    // copyOrUpdate, which also adds them to the cache.
                    DateCourseHeader cachecurriculumheader = (DateCourseHeader) cache.get(curriculumheaderItem);
                    if (cachecurriculumheader != null) {
                        curriculumheaderRealmList.add(cachecurriculumheader);
                    } else {
                        curriculumheaderRealmList.add(DateCourseHeaderRealmProxy.copyOrUpdate(realm, curriculumheaderList.get(i), update, cache));
                    }
                }
            }

            RealmList<DateCourseClasslist> classlistList = ((DateCourseRealmProxyInterface) newObject).realmGet$classlist();
            if (classlistList != null) {
                RealmList<DateCourseClasslist> classlistRealmList = ((DateCourseRealmProxyInterface) realmObject).realmGet$classlist();
                for (int i = 0; i < classlistList.size(); i++) {
                    DateCourseClasslist classlistItem = classlistList.get(i);
                    DateCourseClasslist cacheclasslist = (DateCourseClasslist) cache.get(classlistItem);
                    if (cacheclasslist != null) {
                        classlistRealmList.add(cacheclasslist);
                    } else {
                        classlistRealmList.add(DateCourseClasslistRealmProxy.copyOrUpdate(realm, classlistList.get(i), update, cache));
                    }
                }
            }
            ((DateCourseRealmProxyInterface) realmObject).realmSet$dateRangeType(((DateCourseRealmProxyInterface) newObject).realmGet$dateRangeType());
            ((DateCourseRealmProxyInterface) realmObject).realmSet$boxClassType(((DateCourseRealmProxyInterface) newObject).realmGet$boxClassType());
            return realmObject;
        }
    }

    /**
     * Writes the object's values straight into a new table row through native calls, without
     * building a proxy, and returns the new row index. Null strings are skipped, leaving the value
     * the empty row was created with. The cache maps each written object to its row index, so an
     * object shared between lists is inserted once and then linked by index.
     */
    public static long insert(Realm realm, DateCourse object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DateCourse.class);
        long tableNativePtr = table.getNativeTablePointer();
        DateCourseColumnInfo columnInfo = (DateCourseColumnInfo) realm.schema.getColumnInfo(DateCourse.class);
        // Appends one empty row and returns its index, which every later native write uses.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before children are written, so a link back to this object resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$date = ((DateCourseRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date);
        }

        RealmList<DateCourseHeader> curriculumheaderList = ((DateCourseRealmProxyInterface) object).realmGet$curriculumheader();
        if (curriculumheaderList != null) {
            // Each native link view obtained here is paired with a nativeClose after the loop.
            long curriculumheaderNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.curriculumheaderIndex, rowIndex);
            for (DateCourseHeader curriculumheaderItem : curriculumheaderList) {
                Long cacheItemIndexcurriculumheader = cache.get(curriculumheaderItem);
                if (cacheItemIndexcurriculumheader == null) {
                        // A child seen for the first time is inserted now. Its row index is
                        // returned and also cached.
                        cacheItemIndexcurriculumheader = DateCourseHeaderRealmProxy.insert(realm, curriculumheaderItem, cache);
                }
                // Appends the target row index to this row's link list.
                LinkView.nativeAdd(curriculumheaderNativeLinkViewPtr, cacheItemIndexcurriculumheader);
            }
            LinkView.nativeClose(curriculumheaderNativeLinkViewPtr);
        }

        RealmList<DateCourseClasslist> classlistList = ((DateCourseRealmProxyInterface) object).realmGet$classlist();
        if (classlistList != null) {
            long classlistNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.classlistIndex, rowIndex);
            for (DateCourseClasslist classlistItem : classlistList) {
                Long cacheItemIndexclasslist = cache.get(classlistItem);
                if (cacheItemIndexclasslist == null) {
                        cacheItemIndexclasslist = DateCourseClasslistRealmProxy.insert(realm, classlistItem, cache);
                }
                LinkView.nativeAdd(classlistNativeLinkViewPtr, cacheItemIndexclasslist);
            }
            LinkView.nativeClose(classlistNativeLinkViewPtr);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateRangeTypeIndex, rowIndex, ((DateCourseRealmProxyInterface) object).realmGet$dateRangeType());
        String realmGet$boxClassType = ((DateCourseRealmProxyInterface) object).realmGet$boxClassType();
        if (realmGet$boxClassType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.boxClassTypeIndex, rowIndex, realmGet$boxClassType);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, so an object repeated in the
     * iterator, or already written as someone's child, gets a single row. Each element must be a
     * DateCourse; anything else fails the cast. Row indices are left in the cache, and nothing is
     * returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DateCourse.class);
        long tableNativePtr = table.getNativeTablePointer();
        DateCourseColumnInfo columnInfo = (DateCourseColumnInfo) realm.schema.getColumnInfo(DateCourse.class);
        DateCourse object = null;
        while (objects.hasNext()) {
            object = (DateCourse) objects.next();
            if (!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$date = ((DateCourseRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date);
                }

                RealmList<DateCourseHeader> curriculumheaderList = ((DateCourseRealmProxyInterface) object).realmGet$curriculumheader();
                if (curriculumheaderList != null) {
                    long curriculumheaderNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.curriculumheaderIndex, rowIndex);
                    for (DateCourseHeader curriculumheaderItem : curriculumheaderList) {
                        Long cacheItemIndexcurriculumheader = cache.get(curriculumheaderItem);
                        if (cacheItemIndexcurriculumheader == null) {
                                cacheItemIndexcurriculumheader = DateCourseHeaderRealmProxy.insert(realm, curriculumheaderItem, cache);
                        }
                        LinkView.nativeAdd(curriculumheaderNativeLinkViewPtr, cacheItemIndexcurriculumheader);
                    }
                    LinkView.nativeClose(curriculumheaderNativeLinkViewPtr);
                }

                RealmList<DateCourseClasslist> classlistList = ((DateCourseRealmProxyInterface) object).realmGet$classlist();
                if (classlistList != null) {
                    long classlistNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.classlistIndex, rowIndex);
                    for (DateCourseClasslist classlistItem : classlistList) {
                        Long cacheItemIndexclasslist = cache.get(classlistItem);
                        if (cacheItemIndexclasslist == null) {
                                cacheItemIndexclasslist = DateCourseClasslistRealmProxy.insert(realm, classlistItem, cache);
                        }
                        LinkView.nativeAdd(classlistNativeLinkViewPtr, cacheItemIndexclasslist);
                    }
                    LinkView.nativeClose(classlistNativeLinkViewPtr);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dateRangeTypeIndex, rowIndex, ((DateCourseRealmProxyInterface) object).realmGet$dateRangeType());
                String realmGet$boxClassType = ((DateCourseRealmProxyInterface) object).realmGet$boxClassType();
                if (realmGet$boxClassType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.boxClassTypeIndex, rowIndex, realmGet$boxClassType);
                }
            }
        }
    }

    /**
     * Like insert, but nulls are written explicitly and both link lists are cleared before being
     * filled. Children go through their own insertOrUpdate. There is no lookup of an existing row,
     * so each call appends a new row, and the object's own cache entry is overwritten rather than
     * consulted.
     */
    public static long insertOrUpdate(Realm realm, DateCourse object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DateCourse.class);
        long tableNativePtr = table.getNativeTablePointer();
        DateCourseColumnInfo columnInfo = (DateCourseColumnInfo) realm.schema.getColumnInfo(DateCourse.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$date = ((DateCourseRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date);
        } else {
            // Null is written explicitly here, unlike insert, which leaves the cell untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex);
        }

        long curriculumheaderNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.curriculumheaderIndex, rowIndex);
        // Cleared before appending so the list holds exactly the source elements in order.
        LinkView.nativeClear(curriculumheaderNativeLinkViewPtr);
        RealmList<DateCourseHeader> curriculumheaderList = ((DateCourseRealmProxyInterface) object).realmGet$curriculumheader();
        if (curriculumheaderList != null) {
            for (DateCourseHeader curriculumheaderItem : curriculumheaderList) {
                Long cacheItemIndexcurriculumheader = cache.get(curriculumheaderItem);
                if (cacheItemIndexcurriculumheader == null) {
                    cacheItemIndexcurriculumheader = DateCourseHeaderRealmProxy.insertOrUpdate(realm, curriculumheaderItem, cache);
                }
                LinkView.nativeAdd(curriculumheaderNativeLinkViewPtr, cacheItemIndexcurriculumheader);
            }
        }
        // Closed even when the source list is null, because the link view is opened whether or not
        // the list is null.
        LinkView.nativeClose(curriculumheaderNativeLinkViewPtr);

        long classlistNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.classlistIndex, rowIndex);
        LinkView.nativeClear(classlistNativeLinkViewPtr);
        RealmList<DateCourseClasslist> classlistList = ((DateCourseRealmProxyInterface) object).realmGet$classlist();
        if (classlistList != null) {
            for (DateCourseClasslist classlistItem : classlistList) {
                Long cacheItemIndexclasslist = cache.get(classlistItem);
                if (cacheItemIndexclasslist == null) {
                    cacheItemIndexclasslist = DateCourseClasslistRealmProxy.insertOrUpdate(realm, classlistItem, cache);
                }
                LinkView.nativeAdd(classlistNativeLinkViewPtr, cacheItemIndexclasslist);
            }
        }
        LinkView.nativeClose(classlistNativeLinkViewPtr);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateRangeTypeIndex, rowIndex, ((DateCourseRealmProxyInterface) object).realmGet$dateRangeType());
        String realmGet$boxClassType = ((DateCourseRealmProxyInterface) object).realmGet$boxClassType();
        if (realmGet$boxClassType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.boxClassTypeIndex, rowIndex, realmGet$boxClassType);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.boxClassTypeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already in the cache and otherwise applies the
     * same per-row writes, clears and null handling.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DateCourse.class);
        long tableNativePtr = table.getNativeTablePointer();
        DateCourseColumnInfo columnInfo = (DateCourseColumnInfo) realm.schema.getColumnInfo(DateCourse.class);
        DateCourse object = null;
        while (objects.hasNext()) {
            object = (DateCourse) objects.next();
            if (!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$date = ((DateCourseRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex);
                }

                long curriculumheaderNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.curriculumheaderIndex, rowIndex);
                LinkView.nativeClear(curriculumheaderNativeLinkViewPtr);
                RealmList<DateCourseHeader> curriculumheaderList = ((DateCourseRealmProxyInterface) object).realmGet$curriculumheader();
                if (curriculumheaderList != null) {
                    for (DateCourseHeader curriculumheaderItem : curriculumheaderList) {
                        Long cacheItemIndexcurriculumheader = cache.get(curriculumheaderItem);
                        if (cacheItemIndexcurriculumheader == null) {
                            cacheItemIndexcurriculumheader = DateCourseHeaderRealmProxy.insertOrUpdate(realm, curriculumheaderItem, cache);
                        }
                        LinkView.nativeAdd(curriculumheaderNativeLinkViewPtr, cacheItemIndexcurriculumheader);
                    }
                }
                LinkView.nativeClose(curriculumheaderNativeLinkViewPtr);

                long classlistNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.classlistIndex, rowIndex);
                LinkView.nativeClear(classlistNativeLinkViewPtr);
                RealmList<DateCourseClasslist> classlistList = ((DateCourseRealmProxyInterface) object).realmGet$classlist();
                if (classlistList != null) {
                    for (DateCourseClasslist classlistItem : classlistList) {
                        Long cacheItemIndexclasslist = cache.get(classlistItem);
                        if (cacheItemIndexclasslist == null) {
                            cacheItemIndexclasslist = DateCourseClasslistRealmProxy.insertOrUpdate(realm, classlistItem, cache);
                        }
                        LinkView.nativeAdd(classlistNativeLinkViewPtr, cacheItemIndexclasslist);
                    }
                }
                LinkView.nativeClose(classlistNativeLinkViewPtr);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateRangeTypeIndex, rowIndex, ((DateCourseRealmProxyInterface) object).realmGet$dateRangeType());
                String realmGet$boxClassType = ((DateCourseRealmProxyInterface) object).realmGet$boxClassType();
                if (realmGet$boxClassType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.boxClassTypeIndex, rowIndex, realmGet$boxClassType);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.boxClassTypeIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged DateCourse copy, following lists up to maxDepth. It returns null when
     * the depth is exceeded or the input is null. The cache maps each managed object to its copy
     * and the smallest depth it was met at. For example, with maxDepth 1 the top object at depth 0
     * gets its lists filled, children at depth 1 get null lists, and grandchildren are never
     * visited.
     */
    public static DateCourse createDetachedCopy(DateCourse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        DateCourse unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DateCourse)cachedObject.object;
            } else {
                // The object was first met deeper, where its lists may have been cut off. Its copy
                // is refilled from this shallower depth and the recorded depth lowered, so it can
                // now hold more levels.
                unmanagedObject = (DateCourse)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new DateCourse();
            // Cached before its fields are filled, so a cycle back to this object returns the same
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of date
        ((DateCourseRealmProxyInterface) unmanagedObject).realmSet$date(((DateCourseRealmProxyInterface) realmObject).realmGet$date());
        // Deep copy of curriculumheader
        if (currentDepth == maxDepth) {
            ((DateCourseRealmProxyInterface) unmanagedObject).realmSet$curriculumheader(null);
        } else {
            RealmList<DateCourseHeader> managedcurriculumheaderList = ((DateCourseRealmProxyInterface) realmObject).realmGet$curriculumheader();
            RealmList<DateCourseHeader> unmanagedcurriculumheaderList = new RealmList<DateCourseHeader>();
            ((DateCourseRealmProxyInterface) unmanagedObject).realmSet$curriculumheader(unmanagedcurriculumheaderList);
            // Children are copied one level deeper. Because this branch runs only when
            // currentDepth is below maxDepth, nextDepth never exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedcurriculumheaderList.size();
            for (int i = 0; i < size; i++) {
                DateCourseHeader item = DateCourseHeaderRealmProxy.createDetachedCopy(managedcurriculumheaderList.get(i), nextDepth, maxDepth, cache);
                unmanagedcurriculumheaderList.add(item);
            }
        }
        // Deep copy of classlist
        if (currentDepth == maxDepth) {
            ((DateCourseRealmProxyInterface) unmanagedObject).realmSet$classlist(null);
        } else {
            RealmList<DateCourseClasslist> managedclasslistList = ((DateCourseRealmProxyInterface) realmObject).realmGet$classlist();
            RealmList<DateCourseClasslist> unmanagedclasslistList = new RealmList<DateCourseClasslist>();
            ((DateCourseRealmProxyInterface) unmanagedObject).realmSet$classlist(unmanagedclasslistList);
            // Same depth handling as the curriculumheader list, applied to classlist.
            int nextDepth = currentDepth + 1;
            int size = managedclasslistList.size();
            for (int i = 0; i < size; i++) {
                DateCourseClasslist item = DateCourseClasslistRealmProxy.createDetachedCopy(managedclasslistList.get(i), nextDepth, maxDepth, cache);
                unmanagedclasslistList.add(item);
            }
        }
        // Deep copy of dateRangeType
        ((DateCourseRealmProxyInterface) unmanagedObject).realmSet$dateRangeType(((DateCourseRealmProxyInterface) realmObject).realmGet$dateRangeType());
        // Deep copy of boxClassType
        ((DateCourseRealmProxyInterface) unmanagedObject).realmSet$boxClassType(((DateCourseRealmProxyInterface) realmObject).realmGet$boxClassType());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted row or closed Realm yields this fixed text instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DateCourse = [");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{curriculumheader:");
        // Lists are shown only by size, for example
        // "{curriculumheader:RealmList<DateCourseHeader>[3]}".
        stringBuilder.append("RealmList<DateCourseHeader>[").append(realmGet$curriculumheader().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classlist:");
        stringBuilder.append("RealmList<DateCourseClasslist>[").append(realmGet$classlist().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateRangeType:");
        stringBuilder.append(realmGet$dateRangeType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{boxClassType:");
        stringBuilder.append(realmGet$boxClassType() != null ? realmGet$boxClassType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from where the row lives (Realm path, table name, row index), not from
        // its field values. Two proxies for the same row therefore hash equally.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves. For any index
        // below 2^32, this is just the low 32 bits, for example 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so an unmanaged DateCourse never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        DateCourseRealmProxy aDateCourse = (DateCourseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDateCourse.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDateCourse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two rows are equal only when path, table name and row index all match. Two distinct rows
        // holding the same data compare unequal.
        if (proxyState.getRow$realm().getIndex() != aDateCourse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
