/*
 * Holds data-binding adapters that tie layout attributes to navigation, drawer, field error,
 * progress, switch and avatar image state, plus setup for two WebViews showing the news portal.
 * The article WebView loads a page by slug. It keeps link handling off through the file-level
 * webviewBlocked flag until progress reaches 100, then writes the current user into localStorage
 * and routes later link clicks through controlWebviewClick. The main WebView sends links on other
 * hosts to an external viewer and routes portal links by counting the slashes after "mobile-app".
 * Both WebViews swap in a bundled error page when the main frame fails to load.
 */
package app.views.adapters

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.BindingAdapter
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.navigation.Navigation
import app.lannonix.R
import app.service.models.User
import app.views.ui.activities.ActivityMain
import app.views.ui.activities.ActivityPreMain
import app.views.ui.activities.ActivityTekst
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.gson.Gson
import java.net.URI

// Navigates to the given destination unless the terms are left unchecked
@BindingAdapter("navigationScreen", "isTermsChecked")
fun navigationScreen(view: View, pageNavigation: Int?, isTermsChecked: Boolean?) {

    // Only an explicit false blocks navigation. A null terms flag counts as accepted, and a null
    // destination does nothing in either branch.
    if (isTermsChecked != null && !isTermsChecked && pageNavigation != null) {
        Toast.makeText(view.context, "Morate potvrditi pravila i uslove.", Toast.LENGTH_LONG).show()
    } else if (pageNavigation != null) {
        Navigation.findNavController(view)
            .navigate(pageNavigation)
        // Listed actions also finish the hosting activity after navigating, so for them the view
        // must sit in an ActivityPreMain or the cast throws.
        val setNavDestinationsToExitActivityOnNavigate =
            listOf(
                R.id.action_fragmentTermsConditions_to_MainActivity
            )
        val navId =
            setNavDestinationsToExitActivityOnNavigate.firstOrNull { it == pageNavigation }
        if (navId != null) (view.context as ActivityPreMain).finish()
    }
}

@BindingAdapter("slideMenuVisibility")
fun slideMenuVisibility(view: DrawerLayout, counter: Int?) {

    // Any non-null value other than -1 toggles the drawer, so each new value flips it open or
    // closed. Null and -1 leave it as it is.
    if (counter != null && counter != -1) {
        if (view.isDrawerOpen(GravityCompat.START)) {
            view.closeDrawer(GravityCompat.START)
        } else {
            view.openDrawer(GravityCompat.START)
        }
    }
}

@BindingAdapter("editTextError")
fun editTextError(view: EditText, error: String?) {
    // Empty and one-character errors are ignored, and a null error never clears one that was set
    // earlier.
    if (error != null && error.length > 1) {
        view.error = error
        view.requestFocus()
    }
}

@BindingAdapter("progressbarVisibility")
fun progressbarVisibility(view: ProgressBar, visible: Boolean?) {

    // Null leaves visibility unchanged, and false uses GONE so the bar takes no layout space.
    if (visible != null) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("switchCheck")
fun switchCheck(view: SwitchCompat, checked: Boolean?) {

    if (checked != null)
        view.isChecked = checked
}

// Link handling in the article view stays blocked until the page has finished loading
private var webviewBlocked = true
/**
 * Writes the user as JSON under the userData key, or removes that key when there is no user or no
 * value yet, so data left from an earlier login is cleared.
 */
fun injectUser(webView: WebView, user: LiveData<User>?) {
    if (user != null && user.value != null) {
        val userSerialized = Gson().toJson(user.value);
        // Quoted as a JS string literal so the user data cannot break out of the script
        val userLiteral = Gson().toJson(userSerialized)
        executeWebviewScript(
            webView,
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                "localStorage.setItem('userData'," + userLiteral + ");"
            else
                "javascript:localStorage.setItem('userData'," + userLiteral + ");"
        )
    } else {
        executeWebviewScript(webView, "localStorage.removeItem('userData')");
    }
}

/**
 * No result callback is passed, so any value the script returns is discarded.
 */
fun executeWebviewScript(webView: WebView, script: String) {
    when {
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT -> {
            webView.evaluateJavascript(
                script,
                null
            );
        }
        else -> {
            webView.loadUrl(script);
        }
    }
}

fun controlWebviewClick(view: WebView?, url: String?) {
    // Clicks made while the page is still loading are dropped silently, and the chrome client in
    // tekstWebView clears the flag.
    if (url != null && !webviewBlocked) {
        // Branches are tried in order: another host opens in an external app, a portal login link
        // starts ActivityPreMain, a mobile-app link loads in place, and other portal links are
        // rewritten. A URL without a host yields the text "null" and so counts as another host.
        if (URI(url).host.toString()
                .trim() != "newsportal.example" && view != null
        ) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            view.context.startActivity(intent)
        } else if ((url.indexOf("newsportal.example") > -1 || url.indexOf("https://newsportal.example") > -1) && url.indexOf(
                "/login"
            ) > -1
        ) {
            val intent = Intent(
                view?.context,
                ActivityPreMain::class.java
            )
            // After ActivityPreMain starts, the article activity is finished, so this cast
            // requires the WebView to live in an ActivityTekst.
            intent.putExtra("isFromDeepApp", true);
            view?.context?.startActivity(intent)
            (view?.context as ActivityTekst).finish()
        } else if (url.contains("/mobile-app/") && view != null) {
            view.loadUrl(url)

            (view.context as ActivityTekst).externalLog(
                url.split("/mobile-app")[1]
            )
            (view.context as ActivityTekst).requestAdLoad()
        } else if (URI(url).host.toString()
                .trim() == "newsportal.example" && view != null
        ) {
            val urlSplit = url.split("newsportal.example")
            val pathParts = urlSplit[1].split("/")
            // Only paths with exactly three segments are rewritten. "/a/b/c" splits into ["", "a",
            // "b", "c"], four parts, and becomes host/mobile-app/a/b/c. A trailing slash or a
            // shorter path loads nothing.
            if (pathParts.size == 4)
                view.loadUrl("${urlSplit[0]}newsportal.example/mobile-app${urlSplit[1]}")
        }

    }
}

