/*
 * Stand-in for the device: Robolectric plays the Android host for the README's start command.
 * It starts the news API stand-in (answering the app's own versionName), creates the content providers
 * the manifest declares as Android does when the process starts, then launches the app's launcher activity as a phone would, lets the main looper and the app's
 * background work run, and follows every activity the app starts. For each screen it prints the
 * activity, its visible texts and the URL each WebView was asked to load, and writes a PNG of the
 * window to target/screens/. It does nothing else: every screen, tap handler and request is the
 * app's own.
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        NewsApiStandIn api = startApi(version);
        createProviders();
        System.out.println("news API stand-in: " + api.graphqlUrl() + " (version " + version + ")");
        Activity screen = Robolectric.buildActivity(app.views.ui.activities.ActivityPreMain.class).setup().get();
        // At most five screens are followed, and only one activity started by each screen; on a
        // phone the app keeps running and every started activity is shown.
        for (int n = 1; screen != null && n <= 5; n++) {
            settle();
            show(screen, n);
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = null;
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
        }
    }

    /** Starts the news API stand-in and points the app's URL settings at it. */
    public static NewsApiStandIn startApi(String version) throws Exception {
        NewsApiStandIn api = NewsApiStandIn.start(version);
        System.setProperty("lannonix.graphql.url", api.graphqlUrl());
        System.setProperty("lannonix.upload.url", api.uploadUrl());
        System.setProperty("lannonix.avatars.url", api.avatarsUrl());
        return api;
    }

    /** Creates each content provider of the manifest, as Android does before the app's first component starts. */
    public static void createProviders() throws Exception {
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Runs the main looper for a few seconds, so network answers and delayed posts arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            // The main looper only runs in these 100 ms steps, about three seconds per screen,
            // while Android runs it without stopping.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        System.out.println("=== screen " + n + ": " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        View root = screen.getWindow().getDecorView();
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/screen-" + n + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            System.out.println("  web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
