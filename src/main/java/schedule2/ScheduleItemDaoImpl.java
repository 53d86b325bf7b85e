/*
 * Room data access object for the ScheduleItemEntity table. Inserts bind each entity's fields to a
 * prepared INSERT inside one transaction. Each query acquires a pooled statement and wraps it in a
 * flow that reruns whenever the table changes, mapping every cursor row to a ScheduleItem. The
 * photos column is stored as a single string that the shared ListConverter turns to and from a
 * list, so writes and reads must go through the same converter for the stored form to round-trip.
 */
package schedule2;

import android.database.Cursor;

import com.allevan.event.scheduleItem.data.database.ScheduleItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import performance.ListConverter;

import schedule.ScheduleItem;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleItemDaoImpl implements ScheduleItemDao {
    /**
     * Database used for transactions and queries; it is also passed to the insertion adapter.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and used by insertAll for every batch.
     */
    public final EntityInsertionAdapter<ScheduleItemEntity> __insertionAdapterOfScheduleItemEntity;
    /**
     * Converts the photos list to its stored string and back; both bind and every query mapper use
     * it.
     */
    public final ListConverter __ListConverter = new ListConverter(20);

    public ScheduleItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScheduleItemEntity = new EntityInsertionAdapter<ScheduleItemEntity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR ABORT, a constraint violation such as a duplicate key aborts the
                // statement and throws. nullif(?, 0) turns an id of 0 into NULL, so 0 marks an
                // entity without an assigned id, while any other id, say 5, is stored as given.
                return "INSERT OR ABORT INTO `ScheduleItemEntity` (`id`,`activityId`,`stageId`,`name`,`subtitle`,`description`,`photos`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ScheduleItemEntity value) {
                // Parameter indexes are 1-based and follow the column order of the INSERT: 1 id, 2
                // activityId, 3 stageId, 4 name, 5 subtitle, 6 description, 7 photos.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getActivityId());
                // Nullable fields bind SQL NULL explicitly, because passing a null Long to
                // bindLong would throw when it is unboxed.
                if (value.stageId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.stageId);
                }
                if (value.name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.name);
                }
                if (value.subtitle == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.subtitle);
                }
                if (value.description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.description);
                }
                // The converter's result is checked for null, so a missing value binds NULL
                // instead of passing null to bindString.
                final String _tmp = __ListConverter.fromList(value.photos);
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
            }
        };
    }

    @Override
    public void insertAll(List<ScheduleItemEntity> items) {
        // Fails fast if called inside a suspending transaction or on the main thread, because this
        // insert blocks.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        // All items go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the whole batch back, so either every row is written or
        // none is.
        __db.beginTransaction();
        try {
            __insertionAdapterOfScheduleItemEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            // Running endTransaction in finally closes the transaction on both success and
            // failure.
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<ScheduleItem>> getAll() {
        final String _sql = "SELECT * FROM ScheduleItemEntity";
        // Acquires a pooled query with zero bind arguments; it is held for the flow's lifetime and
        // released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow observes the ScheduleItemEntity table and reruns call after each change to it,
        // emitting a fresh list; false means the query does not run inside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{
                "ScheduleItemEntity"
        }, new Callable<List<ScheduleItem>>() {
            @Override
            public List<ScheduleItem> call() {
                // The cursor is read directly without first being copied into memory, and finally
                // closes it even if mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                    final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    final List<ScheduleItem> _result = new ArrayList<ScheduleItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ScheduleItem _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpActivityId;
                        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                        final Long _tmpStageId;
                        if (_cursor.isNull(_cursorIndexOfStageId)) {
                            _tmpStageId = null;
                        } else {
                            _tmpStageId = _cursor.getLong(_cursorIndexOfStageId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPhotos)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPhotos);
                        }
                        // The raw photos string, which may be null, goes to the converter to
                        // become the item's photo list.
                        final List<String> _tmpPhotos = __ListConverter.toList(_tmp);
                        // Arguments are passed in the table's column order.
                        _item = new ScheduleItem(_tmpId,_tmpActivityId,_tmpStageId,_tmpName,_tmpSubtitle,_tmpDescription,_tmpPhotos);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled statement once the callable is garbage-collected, because the
                // flow may rerun the query many times before then.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<ScheduleItem>> getByActivityId(long activityId) {
        // The bound number is compared with LIKE, so both sides are matched as text: 42 matches a
        // row with activityId 42 but not one with 420.
        final String _sql = "SELECT * FROM ScheduleItemEntity WHERE activityId LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Index 1 binds the single ? placeholder; the argument count given to acquire must match
        // the number of placeholders.
        _statement.bindLong(_argIndex, activityId);
        // Same table-observing flow as getAll, re-emitting the filtered list after each change to
        // the table.
        return CoroutinesRoom.createFlow(__db, false, new String[]{
                "ScheduleItemEntity"
        }, new Callable<List<ScheduleItem>>() {
            @Override
            public List<ScheduleItem> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                    final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    // Several rows can match, so all of them are collected; no match gives an
                    // empty list.
                    final List<ScheduleItem> _result = new ArrayList<ScheduleItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ScheduleItem _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpActivityId;
                        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                        final Long _tmpStageId;
                        if (_cursor.isNull(_cursorIndexOfStageId)) {
                            _tmpStageId = null;
                        } else {
                            _tmpStageId = _cursor.getLong(_cursorIndexOfStageId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPhotos)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPhotos);
                        }
                        // Photos are decoded with the same converter that bind used to encode
                        // them.
                        final List<String> _tmpPhotos = __ListConverter.toList(_tmp);
                        _item = new ScheduleItem(_tmpId,_tmpActivityId,_tmpStageId,_tmpName,_tmpSubtitle,_tmpDescription,_tmpPhotos);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases this query's pooled statement, as in getAll.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<ScheduleItem> getById(long id) {
        // Same LIKE comparison as getByActivityId, applied to the id column.
        final String _sql = "SELECT * FROM ScheduleItemEntity WHERE id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Emits a single item rather than a list, and reruns after every change to the table.
        return CoroutinesRoom.createFlow(__db, false, new String[]{
                "ScheduleItemEntity"
        }, new Callable<ScheduleItem>() {
            @Override
            public ScheduleItem call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                    final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    final ScheduleItem _result;
                    // Only the first row is mapped; any further matching rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpActivityId;
                        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                        final Long _tmpStageId;
                        if (_cursor.isNull(_cursorIndexOfStageId)) {
                            _tmpStageId = null;
                        } else {
                            _tmpStageId = _cursor.getLong(_cursorIndexOfStageId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPhotos)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPhotos);
                        }
                        final List<String> _tmpPhotos = __ListConverter.toList(_tmp);
                        _result = new ScheduleItem(_tmpId,_tmpActivityId,_tmpStageId,_tmpName,_tmpSubtitle,_tmpDescription,_tmpPhotos);
                    } else {
                        // When no row matches, null is returned as the flow's value, so callers
                        // must handle a missing item.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled statement when the callable is collected.
                _statement.release();
            }
        });
    }
}
