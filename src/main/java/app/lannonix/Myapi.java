/*
 * Declares the HTTP endpoints the app calls through Retrofit. Each method returns an unexecuted
 * Call that the caller runs itself, as SearchFragment does with enqueue for search_article. Most
 * GET methods return a list of Example rows and take the page number as a String query parameter,
 * so the caller builds the page value. The form POSTs send url-encoded fields, and several of them
 * share one path and differ only in the fields they carry.
 */
package app.lannonix;

import app.Network.Anketa.DetailedAnketa;
import app.Network.Anketa.SimpleAnketa;
import app.Network.FirstRquest.Example;
import app.Network.VideoUtils.RootPlay;
import app.Network.VideoUtils.SingleRoot;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations. A path without a leading
 * slash resolves under the base URL the service was created with; a path that starts with a slash
 * resolves from the root of that host.
 */
public interface Myapi {

    /**
     * The page value is sent as the query parameter page, so "2" gives get_najnovije?page=2;
     * Retrofit leaves a null query value out of the URL.
     */
    @GET("get_najnovije")
    Call<List<Example>> get_najnovije_pocetna(@Query("page") String page);

    /**
     * Both playlist calls take no arguments, fetch a fixed JSON file and parse it into a single
     * RootPlay rather than a list.
     */
    @GET("Xxw0QjwM.json")
    Call<RootPlay> getPlaylist();

    @GET("YK7OB7nX.json")
    Call<RootPlay> getPlaylistAktuelno();

    /**
     * The tid value is fixed inside the path string, so this call and get_kultura_slider reach the
     * same endpoint with different tid values and take no arguments.
     */
    @GET("get_single_slider_image?tid=zujanje")
    Call<List<Example>> get_zujanje_slider();

    @GET("get_sport_slideshow_bf5asdgRWws")
    Call<List<Example>> get_sport_slider();

    @GET("get_svijet_slideshow_WcgFacJHfdwer")
    Call<List<Example>> get_svijet_slider();

    @GET("get_tehnologija_slider_s7hQpdSW3")
    Call<List<Example>> get_tehnologija_slider();

    @GET("get_zabava_slideshow_gXzW3csWE")
    Call<List<Example>> get_zabava_slider();

    @GET("get_single_slider_image?tid=kultura")
    Call<List<Example>> get_kultura_slider();

    @GET("get_zivotni_stil_slider_og3cGeqzxW")
    Call<List<Example>> get_zivotni_stil_slider();

    @GET("get_infos_slide_show_452JGFvFGE")
    Call<List<Example>> get_infos_slider();

    /**
     * The get_najnovije_* methods below share one shape, a fixed path plus a page query returning
     * List<Example>, and differ only in their path.
     */
    @GET("get_najnovije_blog_ecADctWW3Xz")
    Call<List<Example>> get_najnovije_blog(@Query("page") String page);

    @GET("get_najnovije_kolumne_ecADctWW3Xz")
    Call<List<Example>> get_najnovije_kolumne(@Query("page") String page);

    @GET("get_najnovije_fudbal_gbsdEt4bh")
    Call<List<Example>> get_najnovije_fudbal(@Query("page") String page);

    @GET("get_najnovije_kosarka_YUhrEV42C")
    Call<List<Example>> get_najnovije_kosarka(@Query("page") String page);

    @GET("get_najnovije_tenis_zxXcw24fgkuyD")
    Call<List<Example>> get_najnovije_tenis(@Query("page") String page);

    @GET("get_najnovije_zujanje_SsC34CJRE")
    Call<List<Example>> get_najnovije_zujanje(@Query("page") String page);

    @GET("get_najnovije_drustvo_xxCvBdWq2")
    Call<List<Example>> get_najnovije_drustvo(@Query("page") String page);

    @GET("get_najnovije_zabava_GGy5f1cSw")
    Call<List<Example>> get_najnovije_zabava(@Query("page") String page);

    @GET("get_najnovije_gastronomija_htDWGBXA3")
    Call<List<Example>> get_najnovije_gastronomija(@Query("page") String page);

    @GET("get_najnovije_auto_aXbedweED")
    Call<List<Example>> get_najnovije_auto(@Query("page") String page);

