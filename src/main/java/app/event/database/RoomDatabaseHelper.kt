package app.event.database

import android.content.Context
import androidx.room.Room
import app.maps2.AppContainer
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File

class RoomDatabaseHelper(
    private val context: Context,
    scope: CoroutineScope,
) : DatabaseHelper {
    /**
     * Seeded with a database built without a source file, so collectors get one at once, before
     * any file is published.
     */
    private val mutableDatabase = MutableStateFlow<EventDatabase>(createDatabase(null))
    override fun getDatabase(): Flow<EventDatabase> = mutableDatabase

    init {
        // Rebuild the database whenever a new source file is published.
        scope.launch {
            EventDatabase.databaseFile.collectLatest { file ->
                mutableDatabase.value = createDatabase(file)
            }
        }
    }

    private fun createDatabase(file: File?): EventDatabase {
        AppContainer.log(AppContainer.getContainer().logger, "Creating Event database from file $file")

        // A new file replaces the database: the old one is deleted so that Room copies the file.
        if (file != null) context.deleteDatabase("event-database")

        return Room.databaseBuilder(
            context,
            EventDatabase::class.java,
            "event-database",
        ).apply {
            // A null file builds a database with no prepackaged content; Room copies the file only
            // when "event-database" does not exist yet.
            file?.let { createFromFile(it) }
        }.build()
    }
}
