/*
 * Room implementation of TimeSlotDao. An insertion adapter maps each TimeSlotEntity onto the five
 * columns of an INSERT OR ABORT statement, and a query callable maps cursor rows back into
 * entities in the same column order. Inserts run synchronously inside one transaction. The lookup
 * returns a Flow that re-runs the callable whenever the TimeSlotEntity table is invalidated.
 */
package app.timeslot.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allevan.event.timeSlot.data.database.TimeSlotEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class TimeSlotDaoImpl implements TimeSlotDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TimeSlotEntity> insertionAdapter;

    public TimeSlotDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<>(database) {
            @Override
            public String createQuery() {
                // Placeholder order must match the bind indexes below: 1 id, 2 scheduleItemId, 3
                // dayOfEvent, 4 startDate, 5 endDate.
                return "INSERT OR ABORT INTO `TimeSlotEntity` (`id`,`scheduleItemId`,`dayOfEvent`,`startDate`,`endDate`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TimeSlotEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.scheduleItemId);
                // Date fields are stored as text; a null text is written as SQL NULL because
                // bindString does not accept null.
                String string = entity.getDayOfEventText();
                if (string == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, string);
                }
                String string2 = entity.getStartDateText();
                if (string2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, string2);
                }
                String string3 = entity.getEndDateText();
                if (string3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, string3);
                }
            }
        };
    }

    @Override
    public void insertTimeSlots(List<TimeSlotEntity> timeSlots) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase database = this.database;
        // Room throws if this runs on the main thread, so callers must use a background thread
        // outside a suspending transaction.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // All rows go in one transaction. A conflicting row aborts the loop before
            // setTransactionSuccessful, so endTransaction rolls back the whole batch.
            this.insertionAdapter.insert((Iterable<TimeSlotEntity>) timeSlots);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<List<TimeSlotEntity>> getTimeSlotsForScheduleItem(long itemId) {
        // The statement comes from Room's shared pool with one argument slot and is released only
        // in finalize below.
        RoomSQLiteQuery roomStatement = RoomSQLiteQuery.acquire("SELECT * FROM TimeSlotEntity WHERE scheduleItemId LIKE ?", 1);
        roomStatement.bindLong(1, itemId);
        // false runs the query outside a transaction; the table array lists what the Flow watches
        // for invalidation.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"TimeSlotEntity"}, new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(TimeSlotDaoImpl.this.database, roomStatement, false, null);
                try {
                    // Columns are looked up by name, so a schema missing any of them throws
                    // IllegalArgumentException rather than reading the wrong column.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "scheduleItemId");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "dayOfEvent");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "startDate");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "endDate");
                    ArrayList<TimeSlotEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Null text columns become null fields, mirroring how bind writes them.
                        arrayList.add(new TimeSlotEntity(query.getLong(columnIndex), query.getLong(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.isNull(columnIndex4) ? null : query.getString(columnIndex4), query.isNull(columnIndex5) ? null : query.getString(columnIndex5)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled statement when the callable is garbage collected, since the
                // Flow may re-run the callable many times.
                roomStatement.release();
            }
        });
    }
}
