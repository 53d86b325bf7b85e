/*
 * Supplies the event database as a Flow of EventDatabase values.
 */
package app.event.database;

import com.allevan.event.dao.EventDatabase;

import kotlinx.coroutines.flow.Flow;

public interface EventDatabaseProvider {
    Flow<EventDatabase> getDatabase();
}
