/*
 * Holds process-wide static state and helpers for the news screens: shared fields that other
 * classes read and write, conversions between px, dp and sp, and two lookup methods that turn a
 * section name and a subsection name into the matching Retrofit call on a Myapi instance.
 * network_request fetches the nodes for a path and shows a cancellable progress dialog while the
 * call runs. For each node it returns, it builds a MyFinalClass with an absolute image URL, a
 * plain-text title and a section slug, then opens it in Article. The constructor is private, so
 * all members are used statically.
 */
package app.lannonix;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.Network.FirstRquest.Example;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cannot be instantiated; every field is static and shared by all screens in the process, so a
 * value written by one screen is seen by every other.
 */
public final class Utils
{

    public static String my_session_key;

    /**
     * The four option codes are distinct negative numbers, and none equals option_like (1) or
     * option_dislike (-1).
     */
    public static final int OPTION_REPLY_TO_COMMENT = -12;
    public static final int OPTION_LIKE_COMMENT = -14;
    public static final int OPTION_DISLIKE_COMMENT = -13;
    public static final int OPTION_ASK_FOR_LOGIN = -15;

    public static final int SCREEN_ARTICLE = 1;

    public static int smallestScreenWidthDp = 420;
    public static int actionBarHeight = 150;

    public static final int ACTION_SHOW_AD_BANNER_BOTTOM = 99;
    public static final int ACTION_HIDE_AD_BANNER_BOTTOM = 100;

    public static long lock_date;
    public static String selected_sub_category = "";
    public static boolean vece_od_sdk_16 = false;
    public static String global_which_data = "najnovije";

    public static final byte NASLOVNA = -1;
    public static final byte RUBRIKA = 0;
    public static final byte PODRUBRIKA = 1;
    public static final int SCREEN_MAIN_ACTIVITY = 0;

    public static final int DIRECTION_DOWN = 0;
    public static final int DIRECTION_UP = 1;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_SMALL_ITEM = 3;

    public static int screen_height = 500;

    public static boolean is_network_request_stopped;

    public static int medium_dimen_size = 0;

    /**
     * Section titles indexed by pager position: index 0 is the empty title of the search page, 1
     * is Početna and 2 to 11 are the other sections. ViewPagerAdapter takes its page count (12)
     * and its titles from this array, and the same strings are the main keys matched in get_link
     * and get_link_slajder.
     */
    public static final String[] fragments = {"", "Početna", "Infos", "Svijet", "Sport", "Zabava", "Životni stil", "FOStav", "Tehnologija", "Kultura", "Zujanje", "Foto priča"};

    /**
     * The three subsection names kolumne, blog and vlog in a HashSet, so a contains check does not
     * depend on the number of entries.
     */
    public static final Set<String> check_kolumne_blog = new HashSet<>(Arrays.asList("kolumne", "blog", "vlog"));

    public static final int option_like = 1;
    public static final int option_dislike = -1;
    public static int state;

    public static int last_fragment_id = 1;

    public static int latest_visible_card_position;

    public static int glide_counter = 0;

    /**
     * Holds the call started by the latest network_request so the dialog's cancel button can reach
     * it. The listener reads this field at click time, so after a second request it cancels the
     * newer call.
     */
    static Call<List<Example>> callzor;

    /**
     * Returns a random number with exactly the given number of digits as a string, or 0 when
     * digits is below 1. start is 10^(digits-1), and nextInt(9*start - 1) adds 0 to 9*start - 2 to
     * it: for digits 2 the result lies in 10..98, for digits 1 in 1..8. digits must stay at most
     * 9, because at 10 the product 9*start exceeds the int range, nextInt receives a negative
     * bound and throws.
     */
    public static String GenerateRandomNumber(int digits)
    {
        int start;
        if (digits<1)
        {
            start = 0;
        } else
        {
            Random r = new Random( );
            start = (int)Math.pow(10, (digits-1));
            start = r.nextInt(9* start - 1) + start;
        }

        return String.valueOf(start);

    }

    public static boolean animations = true;

    // private constructor
    private Utils() {}

