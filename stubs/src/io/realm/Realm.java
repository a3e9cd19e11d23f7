/*
 * Stand-in for Realm's runtime (io.realm, realm-java 1.x API), whose native core does not run on a
 * desktop JVM. It keeps the app's RealmObjects in one store shared by every instance and thread,
 * answers queries from it by field name, and writes it as JSON to a file under the app's files
 * folder on every commit, so the objects outlive a restart.
 */
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Gson GSON = new Gson();
    static final Map<Class<?>, List<RealmModel>> STORE = new LinkedHashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static RealmConfiguration loaded;

    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORE) {
            if (loaded != configuration) {
                load(configuration);
                loaded = configuration;
            }
        }
        return new Realm(configuration);
    }

    /** Reads the stored objects; a file of another schema version is dropped, as configured. */
    private static void load(RealmConfiguration configuration) {
        STORE.clear();
        File file = configuration.getFile();
        if (!file.exists()) return;
        try (Reader reader = new FileReader(file)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            if (root.get("version").getAsLong() != configuration.getSchemaVersion()) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded())
                    throw new IllegalStateException("Realm schema version changed: " + file);
                file.delete();
                return;
            }
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("classes").entrySet()) {
                Class<?> type = Class.forName(entry.getKey());
                List<RealmModel> rows = new ArrayList<>();
                for (JsonElement row : entry.getValue().getAsJsonArray())
                    rows.add((RealmModel) GSON.fromJson(row, type));
                STORE.put(type, rows);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read Realm file " + file, e);
        }
    }

    private void save() {
        JsonObject classes = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : STORE.entrySet())
            classes.add(entry.getKey().getName(), GSON.toJsonTree(entry.getValue()));
        JsonObject root = new JsonObject();
        root.addProperty("version", configuration.getSchemaVersion());
        root.add("classes", classes);
        File file = configuration.getFile();
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(root, writer);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write Realm file " + file, e);
        }
    }

    static List<RealmModel> rows(Class<?> type) {
        synchronized (STORE) {
            List<RealmModel> rows = STORE.get(type);
            if (rows == null) STORE.put(type, rows = new ArrayList<>());
            return rows;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /**
     * Empty in this stub: no write lock is taken and changes go into the shared store at once,
     * with no rollback, unlike Realm, which locks and can cancel a transaction.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        synchronized (STORE) {
            save();
        }
    }

    /**
     * If execute throws, commitTransaction is skipped but the in-memory changes stay in the store;
     * Realm cancels the transaction and discards them.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /**
     * Appends the given objects themselves, so saving an object with the same key again adds a
     * duplicate, and the returned list holds the passed objects; Realm updates by primary key and
     * returns managed copies.
     */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copied = new ArrayList<>();
        synchronized (STORE) {
            for (E object : objects) {
                rows(object.getClass()).add(object);
                copied.add(object);
            }
        }
        return copied;
    }

    public void close() {
    }
}
