/*
 * Implements the SQLite side of VelreRoDatabase with one table, SavedEntry. createOpenHelper gives
 * RoomOpenHelper a delegate at version 1 that creates and drops the table, forwards lifecycle
 * events to registered callbacks, and validates that the live SavedEntry columns, foreign keys and
 * indices match the expected definition. clearAllTables empties the table inside a Room
 * transaction, then checkpoints and vacuums. getDao hands out one shared SavedEntryDao_Impl. The
 * remaining overrides report no type converters, no auto-migrations and SavedEntry as the only
 * table the invalidation tracker watches.
 */
package com.melvalin.velrero.storage;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import dao.SavedEntryDao;
import dao.SavedEntryDao_Impl;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import wa.k_2;

import z9.w_2;

public final class VelreRoDatabase_Impl extends VelreRoDatabase {
    /**
     * Stored in room_master_table; a database holding another hash fails to open.
     */
    private static final String IDENTITY_HASH = "ba6af89f8ea17fc895555151d8997848";

    /**
     * Volatile, so the unlocked read in getDao sees a DAO that another thread has fully
     * constructed. It stays null until getDao is first called.
     */
    public volatile SavedEntryDao_Impl savedEntryDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The identity hash passed after this delegate is the value RoomOpenHelper compares with
        // room_master_table when it opens the file.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // uid is AUTOINCREMENT, so ids from deleted rows are not reused, and every column
                // is NOT NULL. These definitions must stay in step with expectedColumns in
                // onValidateSchema, or validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SavedEntry` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `from_user` INTEGER NOT NULL, `is_image` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single hash row, so running
                // creation again overwrites the row instead of adding a second one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only SavedEntry is dropped and room_master_table is left. Registered callbacks
                // are then told that a destructive migration ran.
                db.execSQL("DROP TABLE IF EXISTS `SavedEntry`");
                // mCallbacks may be null, so every callback loop in this delegate checks for null
                // first.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before the invalidation tracker is set up and before the
                // callbacks run, so both already see the opened database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops FTS sync triggers before a migration runs. This schema declares no FTS
                // table of its own.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the SavedEntry table found in the database with the expected schema.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Any throwable from the checks below reaches the outer catch and is thrown again
                // unchanged by rethrow$.
                try {
                    HashMap expectedColumns = new HashMap<>(5);
                    // uid is the only column with primary key position 1, and the others use 0.
                    // Column compares types by affinity, so a live type of INT would still match
                    // INTEGER here.
                    expectedColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                    expectedColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                    expectedColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                    expectedColumns.put("from_user", new TableInfo.Column("from_user", "INTEGER", true, 0, null, 1));
                    expectedColumns.put("is_image", new TableInfo.Column("is_image", "INTEGER", true, 0, null, 1));
                    // Both sets are empty because the entity declares no foreign keys or created
                    // indices, so any that are found in the database make the comparison fail.
                    HashSet expectedForeignKeys = new HashSet<>(0);
                    HashSet expectedIndices = new HashSet<>(0);
                    TableInfo expected = new TableInfo("SavedEntry", expectedColumns, expectedForeignKeys, expectedIndices);
                    Cursor tableInfoCursor = db.query("PRAGMA table_info(`SavedEntry`)");
                    Map columnsInfo;
                    try {
                        // A result without columns skips reading rows, and an empty map is used as the
                        // column map instead.
                        if (tableInfoCursor.getColumnCount() <= 0) {
                            columnsInfo = MapsKt.emptyMap();
                        } else {
                            int nameIndex = tableInfoCursor.getColumnIndex("name");
                            int typeIndex = tableInfoCursor.getColumnIndex("type");
                            int notNullIndex = tableInfoCursor.getColumnIndex("notnull");
                            int primaryKeyIndex = tableInfoCursor.getColumnIndex("pk");
                            int defaultValueIndex = tableInfoCursor.getColumnIndex("dflt_value");
                            ma.b_2 columns = new ma.b_2<>();
                            while (tableInfoCursor.moveToNext()) {
                                String name = tableInfoCursor.getString(nameIndex);
                                String type = tableInfoCursor.getString(typeIndex);
                                // Any nonzero notnull value counts as NOT NULL.
                                boolean notNull = tableInfoCursor.getInt(notNullIndex) != 0;
                                // pk is the column's 1-based position in the primary key and 0
                                // otherwise. For this table uid reads 1 and every other column
                                // reads 0.
                                int primaryKeyPosition = tableInfoCursor.getInt(primaryKeyIndex);
                                // dflt_value is null for columns that have no default, which
                                // matches the null default in the expected columns.
                                String defaultValue = tableInfoCursor.getString(defaultValueIndex);
                                k_2.e(name, "name");
                                k_2.e(type, "type");
                                columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                            }
                            columns.b();
                            columns.G = true;
                            columnsInfo = columns;
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            w_2.E(tableInfoCursor, e);
                        }
                    }
                    w_2.E(tableInfoCursor, null);
                    // Each row of foreign_key_list is one column mapping. Rows with the same id
                    // form one foreign key, and seq gives the column's place within that key.
                    Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`SavedEntry`)");
                    ma.d_2 foreignKeys;
                    try {
                        int idIndex = foreignKeyCursor.getColumnIndex("id");
                        int seqIndex = foreignKeyCursor.getColumnIndex("seq");
                        int tableIndex = foreignKeyCursor.getColumnIndex("table");
                        int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                        int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                        int mappingIdIndex = foreignKeyCursor.getColumnIndex("id");
                        int mappingSeqIndex = foreignKeyCursor.getColumnIndex("seq");
                        int fromIndex = foreignKeyCursor.getColumnIndex("from");
                        int toIndex = foreignKeyCursor.getColumnIndex("to");
                        ma.a_2 foreignKeyList = new ma.a_2<>();
                        // The first pass over the cursor collects every column mapping of every
                        // foreign key.
                        while (foreignKeyCursor.moveToNext()) {
                            int id = foreignKeyCursor.getInt(mappingIdIndex);
                            int seq = foreignKeyCursor.getInt(mappingSeqIndex);
                            String from = foreignKeyCursor.getString(fromIndex);
                            k_2.e(from, "cursor.getString(fromColumnIndex)");
                            String to = foreignKeyCursor.getString(toIndex);
                            k_2.e(to, "cursor.getString(toColumnIndex)");
                            foreignKeyList.add(new TableInfo.ForeignKeyWithSequence(id, seq, from, to));
                        }
                        w7.b_2.m(foreignKeyList);
                        Iterable sortedMappings;
                        // With zero or one mapping there is nothing to sort. Longer lists are
                        // sorted by the natural order of ForeignKeyWithSequence before grouping.
                        if (foreignKeyList.g() <= 1) {
                            sortedMappings = CollectionsKt.toList(foreignKeyList);
                        } else {
                            Object[] mappingArray;
                            Object[] sortedArray = mappingArray = foreignKeyList.toArray(new Comparable[0]);
                            Comparable[] comparables = (Comparable[]) mappingArray;
                            if (comparables.length > 1) {
                                Arrays.sort(comparables);
                            }
                            // ForeignKeyWithSequence orders by id and then by seq. A two-column
                            // key whose rows come back as seq 1 and then seq 0 therefore yields
                            // its from and to lists in seq order 0, 1.
                            sortedMappings = ArraysKt.asList(sortedArray);
                        }
                        // Rewinds to before the first row so that the second pass reads every row
                        // again.
                        foreignKeyCursor.moveToPosition(-1);
                        foreignKeys = new ma.d_2<>();
                        while (foreignKeyCursor.moveToNext()) {
                            // Only the seq 0 row of each key starts a ForeignKey, so a key spread
                            // over seq 0 and 1 is built once, with two columns.
                            if (foreignKeyCursor.getInt(seqIndex) != 0) {
                                continue;
                            }
                            int id = foreignKeyCursor.getInt(idIndex);
                            ArrayList fromColumns = new ArrayList<>();
                            ArrayList toColumns = new ArrayList<>();
                            ArrayList matchingMappings = new ArrayList<>();
                            // Keeps the sorted mappings whose id matches the current key. Their
                            // from and to columns form the parallel lists given to ForeignKey.
                            for (Object item : sortedMappings) {
                                if ((((TableInfo.ForeignKeyWithSequence) item).getId() == id ? 1 : 0) != 0) {
                                    matchingMappings.add(item);
                                }
                            }
                            for (TableInfo.ForeignKeyWithSequence mapping : (ArrayList<TableInfo.ForeignKeyWithSequence>) matchingMappings) {
                                fromColumns.add(mapping.getFrom());
                                toColumns.add(mapping.getTo());
                            }
                            String table = foreignKeyCursor.getString(tableIndex);
                            k_2.e(table, "cursor.getString(tableColumnIndex)");
                            String onDelete = foreignKeyCursor.getString(onDeleteIndex);
                            k_2.e(onDelete, "cursor.getString(onDeleteColumnIndex)");
                            String onUpdate = foreignKeyCursor.getString(onUpdateIndex);
                            k_2.e(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                            foreignKeys.add(new TableInfo.ForeignKey(table, onDelete, onUpdate, fromColumns, toColumns));
                        }
                        w_2.s(foreignKeys);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            w_2.E(foreignKeyCursor, e);
                        }
                    }
                    w_2.E(foreignKeyCursor, null);
                    Cursor indexListCursor = db.query("PRAGMA index_list(`SavedEntry`)");
                    // Stays null when the PRAGMA output lacks expected columns or an index can't be read.
                    ma.d_2 indices;
                    // Labelled blocks route each exit. A break to missingColumns closes the list
                    // cursor through w_2.E and sets indices to null. A break to indexFailed, or
                    // out of the while loop, leads to e being thrown after the list cursor and e
                    // go to w_2.E. A break to outer skips both and keeps the filled indices.
                    outer: {
                        missingColumns: {
                            Throwable e;
                            indexFailed: {
                                int nameIndex;
                                int originIndex;
                                int uniqueIndex;
                                try {
                                    nameIndex = indexListCursor.getColumnIndex("name");
                                    originIndex = indexListCursor.getColumnIndex("origin");
                                    uniqueIndex = indexListCursor.getColumnIndex("unique");
                                    // getColumnIndex returns -1 for an absent column, and any
                                    // absent column means indices cannot be read.
                                    if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                                        break missingColumns;
                                    }
                                    indices = new ma.d_2<>();
                                } catch (Throwable e1) {
                                    e = e1;
                                    break indexFailed;
                                }
                                // Each pass finds the next created index, reads it from its own
                                // index_xinfo cursor and adds it, until the list cursor runs out.
                                while (true) {
                                    String indexName;
                                    boolean unique;
                                    Cursor indexInfoCursor;
                                    readIndex: {
                                        try {
                                            while (indexListCursor.moveToNext()) {
                                                // Only indices whose origin is "c", made by CREATE
                                                // INDEX, are compared. Those that SQLite derives
                                                // from UNIQUE or PRIMARY KEY clauses in the table
                                                // definition are passed over.
                                                if (!k_2.a("c", indexListCursor.getString(originIndex))) {
                                                    continue;
                                                }
                                                indexName = indexListCursor.getString(nameIndex);
                                                // An index counts as unique only when the column
                                                // holds exactly 1.
                                                unique = indexListCursor.getInt(uniqueIndex) == 1;
                                                k_2.e(indexName, "name");
                                                indexInfoCursor = db.query("PRAGMA index_xinfo(`" + indexName + "`)");
                                                break readIndex;
                                            }
                                            // Reached when no rows are left: indices is complete,
                                            // the list cursor goes to w_2.E with null, and break
                                            // outer keeps the result.
                                            w_2.s(indices);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break;
                                        }
                                        w_2.E(indexListCursor, null);
                                        break outer;
                                    }
                                    TableInfo.Index index;
                                    indexCompleted: {
                                        columnsMissing: {
                                            try {
                                                int seqnoIndex = indexInfoCursor.getColumnIndex("seqno");
                                                int cidIndex = indexInfoCursor.getColumnIndex("cid");
                                                int columnNameIndex = indexInfoCursor.getColumnIndex("name");
                                                int descIndex = indexInfoCursor.getColumnIndex("desc");
                                                if (seqnoIndex == -1 || cidIndex == -1 || columnNameIndex == -1
                                                        || descIndex == -1) {
                                                    break columnsMissing;
                                                }
                                                // Keyed by seqno, the TreeMaps give back the columns
                                                // and their sort orders in index position order,
                                                // even if the cursor returns rows in another order.
                                                TreeMap columnsMap = new TreeMap<>();
                                                TreeMap ordersMap = new TreeMap<>();
                                                while (indexInfoCursor.moveToNext()) {
                                                    // A cid below zero marks the rowid or an expression,
                                                    // such as the trailing rowid entry that index_xinfo
                                                    // lists for an ordinary index. Only real table
                                                    // columns are kept.
                                                    if (indexInfoCursor.getInt(cidIndex) < 0) {
                                                        continue;
                                                    }
                                                    int seqno = indexInfoCursor.getInt(seqnoIndex);
                                                    String columnName = indexInfoCursor.getString(columnNameIndex);
                                                    // Any positive desc value gives DESC. For example,
                                                    // an index on (timestamp DESC, text) yields the
                                                    // orders DESC, ASC.
                                                    String order = indexInfoCursor.getInt(descIndex) > 0 ? "DESC" : "ASC";
                                                    Integer seqnoKey = seqno;
                                                    k_2.e(columnName, "columnName");
                                                    columnsMap.put(seqnoKey, columnName);
                                                    ordersMap.put(seqno, order);
                                                }
                                                Collection columnNames = columnsMap.values();
                                                k_2.e(columnNames, "columnsMap.values");
                                                List columnList = CollectionsKt.toList(columnNames);
                                                Collection orders = ordersMap.values();
                                                k_2.e(orders, "ordersMap.values");
                                                List orderList = CollectionsKt.toList(orders);
                                                index = new TableInfo.Index(indexName, unique, columnList, orderList);
                                            } catch (Throwable e1) {
                                                try {
                                                    throw e1;
                                                } catch (Throwable e2) {
                                                    try {
                                                        w_2.E(indexInfoCursor, e1);
                                                        throw e2;
                                                    } catch (Throwable e3) {
                                                        e = e3;
                                                        break;
                                                    }
                                                }
                                            }
                                            // On success the per-index cursor goes to w_2.E with
                                            // null, and control skips the missing-columns path to
                                            // add the index.
                                            try {
                                                w_2.E(indexInfoCursor, null);
                                                break indexCompleted;
                                            } catch (Throwable e1) {
                                                e = e1;
                                                break;
                                            }
                                        }
                                        // Reached when index_xinfo lacks one of its columns. The
                                        // cursor is still passed to w_2.E, and a null index
                                        // signals that it could not be read.
                                        try {
                                            w_2.E(indexInfoCursor, null);
                                            index = null;
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break;
                                        }
                                    }
                                    try {
                                        // A single unreadable index discards the whole set:
                                        // indices ends up null instead of partly filled.
                                        if (index == null) {
                                            break missingColumns;
                                        }
                                        indices.add(index);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break;
                                    }
                                }
                            }
                            try {
                                throw e;
                            } finally {
                                w_2.E(indexListCursor, e);
                            }
                        }
                        w_2.E(indexListCursor, null);
                        // When either side's indices is null, TableInfo leaves indices out of the
                        // comparison, so an unreadable index list does not by itself fail
                        // validation.
                        indices = null;
                    }
                    TableInfo actual = new TableInfo("SavedEntry", columnsInfo, foreignKeys, indices);
                    // equals compares the table name, columns, foreign keys and indices. For
                    // example, an extra live column named note makes the column maps differ, and
                    // the result is invalid.
                    if (!expected.equals(actual)) {
                        // The message names the table and the entity class and prints both
                        // descriptions, so a schema mismatch shows exactly what differed.
                        String message = "SavedEntry(com.melvalin.velrero.storage.SavedEntry).\n Expected:\n" + expected
                                + "\n Found:\n" + actual;
                        return new RoomOpenHelper.ValidationResult(false, message);
                    }
                    return new RoomOpenHelper.ValidationResult(true, null);
                } catch (Throwable undeclared$) {
                    // Passes the caught throwable to rethrow$, which throws it as is, and the
                    // throw here never completes normally.
                    throw rethrow$(undeclared$);
                }
            }

            // The unchecked cast to T lets any throwable, checked or not, leave the method
            // unchanged without being wrapped. The declared RuntimeException is never returned.
            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, IDENTITY_HASH);
        // The open helper is built through config.sqliteOpenHelperFactory from the context,
        // config.name and the schema-checking openHelper above.
        Context context = config.context;
        k_2.f(context, "context");
        // Both false flags leave the defaults in place: the database file is not put in the
        // no-backup directory, and data loss is not allowed during corruption recovery.
        SupportSQLiteOpenHelper.Configuration configuration =
                new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final void clearAllTables() {
        // Must be called off the main thread, because the delete, checkpoint and VACUUM below all
        // block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The transaction is opened through the RoomDatabase, not through db directly, so
            // Room's own transaction handling applies to the delete.
            beginTransaction();
            db.execSQL("DELETE FROM `SavedEntry`");
            // If the delete throws, this call is skipped and endTransaction rolls the delete back.
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A full WAL checkpoint writes pending pages into the main file before VACUUM. The
            // result cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open, for example when clearAllTables is called from within another
            // transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // SavedEntryDao maps to an empty list, meaning it needs no type converters.
        map.put(SavedEntryDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow or view tables. SavedEntry is the only table name given to the tracker.
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        // SavedEntry is the only observed table, so writes to it are what invalidate queries that
        // watch it.
        return new InvalidationTracker(this, shadowTables, viewTables, "SavedEntry");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The database declares no auto-migrations, so the list is empty and the given spec map is
        // not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final SavedEntryDao getDao() {
        // Once the DAO exists, this fast path returns it without taking the lock.
        if (savedEntryDao != null) {
            return savedEntryDao;
        }
        synchronized (this) {
            // The second check under the lock means that when two threads both miss the fast path,
            // only the first creates the DAO and the second returns that same instance.
            if (savedEntryDao == null) {
                savedEntryDao = new SavedEntryDao_Impl(this);
            }
            return savedEntryDao;
        }
    }
}