/**
 * Runs before the first load, so scripts and DOM storage are on when injectUser writes to
 * localStorage.
 */
fun enableJSWebview(webView: WebView) {
    webView.settings.javaScriptEnabled = true;
    webView.settings.allowFileAccess = true;
    webView.settings.setSupportZoom(true);
    webView.settings.domStorageEnabled = true;
    webView.settings.databaseEnabled = true;
    webView.settings.setAppCacheEnabled(true);
}

@BindingAdapter("tekstWebView", "user")
fun tekstWebView(webView: WebView, slug: LiveData<String>?, user: LiveData<User>?) {

    // Nothing is set up or loaded until the slug LiveData holds a value.
    if (slug != null && slug.value != null) {

        // enable javascript

        enableJSWebview(webView);

        // Reset on every bind, so clicks on the newly loaded page wait until it finishes.
        webviewBlocked = true;
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // check the progress if it is 100
                // it means successfully loaded webpage
                if (newProgress == 100) { // Page Loading Stop

                    webviewBlocked = false;

                    // Runs on every report of 100 percent, so the user is written again each time
                    // a page in this view finishes loading.
                    if (view != null) injectUser(webView, user)

                }
            }
        }
        webView.webViewClient = object : WebViewClient() {

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {

                controlWebviewClick(view, url)

                // Returning true stops the WebView from loading any link itself, and
                // controlWebviewClick alone decides whether to load, rewrite or hand off the link.
                return true
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?, error: WebResourceError?
            ) {
                // Only the page itself failing replaces it; a failed image or script does not.
                if (view != null && error != null && request?.isForMainFrame == true)
                    showWebviewError(view, error)
            }
        }

        // The slug is appended to the mobile-app path without encoding.
        webView.loadUrl("https://newsportal.example/mobile-app/${slug.value}")
    }
}

@RequiresApi(api = Build.VERSION_CODES.M)
fun showWebviewError(
    view: WebView,
    error: WebResourceError
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Code -1 loads no error page. Connection and timeout errors get the internet error page,
        // and every other code gets the generic one.
        if (error.errorCode != -1) {
            when (error.errorCode) {
                WebViewClient.ERROR_CONNECT -> view.loadUrl("file:///android_asset/error-internet.html")
                WebViewClient.ERROR_TIMEOUT -> view.loadUrl("file:///android_asset/error-internet.html")
                else -> view.loadUrl("file:///android_asset/error.html")
            }
        }
    }
}

@BindingAdapter("mainWebView")
fun mainWebView(webView: WebView, load: Boolean) {

    // enable javascript
    enableJSWebview(webView);

    // Every bind reinstalls both clients and reloads the portal start page.
    webView.webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }
    webView.webViewClient = object : WebViewClient() {

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only the page itself failing replaces it; a failed image or script does not.
            if (view != null && error != null && request?.isForMainFrame == true)
                showWebviewError(view, error)
        }


        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {

            // Any URL containing "data:" is swallowed and neither loaded nor opened.
            if (url.indexOf("data:") > -1) {
                return true
            }
            // As in controlWebviewClick, a hostless URL gives "null" and is handed to an external
            // app.
            if (
                URI(url).host.toString()
                    .trim() != "newsportal.example"
            ) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                view.context.startActivity(intent)
                return true
            }
            println("wwwwwwwww")
            println(url)
            // Everything after "mobile-app" decides the screen; a portal URL without it opens none.
            val pathSegment = url.split("mobile-app").getOrElse(1) { "" }
            var count = 0;

            // The number of slashes in the path decides which screen is opened
            for (letter in pathSegment) {
                if ("/".contains(letter)) {
                    count++
                }
            }
            var value =
                pathSegment.drop(1)

            // Example: .../mobile-app/sport gives "/sport", one slash, and passes "sport" to
            // selectViewProgramatically. .../mobile-app/a/b has two slashes, is logged, and
            // returns false so the WebView loads it itself. .../mobile-app/a/b/c opens
            // ActivityTekst with "a/b/c". Other counts, zero included, load nothing. The casts
            // require an ActivityMain.
            when (count) {
                1 -> {
                    (webView.context as ActivityMain).selectViewProgramatically(value);
                }
                2 -> {
                    (webView.context as ActivityMain).logExternal(pathSegment);
                    return false;
                }
                3 -> {
                    goToSadrzaj(webView, value)
                }
            }

            return true
        }


    }
    webView.loadUrl("https://newsportal.example/mobile-app")
}

/**
 * The passed path becomes the "slug" extra, which the article screen appends after mobile-app.
 */
fun goToSadrzaj(webView: WebView, slug: String){
    val intent = Intent(webView.context, ActivityTekst::class.java)
    intent.putExtra("slug",slug)
    webView.context.startActivity(intent)
}

@BindingAdapter("slikaAutora")
fun slikaAutora(imageView: ImageView, slika: String?) {

    // A cross-fade factory with cross-fading on lets the placeholder fade out as the new image
    // fades in.
    val drawableCrossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()
    Glide.with(imageView.context)
        .load(
            if (slika != null && slika.length > 0 && slika[0] != '-') {
                "${System.getProperty("lannonix.avatars.url", "https://api.newsportal.example/avatars/")}${slika}"
            } else {
                ContextCompat.getDrawable(imageView.context, R.drawable.user_icon_dark)
            }

        ) // image url
        .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
        .into(imageView)

}
