/*
 * Implements the stage DAO on a Room database. Inserts go through an insertion adapter inside a
 * single transaction. Observing a stage runs a bound query whose flow runs again whenever the
 * StageEntity table changes. The photos list is stored as one string column, converted both ways
 * by the shared ListConverter.
 */
package stage;

import android.database.Cursor;

import com.allevan.event.stage.data.StageEntity;

import kotlin.coroutines.Continuation;

import performance.ListConverter;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StageDaoImpl implements StageDao {
    /**
     * Used both by bind and by the read in observeStage, so writes and reads depend on the same
     * string format.
     */
    public final ListConverter photosConverter = new ListConverter(20);
    public final RoomDatabase database;
    public final EntityInsertionAdapter<StageEntity> insertionAdapter;

    public StageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<StageEntity>(database) {

            @Override
            public String createQuery() {
                // With INSERT OR ABORT a duplicate id fails the statement; insertStages then never
                // marks its transaction successful, so the whole batch is rolled back.
                return "INSERT OR ABORT INTO `StageEntity` (`id`,`name`,`subtitle`,`photos`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StageEntity stageEntity) {
                // Placeholders 1 to 4 follow the column order in createQuery, and null strings are
                // bound as SQL NULL.
                statement.bindLong(1, stageEntity.id);
                if (stageEntity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stageEntity.name);
                }
                if (stageEntity.subtitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stageEntity.subtitle);
                }
                // A null result from the converter is stored as SQL NULL.
                String fromList = photosConverter.fromList(stageEntity.photos);
                if (fromList == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fromList);
                }
            }
        };
    }

    @Override
    public Flow<StageEntity> observeStage(long id) {
        // The query is acquired once per call and captured by the callable, so every rerun of the
        // flow reuses the same bound id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM StageEntity WHERE id LIKE ?", 1);
        statement.bindLong(1, id);
        // The false flag runs the query outside a transaction, and the table array tells Room
        // which table's changes trigger call again.
        return CoroutinesRoom.createFlow(database, false, new String[]{"StageEntity"}, new Callable<StageEntity>() {
            @Override
            public StageEntity call() {
                StageEntity stageEntity = null;
                String value = null;
                // The cursor is closed in finally, even when a missing column makes a lookup
                // throw.
                Cursor query = DBUtil.query(database, statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "subtitle");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "photos");
                    // Only the first row is read; when no row matches, call returns null.
                    if (query.moveToFirst()) {
                        long stageId = query.getLong(columnIndexOrThrow);
                        String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String subtitle = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        // When the photos column is NULL, value stays null and toList receives
                        // null.
                        if (!query.isNull(columnIndexOrThrow4)) {
                            value = query.getString(columnIndexOrThrow4);
                        }
                        List<String> list = photosConverter.toList(value);
                        stageEntity = new StageEntity(stageId, name, subtitle, list);
                    }
                    return stageEntity;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // The shared query goes back to Room only when this callable is finalized, not
                // after each run.
                statement.release();
            }
        });
    }

    @Override
    public Object insertStages(final List<StageEntity> list, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable as a transaction; the caller suspends until
        // it finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The blocking insert must run off the main thread. endTransaction in finally
                // commits only if setTransactionSuccessful was reached, so a failing row rolls
                // back the whole list.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
