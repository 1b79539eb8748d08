/*
 * Room access to the user table: getUser observes at most one row, insertOne overwrites a row with
 * the same primary key, and deleteAll empties the table.
 */
package app.service.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.service.models.User

@Dao
interface UserDao {

    @Query("SELECT * FROM user LIMIT 1")
    fun getUser(): LiveData<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOne(user: User)

    @Query("DELETE FROM user")
    fun deleteAll()
}
