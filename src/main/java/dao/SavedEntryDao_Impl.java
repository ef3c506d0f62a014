/*
 * Implements the pinned-message DAO on Room's primitives. The constructor prepares an insertion
 * adapter and one reusable delete statement. insert and delete each run in their own transaction
 * and block the calling thread. getAll wraps the query in a flow that Room runs again whenever the
 * SavedEntry table is invalidated. The SQL and the cursor reads use the entity's column names, not
 * its property names.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvalin.velrero.storage.SavedEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * SavedEntryDao on the SavedEntry table, written the way Room generates it.
 */
public final class SavedEntryDao_Impl implements SavedEntryDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<SavedEntry> insertionAdapterOfSavedEntry;

    private final SharedSQLiteStatement preparedStatementOfDelete;

    public SavedEntryDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfSavedEntry = new EntityInsertionAdapter<SavedEntry>(db) {
            @Override
            protected String createQuery() {
                // nullif turns the default id 0 into NULL, so SQLite assigns a new uid.
                return "INSERT OR ABORT INTO `SavedEntry` (`text`,`timestamp`,`from_user`,`is_image`,`uid`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SavedEntry entity) {
                // Each index here is the position of its column in the INSERT list above; changing
                // one without the other stores values in the wrong columns.
                statement.bindString(1, entity.getContent());
                statement.bindLong(2, entity.getTimestamp());
                // Booleans are stored as 1 and 0, and getAll reads any nonzero value back as true.
                statement.bindLong(3, entity.isUser() ? 1 : 0);
                statement.bindLong(4, entity.isImage() ? 1 : 0);
                // A nonzero id is stored as given. If that uid already exists, OR ABORT makes the
                // insert throw and the transaction roll back.
                statement.bindLong(5, entity.getId());
            }
        };
        this.preparedStatementOfDelete = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SavedEntry WHERE uid = ?";
            }
        };
    }

    @Override
    public void insert(SavedEntry entry) {
        // Room throws here when the call comes from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
            // so a failed insert leaves no row.
            insertionAdapterOfSavedEntry.insert(entry);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(int id) {
        db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in the outer
        // finally, even when the update throws.
        SupportSQLiteStatement statement = preparedStatementOfDelete.acquire();
        statement.bindLong(1, id);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            preparedStatementOfDelete.release(statement);
        }
    }

    @Override
    public Flow<List<SavedEntry>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SavedEntry", 0);
        // The flow runs the query again whenever the SavedEntry table changes.
        return CoroutinesRoom.createFlow(db, false, new String[] {"SavedEntry"}, new Callable<List<SavedEntry>>() {
            @Override
            public List<SavedEntry> call() {
                // The cursor is read fully into a list and closed before returning, so collectors
                // never hold a live cursor.
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Columns are found by name on each run, so their order in the table does not
                    // matter; a missing column throws.
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int isUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from_user");
                    int isImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_image");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    // The query has no ORDER BY, so rows come in whatever order SQLite returns
                    // them; an empty table gives an empty list.
                    List<SavedEntry> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new SavedEntry(cursor.getString(contentIndex), cursor.getLong(timestampIndex),
                                cursor.getInt(isUserIndex) != 0, cursor.getInt(isImageIndex) != 0,
                                cursor.getInt(idIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The flow may run the query any number of times, so the pooled query is released
                // only when this callable is collected.
                query.release();
            }
        });
    }
}
