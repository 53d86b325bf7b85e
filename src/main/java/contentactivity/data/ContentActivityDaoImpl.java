/*
 * Implements the content activity DAO on Room. The two observe methods build flows that re-run a
 * SELECT on ContentActivityEntity and map each row to a ContentActivity. insertAll writes entities
 * through the insertion adapter inside a single transaction. The photos column connects the two
 * directions: listConverter flattens an entity's photo list into one string on insert and splits
 * that string back into a list on read, so writes and reads have to go through the same converter.
 */
package contentactivity.data;

import android.database.Cursor;

import app.content3.ContentActivity;

import com.allevan.event.contentactivity.data.database.ContentActivityEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import performance.ListConverter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContentActivityDaoImpl implements ContentActivityDao {
    /**
     * One converter instance is shared by the insert binder and both readers, so the stored photo
     * string is always parsed by the converter that wrote it.
     */
    public final ListConverter listConverter = new ListConverter(20);
    public final RoomDatabase database;
    /**
     * Built once in the constructor; the positions its bind method fills must stay in step with
     * the column list in createQuery.
     */
    public final EntityInsertionAdapter<ContentActivityEntity> insertionAdapter;

    public ContentActivityDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                ContentActivityEntity entity = (ContentActivityEntity) value;
                // id is a primitive long, so it is always bound; nullif in the statement sends an
                // id of 0 as NULL.
                statement.bindLong(1, entity.id);
                String name = entity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String subtitle = entity.subtitle;
                if (subtitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, subtitle);
                }
                String description = entity.description;
                if (description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, description);
                }
                // Photos are stored as a single converted string
                String photos = ContentActivityDaoImpl.this.listConverter.fromList(entity.photos);
                // If the converter returns null, the column is stored as NULL and not as an empty
                // string.
                if (photos == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, photos);
                }
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a row that violates a constraint makes the statement throw;
                // insertAll then skips setTransactionSuccessful, so the whole batch rolls back.
                return "INSERT OR ABORT INTO `ContentActivityEntity` (`id`,`name`,`subtitle`,`description`,`photos`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
    }

    @Override
    public Flow<ContentActivity> observeById(long activityId) {
        // The bound long is compared with LIKE but has no wildcard characters, so id 42 matches
        // only the row whose id is 42.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ContentActivityEntity WHERE id LIKE ?", 1);
        query.bindLong(1, activityId);
        // The table name array lists the table whose changes make the flow run the callable again;
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ContentActivityEntity"}, new Callable() {
            @Override
            public Object call() {
                ContentActivity result = null;
                // Runs once for each emission. The query object is reused across runs, so it is
                // released only in finalize and never here.
                Cursor cursor = DBUtil.query(ContentActivityDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws instead of reading the wrong index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int photosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photos");
                    // Only the first row is read. When no row matches, result stays null and the
                    // flow emits null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String photos = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                        List<String> photoList = ContentActivityDaoImpl.this.listConverter.toList(photos);
                        result = new ContentActivity(id, name, subtitle, description, photoList);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            // Returns the shared query to Room's pool once this callable is finalized, which ends
            // the reuse described above.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object insertAll(List<ContentActivityEntity> activities, Continuation<? super Unit> continuation) {
        // true runs the callable in a transaction context. The returned Object is either Unit or
        // the coroutine suspension marker while the continuation waits.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                RoomDatabase db = ContentActivityDaoImpl.this.database;
                // Throws if called on the main thread, even though CoroutinesRoom normally
                // dispatches the callable off it.
                db.assertNotMainThread();
                // All entities go in under one transaction. setTransactionSuccessful is reached
                // only if every insert returns, so one failing row rolls back the whole list, and
                // the finally block always ends the transaction.
                db.beginTransaction();
                try {
                    ContentActivityDaoImpl.this.insertionAdapter.insert(activities);
                    ContentActivityDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ContentActivityDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ContentActivity>> observeAll() {
        // Takes no arguments, so the query is prepared once here and reused on every emission.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ContentActivityEntity", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ContentActivityEntity"}, new Callable() {
            @Override
            public Object call() {
                Cursor cursor = DBUtil.query(ContentActivityDaoImpl.this.database, query, false, null);
                ArrayList<ContentActivity> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int photosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photos");
                    // The list is sized from the row count up front; an empty table yields an
                    // empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String photos = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                        List<String> photoList = ContentActivityDaoImpl.this.listConverter.toList(photos);
                        list.add(new ContentActivity(id, name, subtitle, description, photoList));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
