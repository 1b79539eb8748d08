package app.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.service.repositories.UserRepository

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.io.use

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

class ActivityAvatarViewModel(application: Application) : AndroidViewModel(application){
    // coroutine scope
    private var viewModelJob = Job()
    /**
     * Work runs on the IO dispatcher, so LiveData writes have to hop to Main through
     * controlLoader.
     */
    private val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    // loadings state
    private val _loadingStatus = MutableLiveData(false)
    val loadingStatus: LiveData<Boolean>
        get() = _loadingStatus

    // dependency
    private var userRepository = UserRepository(application)

    // variables
    val loggedUser = userRepository.getUser()

    // function to start a send of image service
    fun initSaveRequest(file: File){
        // The blocking OkHttp execute call below needs this IO-backed scope and must not run on
        // the main thread.
        coroutineScope.launch {
            saveRequest(file)
        }
    }

    // suspend function to send file to server
    private suspend fun saveRequest(file: File){
        // Each upload builds a new client, so no connection pool is shared between calls.
        val client = OkHttpClient()
        // request body, with the image file as multiform
        val form: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", "file.png",
                file.asRequestBody("image/jpeg".toMediaType()))
            .build()
        // the request
        val request = Request.Builder()
            .url(System.getProperty("lannonix.upload.url", "https://api.avatarhost.example/user"))
            .addHeader("Authorization", "Bearer ${loggedUser!!.value!!.token}")
            .post(form)
            .build()
        // show the loading spinner
        controlLoader(true)
        // execute the call and deal with response
        try {
            // execute() blocks until the response arrives; network failures throw and land in the
            // catch below.
            val response = client.newCall(request).execute()
            // use closes the response even if JSON parsing throws part way.
            response.use {
                if (response.body != null) {
                    val json = response.body!!.string()
                    val body = JSONObject(json)
                    // getString throws when the "image" key is missing, which also ends in the
                    // catch and hides the spinner.
                    val newImage = body.getString("image")
                    // if the image exist, update the user with new filename
                    if (newImage.isNotEmpty()){
                        // The user is saved only when the server returns a non-empty filename; the
                        // other fields are copied unchanged.
                        userRepository.saveUser(loggedUser.value!!.copy(image = newImage))
                    }
                }
                // turn off loading
                controlLoader(false)
            }
        }// if exception, deal with it
        catch (e: Exception){
            // Every failure path must clear the spinner here, or it stays visible.
            controlLoader(false)
            println(e)
        }
    }

    // function to switch between loading indicator visible or not
    suspend fun controlLoader(visible: Boolean){
        // setValue is only allowed on the main thread, so the write switches context first.
        withContext(Dispatchers.Main) {
            _loadingStatus.value = visible
        }
    }
}