    @GET("get_najnovije_nauka_gWcgbIoZx")
    Call<List<Example>> get_najnovije_nauka(@Query("page") String page);

    @GET("get_najnovije_politika_CvZssWef3W")
    Call<List<Example>> get_najnovije_politika(@Query("page") String page);

    @GET("get_najnovije_ekonomija_asdvDWwqcxRE")
    Call<List<Example>> get_najnovije_ekonomija(@Query("page") String page);

    @GET("get_najnovije_hronika_xswwWQVXSW")
    Call<List<Example>> get_najnovije_hronika(@Query("page") String page);

    @GET("get_najnovije_vlog_bbERQxasd38")
    Call<List<Example>> get_najnovije_vlog(@Query("page") String page);

    @GET("get_najnovije_digital_asfT3GrWo")
    Call<List<Example>> get_najnovije_digital(@Query("page") String page);

    @GET("get_najnovije_serija_XcBFwRV2d")
    Call<List<Example>> get_najnovije_serija(@Query("page") String page);

    @GET("get_najnovije_region_juTbndE")
    Call<List<Example>> get_najnovije_region(@Query("page") String page);

    @GET("get_najnovije_muzika_KKG3fcWdcX")
    Call<List<Example>> get_najnovije_muzika(@Query("page") String page);

    @GET("get_najnovije_putovanja_vFW3XCBGwcc")
    Call<List<Example>> get_najnovije_putovanja(@Query("page") String page);

    @GET("get_najnovije_zdravlje_sdfEW3CASDfv")
    Call<List<Example>> get_najnovije_zdravlje(@Query("page") String page);

    @GET("get_najnovije_zivotni_stil_VDhhrt23DSsdf")
    Call<List<Example>> get_najnovije_zivotni_stil(@Query("page") String page);

    @GET("pocetna_aktuelno")
    Call<List<Example>> getAktuelno_pocetna(@Query("page") String page);

    @GET("get_najnovije_dom_bvDW3CZ")
    Call<List<Example>> get_najnovije_dom(@Query("page") String page);

    @GET("get_najnovije_svijet_V4VHlsxWF")
    Call<List<Example>> get_najnovije_svijet(@Query("page") String page);

    @GET("get_najnovije_tehnologija_pOpwEc3qxs")
    Call<List<Example>> get_najnovije_tehnologija(@Query("page") String page);

    @GET("get_najnovije_globus_vDSFOclgbws")
    Call<List<Example>> get_najnovije_globus(@Query("page") String page);

    @GET("get_najnovije_infos_345gvhBzDhQew")
    Call<List<Example>> get_najnovije_infos(@Query("page") String page);

    @GET("get_najnovije_fostav_VbOGB4DFV")
    Call<List<Example>> get_najnovije_fostav(@Query("page") String page);

    /**
     * Sends two query parameters, so term "x" with page "1" gives ?term=x&page=1.
     */
    @GET("get_latest_sport_extras")
    Call<List<Example>> get_latest_sport_extras(@Query("term") String term, @Query("page") String page);

    @GET("get_najnovije_foto_pricha")
    Call<List<Example>> get_najnovije_foto_pricha(@Query("page") String page);

    @GET("get_najnovije_ljubav_i_seks_CCvbrrasdhrvb")
    Call<List<Example>> get_najnovije_ljubav_i_seks(@Query("page") String page);

    @GET("get_najvise_pregleda_andios")
    Call<List<Example>> get_najvise_pregleda(@Query("page") String page);

    @GET("get_najnovije_moda_oGBBecsweg3few")
    Call<List<Example>> get_najnovije_moda(@Query("page") String page);

    @GET("get_najnovije_gaming_KLWcv4Bao5v")
    Call<List<Example>> get_najnovije_gaming(@Query("page") String page);

    @GET("get_najnovije_film_ookHg2XD")
    Call<List<Example>> get_najnovije_film(@Query("page") String page);

    @GET("get_ostali_sportovi_ap3NflXq")
    Call<List<Example>> get_ostali_sportovi(@Query("page") String page);

    @GET("get_najnovije_sport_vTvHas5Hb")
    Call<List<Example>> get_najnovije_sport(@Query("page") String page);

