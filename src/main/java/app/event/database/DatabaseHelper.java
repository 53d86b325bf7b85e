package app.event.database;

/**
 * The event database provider under the name the DI bindings of the event feature resolve and
 * bind (their descriptors name it com/allevan/event/dao/DatabaseHelper); RoomDatabaseHelper is the
 * one implementation, bound as a singleton.
 */
public interface DatabaseHelper extends EventDatabaseProvider {
}
