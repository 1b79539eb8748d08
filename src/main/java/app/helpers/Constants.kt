/*
 * Holds shared lookup tables and helpers used across screens. It maps menu labels to URL paths or
 * city portal URLs and defines API and display roots and integer codes. It also provides image
 * helpers: decoding a gallery picture with rotation correction, saving a bitmap as a JPEG, and
 * loading remote images through Glide. A pagination button highlighter, a ViewModel factory
 * builder and a ViewPager2 transformer that shows neighbouring pages round it out. Label lookups
 * are exact and case-sensitive, and unknown labels yield null or an empty string depending on the
 * helper.
 */
package app.helpers

import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.lannonix.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

object Constants {
    /**
     * Accepts 1 to 256 local-part characters from letters, digits and + . _ % -, then "@". The
     * first domain label starts alphanumeric and has at most 65 characters, followed by one or
     * more dot-separated labels of up to 26 characters each.
     */
    val EMAIL_ADDRESS_PATTERN =
        Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

    /**
     * Index 0 is Sunday (Nedjelja), not Monday.
     */
    val weekDays =
        arrayOf("Nedjelja", "Ponedjeljak", "Utorak", "Srijeda", "Četvrtak", "Petak", "Subota")

    /**
     * Zero-based, so index 0 is January and index 11 is December.
     */
    val months = arrayOf(
        "Januar",
        "Februar",
        "Mart",
        "April",
        "Maj",
        "Jun",
        "Jul",
        "Avgust",
        "Septembar",
        "Oktobar",
        "Novembar",
        "Decembar",
    )

    /**
     * "Kolumne" is listed twice with the same value, and mapOf keeps the last one, so the map
     * holds 23 entries rather than 24. Keys must match the subsection labels in ExpandableListData
     * exactly.
     */
    val PODRUBRIKEArray = mapOf(
        "Politika" to "/politika",
        "Društvo" to "/drustvo",
        "Ekonomija" to "/ekonomija",
        "Hronika" to "/hronika",
        "Kolumne" to "/kolumne",
        "Fudbal" to "/fudbal",
        "Košarka" to "/kosarka",
        "Tenis" to "/tenis",
        "Rukomet" to "/rukomet",
        "Vaterpolo" to "/vaterpolo",
        "Ostali sportovi" to "/ostali-sportovi",
        "Kolumne" to "/kolumne",
        "Vijesti" to "/vijesti",
        "Region" to "/region",
        "Globus" to "/globus",
        "Auto" to "/auto",
        "Sci-tech" to "/sci-tech",
        "TV&Showbiz" to "/tv-showbiz",
        "Muzika" to "/muzika",
        "Životni stil" to "/zivotni-stil",
        "Kultura" to "/kultura",
        "Zujanje" to "/zujanje",
        "Foto" to "/foto",
        "Video sadržaj" to "/video-sadrzaj"
    )

    /**
     * Each city maps to a full base URL on its own host rather than to a path under
     * ROOT_DISPLAY_HOST.
     */
    val gradoviToUrls = mapOf(
        "Bar" to "https://portalbar.me",
        "Berane" to "https://portalberane.me",
        "Bijelo Polje" to "https://portalbijelopolje.me",
        "Budva" to "https://portalbudva.me",
        "Danilovgrad" to "https://portaldanilovgrad.me",
        "Herceg Novi" to "https://portalnovi.me",
        "Kolašin" to "https://portalkolasin.me",
        "Kotor" to "https://portalkotor.me",
        "Mojkovac" to "https://portalmojkovac.me",
        "Nikšić" to "https://portalniksic.me",
        "Pljevlja" to "https://portalpljevlja.me",
        "Podgorica" to "https://portalpodgorica.me",
        "Rožaje" to "https://portalrozaje.me",
        "Tivat" to "https://portaltivat.me",
        "Tuzi" to "https://portaltuzi.me",
        "Ulcinj" to "https://portalulcinj.me"
    )

    /**
     * Only top-level sections that have their own path are listed, so "Početna" and "Lokalno" have
     * no entry here.
     */
    val rubrikeToPaths = mapOf(
        "Infos" to "/infos",
        "Sport" to "/sport",
        "Dijaspora" to "/dijaspora",
        "Svijet" to "/svijet",
        "Magazin" to "/magazin",
        "Multimedije" to "/multimedije"
    )

    /**
     * The dots are unescaped and match any character. The pattern requires two path segments, each
     * followed by "/", after "lannonix.me/".
     */
    val LANNONIX_URL_PATTERN = Pattern.compile("lannonix.me/.*/.*/")