    @GET("get_najnovije_kultura_sFervbheE")
    Call<List<Example>> get_najnovije_kultura(@Query("page") String page);

    /**
     * SearchFragment passes the raw search box text as keyword; Retrofit URL-encodes it, so spaces
     * and letters such as č are sent escaped.
     */
    @GET("search_article")
    Call<List<Example>> search_article(@Query("keyword") String keyword, @Query("page") String page);

    /**
     * The leading slash starts this path at the host root rather than under the base URL;
     * get_node_by_path and check_latest_notification_node work the same way.
     */
    @GET("/article-by-id")
    Call<List<Example>> get_article_by_id(@Query("nid") String nid);

    @GET("/mobile/get_node_by_path.php")
    Call<List<Example>> get_node_by_path(@Query("url") String url);

    /**
     * The four comment_center.php POSTs share one path and are told apart in the request only by
     * their field names, so renaming a field changes the request that is sent.
     */
    @FormUrlEncoded
    @POST("comment_center.php")
    Call<Resulttt> vote_comment(@Field("is_application_request") String is_application_request, @Field("vote_comment") String vote_comment, @Field("comment_id") String comment_id, @Field("vote") String vote);

    /**
     * Email and password go as form fields in the request body, not in the URL; login and
     * registration both parse their reply into LoginResult.
     */
    @FormUrlEncoded
    @POST("comment_center.php")
    Call<LoginResult> login_user(@Field("application") String application, @Field("login_confirm_btn") String login, @Field("login_email") String email, @Field("login_password") String password);

    @FormUrlEncoded
    @POST("comment_center.php")
    Call<LoginResult> register_user(@Field("application") String application, @Field("register_confirm_btn") String register, @Field("register_name") String displayName, @Field("register_email") String email, @Field("register_password") String password);

    /**
     * Call<Void> makes Retrofit discard the response body, so callers only learn whether the
     * request succeeded.
     */
    @FormUrlEncoded
    @POST("update_node_views_counter.php")
    Call<Void> update_views(@Field("update_views") String update_views, @Field("node_id") String node_id);

    /**
     * Returns the same List<DetailedAnketa> type as get_detailed_anketa, so a vote reply and a
     * fetched poll parse into one model.
     */
    @FormUrlEncoded
    @POST("anketa_cp.php")
    Call<List<DetailedAnketa>> vote_anketa(@Field("voteup") String voteup, @Field("checked_odgovor") String checked_odgovor, @Field("anketa_id") String anketa_id, @Field("cookie") String cookie, @Field("mobile") String mobile);

    /**
     * Both anketa GETs use the same path; they differ only in their query parameter names,
     * list_anketa_pitanje here and list in the next method.
     */
    @GET("anketa_cp.php")
    Call<SimpleAnketa> get_simple_anketa(@Query("list_anketa_pitanje") String list_anketa_pitanje, @Query("mobile") String mobile);

    @GET("anketa_cp.php")
    Call<List<DetailedAnketa>> get_detailed_anketa(@Query("list") String list, @Query("mobile") String mobile, @Query("cookie") String cookie);

    @GET("get_slider_articles")
    Call<List<Example>> getSliderArticles();

    /**
     * Pages with a parameter named PaginationCounter rather than page.
     */
    @GET("read_top_comments_android.php")
    Call<List<Example>> get_najvise_komentara(@Query("PaginationCounter") String paginationCounter);

    /**
     * The id replaces {id} in the path and Retrofit URL-encodes it, so an id containing a slash
     * does not add a path segment.
     */
    @GET("media/{id}")
    Call<SingleRoot> get_single_jw_desc(@Path("id") String id);

    @GET("/get_latest_notification_node_v2.php")
    Call<List<Example>> check_latest_notification_node(@Query("nid") String nid);

    /**
     * Sends list_comments_app_new, nid and application as query parameters on the same path the
     * comment POSTs use.
     */
    @GET("comment_center.php")
    Call<List<CommentFinal2>> get_comments(@Query("list_comments_app_new") String list_comments_app_new, @Query("nid") String nid, @Query("application") String application);
}
