package app.service.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The logged user; only one row is kept, always with id 1.
 */
@Entity(tableName = "user")
data class User(
    @PrimaryKey val id: Int,
    val token: String?,
    val username: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val image: String?,
    val appNotifications: Boolean?
)
