/*
 * Lets the user choose an avatar from the gallery or take one with the camera, shows it as a
 * circle and passes a fixed file location to the view model on save. Taps on the gallery and
 * camera buttons first go through arePermissionsGranted, which may request permissions and cancel
 * the tap. Results come back to onActivityResult, which routes them by request code. There the new
 * bitmap is written through Constants and shown with Glide, and the save button is revealed.
 */
package app.views.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.lannonix.R
import app.lannonix.databinding.ActivityAvatarBinding
import app.helpers.Constants
import app.viewmodels.ActivityAvatarViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File

class ActivitiyAvatar : AppCompatActivity() {

    private lateinit var viewModel: ActivityAvatarViewModel
    private lateinit var binding: ActivityAvatarBinding
    private lateinit var handler: Handler

    /**
     * These request codes only need to differ from each other so the result callbacks can tell the
     * camera, gallery and permission flows apart.
     */
    companion object {
        const val REQUEST_CODE_PERMISSIONS = 200
        const val REQUEST_CODE_TAKE_PICTURE = 100
        const val REQUEST_CODE_GALLERY = 12
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avatar)
        handler = Handler()
        viewModel =
            ViewModelProvider(this).get(ActivityAvatarViewModel::class.java)
        // The lifecycle owner lets observable data bound in the layout refresh the views while
        // this activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

    }

    fun goBack(view: View) {
        finish()
    }

    /**
     * Returns true at once below API 23. From API 23 on, if any of the three permissions is
     * missing it requests all three together and returns false. The caller then drops the current
     * tap, so the user must tap again after granting.
     */
    private fun arePermissionsGranted(): Boolean {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if ((ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED)
            ) {

                this.requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), REQUEST_CODE_PERMISSIONS
                )
                return false

            }

        }

        return true
    }

    fun galleryPick(view: View) {

        if (!arePermissionsGranted()) {
            return
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_GALLERY);

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera result carries an in-memory bitmap in the extras under "data". A cancelled
        // capture gives a non-OK result and nothing changes.
        if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                loadTempImage(data.extras?.get("data") as Bitmap)

                val image = data.extras?.get("data") as Bitmap
                Constants.saveImageToFile(image, applicationContext)

                // The save button appears only after a new image has been shown and written.
                binding.saveButton.visibility = View.VISIBLE

            }
        } else if (requestCode == REQUEST_CODE_GALLERY) {

            // A cancelled gallery pick returns null data, and a picture that can't be decoded
            // gives no bitmap; either way the screen stays as it was.
            if (data == null) return

            val selectedImage = data.data!!
            val bitmap = (Constants.fixImageFromGallery(
                selectedImage,
                applicationContext,
                contentResolver
            ) ?: return)

            Constants.saveImageToFile(bitmap, applicationContext)

            loadTempImage(bitmap)

            binding.saveButton.visibility = View.VISIBLE

        }
    }

    /**
     * Shows the bitmap fitted to the view and cropped to a circle, without animation. Glide is
     * given the application context, so the load is not tied to this activity's lifecycle.
     */
    private fun loadTempImage(bitmap: Bitmap) {

        Glide.with(applicationContext).load(bitmap).apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .sizeMultiplier(1.0f)
                .fitCenter()
                .circleCrop()
        ).into(binding.avatar)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {

        if (requestCode == REQUEST_CODE_PERMISSIONS) {

            // Indices 0 to 2 follow the order used in requestPermissions; an interrupted request
            // gives empty results and is a cancellation. Denial only shows a message, and the
            // pending pick or capture is not retried.
            if (grantResults.isNotEmpty() && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                || grantResults[1] != PackageManager.PERMISSION_GRANTED
                || grantResults[2] != PackageManager.PERMISSION_GRANTED)
            ) {

                Toast.makeText(
                    this,
                    "Morate omogućiti korisničke dozvole!",
                    Toast.LENGTH_SHORT
                )
                    .show()

            }

        }

    }

    /**
     * The camera is started without an output location, so the reply holds only the bitmap read in
     * onActivityResult.
     */
    fun slikajClick(view: View) {

        if (!arePermissionsGranted()) {
            return
        }

        startActivityForResult(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_TAKE_PICTURE
        )

    }

    /**
     * The view model gets the destination file from getAvatarFile, not the bitmap itself.
     */
    fun saveImage(view: View) {

        viewModel.initSaveRequest(getAvatarFile())

    }

    /**
     * getDir creates the private directory if it is absent, so every call returns the same
     * avatar.jpg path.
     */
    private fun getAvatarFile(): File {

        val wrapper = ContextWrapper(applicationContext)
        var file = wrapper.getDir("imageDir", Context.MODE_PRIVATE)
        return File(file, "avatar.jpg")
    }

}