    /**
     * Base for API calls; loadGlideImage builds image URLs by appending "/images/" and a file name
     * to it.
     */
    const val ROOT_DOMAIN: String = "https://api.lannonix.me"
    const val ROOT_DISPLAY: String = "https://lannonix.me/mobile-app"
    const val ROOT_DISPLAY_HOST: String = "https://lannonix.me"
    /**
     * Tab indices start at 0, unlike TYPE_NAJNOVIJE and TYPE_NAJCITANIJE below, which start at 1.
     */
    const val CHOSEN_TAB_NAJNOVIJE : Int = 0
    const val CHOSEN_TAB_NAJCITANIJE : Int = 1
    const val CHOSEN_TAB_NAJVISE_KOMENTARA : Int = 2
    const val DISPLAY_TYPE_RAW_SADRZAJ: Int = 0
    const val DISPLAY_TYPE_GRAPHQL_SADRZAJ: Int = 1
    const val DIRECTION_PREV: Int  = 0
    const val DIRECTION_NEXT: Int = 1
    const val MOVE_PAGE_RIGHT = 1
    const val MOVE_PAGE_LEFT = 2
    /**
     * Index of "Lokalno" in the map built by ExpandableListData.getData.
     */
    const val GROUP_POSITION_GRADOVI: Int = 2
    const val NOTIFICATIONS_ENABLED: String = "NOTIFICATIONS_ENABLED"
    const val SharedPrefs: String = "SharedPrefs"
    const val USER_TOKEN: String = "UserToken"
    const val SelectedPrognoza: String = "SelectedPrognoza"
    const val POCETNA: String = "Početna"
    const val NEWS: String = "/najnovije"
    const val PRETRAGA : String = "/pretraga"
    const val MULTIMEDIJE: String = "/multimedije"
    const val REMOTE_IMAGES_PATH: String = "/images"
    const val REMOTE_AVATAR_IMAGES_PATH: String = "/avatars"
    /**
     * -1 selects every content type; the other values identify a single type.
     */
    const val TIP_SADRZAJA_SVE : Int = -1
    const val TIP_SADRZAJA_TEKST: Int = 0
    const val TIP_SADRZAJA_FOTO: Int = 1
    const val TIP_SADRZAJA_VIDEO: Int = 2
    const val TIP_SADRZAJA_LIVE_BLOG: Int = 3
    const val TIP_SADRZAJA_KOLUMNA: Int = 3
    const val VIDEO: String = "Video"
    const val RUBRIKA_Magazin: String = "Magazin"
    const val RUBRIKA_Multimedije: String = "Multimedije"
    const val RUBRIKA_Dijaspora: String = "Dijaspora"
    const val RUBRIKA_Sport: String = "Sport"
    const val RUBRIKA_Gradovi: String = "Lokalno"
    const val RUBRIKA_Svijet: String = "Svijet"
    const val RUBRIKA_InFOS: String = "Infos"
    const val USER_PATH: String = "/user"
    const val TERMS_CHECKED: String = "TermsChecked"
    const val TYPE_NAJNOVIJE: Int = 1
    const val TYPE_NAJCITANIJE: Int = 2
    const val EXTRA_VALUE_ISTRAZIVALI_SMO: String = "istrazivali_smo"
    const val EXTRA_VALUE_OSTALI_NASLOVI: String = "ostali_naslovi"
    const val EXTRA_VALUE_NAJNOVIJE: String = "nnn_najnovije"
    const val EXTRA_VALUE_NAJCITANIJE: String = "nnn_najcitanije"
    const val EXTRA_VALUE_NAJ_KOMENTARA: String = "nnn_najkomentara"

    /**
     * The position is a group index in ExpandableListData's order. For example, 3 gives "/sport",
     * while 0 (Početna), 2 (Lokalno) and any value outside 1 to 7 fall back to "/infos". Because
     * every branch hits a key that exists, the result is never null in practice despite the
     * nullable type.
     */
    fun getRubrikaPathFromSlideMenuPosition(position: Int): String? {
        return when (position) {
            1 -> rubrikeToPaths["Infos"]
            3 -> rubrikeToPaths["Sport"]
            4 -> rubrikeToPaths["Dijaspora"]
            5 -> rubrikeToPaths["Svijet"]
            6 -> rubrikeToPaths["Magazin"]
            7 -> rubrikeToPaths["Multimedije"]
            else -> rubrikeToPaths["Infos"]
        }
    }

    /**
     * Returns null for any label not in PODRUBRIKEArray, including top-level section names.
     */
    fun getPodrubrikaPath(podrubrika: String): String? {
        return PODRUBRIKEArray[podrubrika]
    }

    /**
     * Returns null for a label that is not one of the 16 city names.
     */
    fun getGradUrl(gradString: String): String? {
        return gradoviToUrls[gradString]
    }

