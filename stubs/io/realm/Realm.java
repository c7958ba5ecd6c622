// Stands in for Realm's io.realm.Realm (the served library's native part loads only on Android): an
// in-memory store of the called members. Objects are kept per class, insertOrUpdate copies them in
// (replacing the object with the same @PrimaryKey value), queries match fields by reflection, and
// copyFromRealm hands out detached copies. A thread outside a transaction reads committed data only:
// it waits while another thread's transaction is open, and copies what it has read even when a later
// transaction deleted it (Realm keeps an instance on the version it read).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    private static final Map<Class<?>, List<RealmObject>> TABLES = new LinkedHashMap<>();
    private static final Set<RealmObject> MANAGED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static RealmConfiguration defaultConfiguration;
    private static File filesDir;

    private final RealmConfiguration configuration;
    private final Set<RealmObject> read = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        if (!context.getFilesDir().equals(filesDir)) { // the store lives in the app's files directory: a new one holds nothing yet
            filesDir = context.getFilesDir();
            synchronized (TABLES) {
                TABLES.clear();
                MANAGED.clear();
            }
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * Makes a new instance on every call that any thread may use; Realm throws when an instance,
     * or an object read through it, is used on a thread other than the one that opened it.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        boolean reader = awaitCommitted();
        try {
            synchronized (TABLES) {
                if (!MANAGED.contains(realmObject) && !read.contains(realmObject)) {
                    throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
                }
                return detach(realmObject, new IdentityHashMap<>());
            }
        } finally {
            if (reader) WRITE.unlock();
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (TABLES) {
            manage(object, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        WRITE.unlock();
    }

    public boolean isInTransaction() {
        checkOpen();
        return WRITE.isHeldByCurrentThread();
    }

    /**
     * Runs the block in a write transaction; when it throws, the lock is released and the error
     * passed on (changes it made before that stay).
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // On a throw Realm cancels the transaction and rolls its changes back; here unlocking
            // keeps whatever the block wrote before it failed.
            WRITE.unlock();
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (TABLES) {
            TABLES.clear();
            MANAGED.clear();
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> stored(Class<E> clazz) {
        checkOpen();
        boolean reader = awaitCommitted();
        try {
            synchronized (TABLES) {
                List<RealmObject> table = TABLES.get(clazz);
                if (table != null) read.addAll(table);
                // Hands out the stored instances themselves, so setting a field on one changes the
                // store at once with no transaction; Realm's managed objects throw when changed
                // outside a write transaction.
                return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
            }
        } finally {
            if (reader) WRITE.unlock();
        }
    }

    /** Outside a transaction, waits until no other thread's transaction is open; true when it took the lock to read. */
    private static boolean awaitCommitted() {
        if (WRITE.isHeldByCurrentThread()) return false;
        WRITE.lock();
        return true;
    }

    void delete(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        synchronized (TABLES) {
            for (RealmObject object : objects) {
                List<RealmObject> table = TABLES.get(object.getClass());
                if (table != null && MANAGED.remove(object)) {
                    table.removeIf(stored -> stored == object);
                }
            }
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Copies the object and the objects it links to into the store; an object whose class has a
     * primary key replaces the stored one with the same key value.
     */
    private static RealmObject manage(RealmObject source, Map<Object, Object> done) {
        if (MANAGED.contains(source)) {
            return source;
        }
        if (done.containsKey(source)) {
            return (RealmObject) done.get(source);
        }
        Class<?> clazz = source.getClass();
        List<RealmObject> table = TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
        Field primaryKey = primaryKey(clazz);
        RealmObject target = null;
        if (primaryKey != null) {
            Object key = read(primaryKey, source);
            for (RealmObject stored : table) {
                if (Objects.equals(read(primaryKey, stored), key)) {
                    target = stored;
                }
            }
        }
        if (target == null) {
            target = (RealmObject) newInstance(clazz);
            table.add(target);
            MANAGED.add(target);
        }
        done.put(source, target);
        for (Field field : fields(clazz)) {
            write(field, target, toManaged(read(field, source), done));
        }
        return target;
    }

    private static Object toManaged(Object value, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            return manage((RealmObject) value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(toManaged(element, done));
            }
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <E> E detach(E object, Map<Object, Object> done) {
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Object copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            write(field, copy, toDetached(read(field, object), done));
        }
        return (E) copy;
    }

    private static Object toDetached(Object value, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            return detach(value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(toDetached(element, done));
            }
            return list;
        }
        return value;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The stored fields of a model: every instance field below RealmObject that is not static or
     * transient.
     */
    private static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Fields marked @Ignore pass this test, so they are stored, copied into
                    // detached copies and can be queried here; Realm neither stores nor copies
                    // them, and a query on one throws.
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor.", e);
        }
    }
}