    /**
     * Starts an asynchronous lookup of path, with the path wrapped in single quotes, and keeps
     * progressDialog on screen until the lookup ends.
     */
    public static void network_request(final String path, final Context context, final ProgressDialog progressDialog)
    {
        final Myapi network = ServiceGenerator.createService(Myapi.class);
        callzor = network.get_node_by_path("'" + path + "'");
        // The negative button is added before show() so that it is part of the dialog. Pressing it
        // cancels the pending call, which Retrofit then reports to onFailure, where the dialog is
        // dismissed again.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Otkaži", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                callzor.cancel();
                progressDialog.dismiss();
            }
        });

        progressDialog.show();
        callzor.enqueue(new Callback<List<Example>>()
        {
            @Override
            public void onResponse(Call<List<Example>> call, Response<List<Example>> response)
            {
                // Every element of the response opens its own Article screen. An unsuccessful
                // response or an empty list only closes the dialog, as a failure does.
                if (response.body() == null || response.body().isEmpty())
                {
                    progressDialog.dismiss();
                    return;
                }
                // dismiss runs once per node; on an already dismissed dialog it does nothing.
                for (int i = 0; i<response.body().size(); i++)
                {
                    // falls back to the raw value when no image can be extracted
                    String slika = response.body().get(i).getSmaller_image();
                    try
                    {
                        // Parses the smaller_image HTML and takes the src of the first img tag,
                        // which is relative and gets the site prefix. When there is no img,
                        // first() returns null, and the resulting NullPointerException leads to
                        // the gallery regex below.
                        slika = "https://news.example" + Jsoup.parse(slika).body().select("img").first().attr("src");
                    } catch (Exception e)
                    {
                        // The first src="..." attribute gives the image; group 1 is the value
                        // between the quotes. For src="/a.jpg" the result is /a.jpg.
                        Pattern p = Pattern.compile("src=\"([^\"]+)\"");
                        Matcher m = p.matcher(response.body().get(i).getField_juicebox_gallery());
                        if (m.find())
                        {
                            slika = "https://news.example" + m.group(1);
                        }
                    }

                    String kategorija = response.body().get(i).getPath().substring(1);
                    String updated_path = response.body().get(i).getPath().substring(1);

                    // The path without its leading slash is split into segments. For
                    // /sport/kosarka/title the slug is kosarka, the second segment, but a first
                    // segment containing kultura or zujanje is kept itself, so /kultura/title
                    // gives kultura. Paths outside those two sections need at least two segments,
                    // or parts[1] throws.
                    String[] parts = updated_path.split("/");
                    if(!parts[0].contains("kultura") && !parts[0].contains("zujanje"))
                    {
                        kategorija = parts[1];
                    }
                    else {
                        kategorija = parts[0];
                    }

                    // Jsoup's text() strips tags and decodes entities in the title, so <b>A &amp;
                    // B</b> becomes A & B; the other fields are passed on as the node returned
                    // them.
                    MyFinalClass myFinalClass = new MyFinalClass(response.body().get(i).getPath(), slika, Jsoup.parse((response.body().get(i).getTitle())).text(), response.body().get(i).getNid(), response.body().get(i).getCreated(), response.body().get(i).getBody(), kategorija, response.body().get(i).getField_juicebox_gallery(), response.body().get(i).getUid(), response.body().get(i).getSubHeader(), response.body().get(i).getField_foto(), response.body().get(i).getField_video77(), response.body().get(i).getFieldImage());

                    progressDialog.dismiss();
                    // When the caller is itself an Article, it is finished before the new one
                    // starts, so opening a linked article replaces the current screen instead of
                    // stacking on top of it.
                    if (context instanceof Article){
                        ((Article) context).finish();
                    }

                    Intent openArticleIntent = new Intent(context, Article.class);
                    // Parcels.wrap makes the MyFinalClass object Parcelable for the intent; the
                    // key MyFinalClassObject must match the one the receiving screen reads.
                    openArticleIntent.putExtra("MyFinalClassObject", Parcels.wrap(myFinalClass));
                    context.startActivity(openArticleIntent);

                }
            }

            @Override
            public void onFailure(Call<List<Example>> call, Throwable t)
            {
                progressDialog.dismiss();
            }

        });
    }


    /**
     * Divides by scaledDensity, which includes the user's font scale: at a scaledDensity of 3, 48
     * px gives 16 sp.
     */
    public static float pixelsToSp(Context context, float px)
    {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }

    /**
     * Uses the system display density rather than that of a given context, and the int cast
     * truncates: at density 1.5, 25 px gives 16.67 and the method returns 16 dp.
     */
    public static int pxToDp(int px)
    {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int dp = (int) (px / displayMetrics.density);
        return dp;
    }

    /**
     * Truncates the same way as pxToDp: at density 1.5, 11 dp gives 16.5 and returns 16 px, so
     * converting there and back need not give the starting value.
     */
    public static int dpToPx(int dp)
    {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * Picks the list endpoint for a section (main) and a subsection (sub) and passes page through.
     * An unknown main falls to the default and gets the Početna latest list. A known main with an
     * unknown sub breaks out of its inner switch, and the method returns null, which callers must
     * check. Both names must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    public static Call<List<Example>> get_link(String main, String sub, Myapi request, String page)
    {
        switch (main)
        {
            case "Početna":
                switch (sub)
                {
                    case "aktuelno":
                        return request.getAktuelno_pocetna(page);
                    case "najnovije":
                        return request.get_najnovije_pocetna(page);
                    case "najčitanije":
                        return request.get_najvise_pregleda(page);
                    case "najviše komentara":
                        return request.get_najvise_komentara(page);
                }
                break;
            case "Infos":
                switch (sub)
                {
                    // Under Infos, aktuelno and najnovije return the same call.
                    case "aktuelno":
                        return request.get_najnovije_infos(page);
                    case "najnovije":
                        return request.get_najnovije_infos(page);
                    case "politika":
                        return request.get_najnovije_politika(page);
                    case "ekonomija":
                        return request.get_najnovije_ekonomija(page);
                    case "društvo":
                        return request.get_najnovije_drustvo(page);
                    case "hronika":
                        return request.get_najnovije_hronika(page);
                }
                break;
            case "Svijet":
                switch (sub)
                {
                    case "najnovije":
                        return request.get_najnovije_svijet(page);
                    case "region":
                        return request.get_najnovije_region(page);
                    case "globus":
                        return request.get_najnovije_globus(page);
                }
                break;
            case "Sport":
                switch (sub)
                {
                    case "najnovije":
                        return request.get_najnovije_sport(page);
                    case "košarka":
                        return request.get_najnovije_kosarka(page);
                    case "fudbal":
                        return request.get_najnovije_fudbal(page);
                    case "tenis":
                        return request.get_najnovije_tenis(page);
                    case "ostali sportovi":
                        return request.get_ostali_sportovi(page);
                    case "rukomet":
                        // rukomet, vaterpolo and kolumne share one endpoint and differ only in the
                        // label sent with the page; kolumne sends Sport - Kolumne.
                        return request.get_latest_sport_extras("rukomet", page);
                    case "vaterpolo":
                        return request.get_latest_sport_extras("vaterpolo", page);
                    case "kolumne":
                        return request.get_latest_sport_extras("Sport - Kolumne", page);
                }
                break;
            case "Zabava":
                switch (sub)
                {
                    case "najnovije":
                        return request.get_najnovije_zabava(page);
                    case "showbiz":
                        return request.get_najnovije_serija(page);
                    case "film & tv":
                        return request.get_najnovije_film(page);
                    case "gaming":
                        return request.get_najnovije_gaming(page);
                    case "muzika":
                        return request.get_najnovije_muzika(page);
                }
                break;
            case "Životni stil":
                switch (sub)
                {
                    case "najnovije":
                        return request.get_najnovije_zivotni_stil(page);
                    case "moda":
                        return request.get_najnovije_moda(page);
                    case "putovanja":
                        return request.get_najnovije_putovanja(page);
                    case "zdravlje":
                        return request.get_najnovije_zdravlje(page);
                    case "ljubav i seks":
                        return request.get_najnovije_ljubav_i_seks(page);
                    case "dom":
                        return request.get_najnovije_dom(page);
                    case "gastronomija":
                        return request.get_najnovije_gastronomija(page);
                }
                break;
            case "FOStav":
                switch (sub)
                {
                    case "najnovije":
                        return request.get_najnovije_fostav(page);
                    case "kolumne":
                        return request.get_najnovije_kolumne(page);
                    case "vlog":
                        return request.get_najnovije_vlog(page);
                    case "blog":
                        return request.get_najnovije_blog(page);
                }
                break;
            case "Tehnologija":
                switch (sub)
                {
                    case "najnovije":
                        return request.get_najnovije_tehnologija(page);
                    case "auto":
                        return request.get_najnovije_auto(page);
                    case "nauka":
                        return request.get_najnovije_nauka(page);
                    case "digital":
                        return request.get_najnovije_digital(page);
                }
                break;
            case "Kultura":
                switch (sub)
                {
                    case "najnovije":
                        return request.get_najnovije_kultura(page);
                }
                break;
            case "Zujanje":
                switch (sub)
                {
                    case "najnovije":
                        return request.get_najnovije_zujanje(page);
                }
                break;

            case "Foto priča":
                switch (sub)
                {
                    case "najnovije":
                    {
                        return request.get_najnovije_foto_pricha(page);
                    }
                }
                break;
            default:
                return request.get_najnovije_pocetna(page);
        }

        // Reached only when main matched a case but sub matched none of its subsections.
        return null;

    }

    /**
     * Maps a section to its slider call. Početna, FOStav, Foto priča and any unknown name share
     * getSliderArticles, so unlike get_link this switch returns no null of its own. mainCategory
     * must be non-null.
     */
    public static Call<List<Example>> get_link_slajder (Myapi request, String mainCategory)
    {
        switch (mainCategory)
        {
            case "Početna":
                return request.getSliderArticles();
            case "Infos":
                return request.get_infos_slider();
            case "FOStav":
                return request.getSliderArticles();
            case "Životni stil":
                return request.get_zivotni_stil_slider();
            case "Zabava":
                return request.get_zabava_slider();
            case "Tehnologija":
                return request.get_tehnologija_slider();
            case "Foto priča":
                return request.getSliderArticles();
            case "Svijet":
                return request.get_svijet_slider();
            case "Sport":
                return request.get_sport_slider();
            case "Kultura":
                return request.get_kultura_slider();
            case "Zujanje":
                return request.get_zujanje_slider();
            default:
                return request.getSliderArticles();

        }
    }
}