    /**
     * Rotates about the origin, and createBitmap shifts the result back into view, so a 400x300
     * bitmap rotated 90 degrees comes back as 300x400. The final true enables filtering for
     * smoother edges.
     */
    fun RotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * getDir places the folder in app-private storage as "app_imageDir", and every call overwrites
     * the same avatar.jpg. It writes at JPEG quality 60. An IOException, including a failure to
     * open the file, is only printed, so callers get no signal of failure.
     */
    fun saveImageToFile(bitmap: Bitmap, context: Context) {
        val cw = ContextWrapper(context)
        val mydir: File = cw.getDir("imageDir", Context.MODE_PRIVATE);
        val myPath = File(mydir, "avatar.jpg")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(myPath)
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos)
            fos.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fos?.close()
        }
    }

    /**
     * The decoder is chosen by API level, and a failed decode leaves the result null instead of
     * throwing. Decoding uses applicationContext's resolver, while EXIF reading uses the passed
     * contentResolver. For example, below API 29 a photo tagged ORIENTATION_ROTATE_90 (EXIF value
     * 6) is returned rotated 90 degrees.
     */
    fun fixImageFromGallery(fileURI: Uri, applicationContext: Context, contentResolver: ContentResolver): Bitmap? {
        var bitmap: Bitmap? = null
        if (Build.VERSION.SDK_INT >= 29) {
            val source: ImageDecoder.Source = ImageDecoder.createSource(applicationContext.contentResolver, fileURI)
            try {
                bitmap = ImageDecoder.decodeBitmap(source)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(applicationContext.contentResolver, fileURI)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        //Fix rotation if needed
        var inputStream: InputStream? = contentResolver.openInputStream(fileURI)
        var rotate = 0

        // The URI is opened a second time just to read EXIF. If no stream is returned, rotate
        // stays 0 and the bitmap is returned as decoded.
        if (inputStream != null) {
            val exif = ExifInterface(inputStream)

            // A picture without an orientation tag reads as ORIENTATION_NORMAL, which matches
            // neither rotation branch below.
            val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            inputStream.close()
            inputStream = null
            // ImageDecoder (API 29 up) has already applied the EXIF orientation.
            if (Build.VERSION.SDK_INT < 29) rotate = orientation
        }

        // Below API 29 only the 90 and 180 EXIF values are handled; other orientations are returned unrotated.
        // A picture that failed to decode stays null.
        if (rotate == ExifInterface.ORIENTATION_ROTATE_90) bitmap = bitmap?.let { RotateBitmap(it, 90f) }
        if (rotate == ExifInterface.ORIENTATION_ROTATE_180) bitmap = bitmap?.let { RotateBitmap(it, 180f) }

        return bitmap
    }

    fun loadGlideImage(context: Context, image: String, imageView: ImageView){
        val factory = DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()
        Glide.with(context)
            .load("$ROOT_DOMAIN/images/$image")
            .transition(DrawableTransitionOptions.withCrossFade(factory))
            .sizeMultiplier(0.7F)
            .into(imageView)
    }

    /**
     * Only the six keys of rubrikeToPaths produce a path. "Početna", "Lokalno" and any other
     * string return an empty string.
     */
    fun convertRubrikaStringToPath(rubrika: String): String {
        when (rubrika) {
            "Dijaspora" -> return rubrikeToPaths["Dijaspora"].toString()
            "Svijet" -> return rubrikeToPaths["Svijet"].toString()
            "Magazin" -> return rubrikeToPaths["Magazin"].toString()
            "Infos" -> return rubrikeToPaths["Infos"].toString()
            "Sport" -> return rubrikeToPaths["Sport"].toString()
            "Multimedije" -> return rubrikeToPaths["Multimedije"].toString()
        }
        return ""
    }

    /**
     * The button's text must parse as an integer page number; otherwise toInt throws
     * NumberFormatException. For example, text "3" with currentPage 3 gets the filled yellow
     * border, while any other page or null gets the plain border.
     */
    fun setNavButtonDrawable(view: Button, currentPage: Int?) {
        println("jeaaaa $currentPage")
        view.background = ContextCompat.getDrawable(
            view.context,
            if (currentPage == null || view.text.toString().toInt() != currentPage) R.drawable.border_rectangle else R.drawable.border_rectangle_filled_yellow
        )
    }

    /**
     * The returned factory ignores the requested class and casts f()'s result unchecked. The
     * caller must therefore ask ViewModelProvider for the same type that f builds, or a
     * ClassCastException surfaces where the result is used. crossinline is needed because f is
     * captured inside the anonymous object.
     */
    inline fun <VM : ViewModel> viewModelFactory(crossinline f: () -> VM) =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(aClass: Class<T>): T = f() as T
        }
}

/**
 * Makes neighbouring pages peek in from both sides. offscreenPageLimit 1 keeps one page laid out
 * on each side so there is something to translate. Each page moves by -position × (2·offset +
 * margin); with offset 20px and margin 10px, the next page (position 1) moves 50px toward the
 * centre. In right-to-left layouts the sign is flipped. page.parent.parent reaches the ViewPager2
 * through its inner RecyclerView.
 */
fun ViewPager2.initPager() {
    val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
    val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset)
    // Set transformer for neighbour items
    offscreenPageLimit = 1
    setPageTransformer { page, position ->
        val viewPager = page.parent.parent as ViewPager2
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            page.translationX = -offset
        } else {
            page.translationX = offset
        }
    }
}
