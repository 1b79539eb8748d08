/*
 * Room database holding the user table, reached through one lazily built instance per process.
 */
package app.service

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.service.daos.UserDao
import app.service.models.User

@Database(entities = [User::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase? =
            INSTANCE ?: synchronized(this) {
                // The second INSTANCE check, made under the lock, stops two threads that both saw
                // null from building two databases; applicationContext keeps an Activity from
                // being held.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
