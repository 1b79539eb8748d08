/*
 * Robolectric tests for the avatar screen. With permissions granted, a gallery pick is rotated as
 * its EXIF tag asks, saved as imageDir/avatar.jpg, shown with a save button, uploaded to the
 * StandIn server on save, stored as the user's image name and then loaded into the avatar view
 * through Glide. Without permissions, the gallery button only requests them, a denial shows a
 * toast, and back finishes the activity.
 */
package app.views.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import app.StandIn
import app.app
import app.asUser
import app.freshApp
import app.idleUntil
import app.lannonix.R
import app.registerUser
import app.storeUser
import app.storedUsers
import app.uniqueName
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.request.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivitiyAvatarTest {

    private lateinit var activity: ActivitiyAvatar

    @Before
    fun setUp() = freshApp()

    private fun open() {
        activity = Robolectric.buildActivity(ActivitiyAvatar::class.java).setup().get()
    }

    /**
     * first throws if no touchable Button shows that text, and open must have run before.
     */
    private fun button(text: String) = activity.window.decorView.touchables.filterIsInstance<Button>().first { it.text == text }

    @Test
    fun aPictureFromTheGalleryBecomesTheAvatar() {
        // A user registered on the server and stored as logged in, so the save has a stored user
        // to update.
        storeUser(registerUser(uniqueName()).asUser())
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val picture = File(app.cacheDir, "picked.jpg")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A 40 by 30 picture tagged to rotate by 90 degrees, so the saved avatar should be 30 wide
        // and 40 high.
        ExifInterface(picture).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        open()

        button("Galerija").performClick()
        // The gallery button must start a content picker for a result; receiveResult then answers
        // it with the file's URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val saved = File(app.getDir("imageDir", Context.MODE_PRIVATE), "avatar.jpg")
        // the picture is turned once, as its EXIF tag asks
        BitmapFactory.decodeFile(saved.path).run { assertEquals(30 to 40, width to height) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.saveButton).visibility)

        activity.findViewById<View>(R.id.saveButton).performClick()
        // The upload answer comes back on another thread, so the test waits until the stored
        // user's image column is filled.
        idleUntil { storedUsers("image").single() != null }
        // The file on the server must match the saved avatar byte for byte, so nothing is
        // re-encoded in between.
        assertArrayEquals(saved.readBytes(), File(StandIn.server.avatarDir(), storedUsers("image").single()!!).readBytes())
        // the avatar view then shows the uploaded picture, loaded from the stand-in
        val shown = { activity.findViewById<View>(R.id.avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request }
        val url = "[model=${StandIn.server.avatarsUrl()}${storedUsers("image").single()},"
        idleUntil { shown().toString().contains(url) && shown().isComplete }
    }

    @Test
    fun withoutPermissionsNothingIsPickedAndBackCloses() {
        open()
        button("Galerija").performClick()
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Taking the next started activity consumed the permission request; a second null shows no
        // picker was opened.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        val asked = shadowOf(activity).lastRequestedPermission
        // an interrupted request answers with no results
        activity.onRequestPermissionsResult(asked.requestCode, emptyArray(), IntArray(0))
        // An empty result shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        assertEquals("Morate omogućiti korisničke dozvole!", ShadowToast.getTextOfLatestToast())

        button("Nazad").performClick()
        assertTrue(activity.isFinishing)
    }
}
