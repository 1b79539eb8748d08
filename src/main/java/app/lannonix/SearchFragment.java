/*
 * Runs an article search and shows the results in a paged list. A button press or the keyboard's
 * search key checks the text and calls make_request(0), which empties the list and asks for page
 * "0". Scrolling near the end calls make_request(1) for the next page. The can_make_request flag
 * allows one request at a time: it is cleared when a request starts and set again when a response
 * or failure is handled. Each response row becomes a MyFinalClass with an image URL, a section
 * name and a thumbnail URL taken from its HTML fields, and it is appended unless an equal row is
 * already shown.
 */
package app.lannonix;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.Bus.MessageEvent;
import app.MyUtils.LolAnimator;
import app.Network.FirstRquest.Example;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {

    private int fragment_id;
    private ProgressBar progressBar;
    PreCachingLayoutManager manager;
    EditText search;
    Button search_btn;
    String page = "0";
    /**
     * True while no search request is in flight; make_request returns at once while it is false.
     */
    private boolean can_make_request = true;
    RecyclerView recyclerView;
    Search_Adapter search_adapter;
    boolean destroj = false;
    /**
     * ix, image_url and s are scratch fields that the response loop overwrites for each row. s
     * holds the marker, then the section name, then the image title.
     */
    int ix;
    List<MyFinalClass> searh_list_array = new ArrayList<>();
    String image_url;
    String s;


    /**
     * Only someInt is read back, in onCreateView, where it becomes fragment_id.
     */
    public static SearchFragment newInstance(int someInt, String fname, String which_tab) {

        SearchFragment fragment = new SearchFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("someInt", someInt);
        arguments.putString("fname", fname);
        arguments.putString("which_tab", which_tab);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_id = getArguments().getInt("someInt");

        return inflater.inflate(R.layout.search_fragment, container, false);
    }

    @Override
    public void onDetach() {
        destroj = true;
        super.onDetach();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Registering here and unregistering in onPause pairs each register with one unregister, so
     * scroll events arrive only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Register to event
        EventBus.getDefault().register(this);
    }

    /**
     * Any message containing "sc" is taken as a scroll command: non-digits are stripped and the
     * rest is parsed, so "sc0" jumps straight to the top while "sc2" does nothing here.
     */
    @Subscribe
    public void handleSomethingElse(MessageEvent event) {
        if (event.message.contains("sc")) {
            int fragment_ID = Integer.parseInt(event.message.replaceAll("[\\D]", ""));
            if (fragment_ID == 0) {
                //scroll to the top
                manager.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister
        EventBus.getDefault().unregister(this);
    }

    public void scroll_to_the_top() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        search = view.findViewById(R.id.search);
        search_btn = view.findViewById(R.id.search_btn);

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than two characters the search stops with a toast; no request is made
                // and the current results stay.
                if (search.getText().length() < 2) {
                    search_btn.setClickable(true);
                    Toast.makeText(getContext(), "Morate unijeti riječ!", Toast.LENGTH_SHORT).show();
                    return;
                }

                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Mode 0 starts a new search from page "0" and empties the shown results first.
                make_request(0);
            }
        });

        search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It runs the button's click
                // handler, so the same length check and request apply, and returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search_btn.callOnClick();
                    return true;
                }
                return false;
            }
        });

        progressBar = view.findViewById(R.id.progressbarsliderr);

        manager = new PreCachingLayoutManager(getContext());
        recyclerView = view.findViewById(R.id.recyclerview_search);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        LolAnimator animator = new LolAnimator();
        animator.setInterpolator(new LinearInterpolator());
        animator.setAddDuration(300);
        recyclerView.setItemAnimator(animator);

        search_adapter = new Search_Adapter(searh_list_array, getContext());
        recyclerView.setAdapter(search_adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.my_custom_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Pages forward only while the list can still scroll down. It records the last visible
        // position in the shared Utils.latest_visible_card_position and asks for more when that
        // position is within five rows of the end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollVertically(1)) {
                    Utils.latest_visible_card_position = manager.findLastVisibleItemPosition();

                    if (can_make_request) {
                        // The six checks cover positions size-5 through size, so with 20 rows a
                        // last visible position from 15 to 20 triggers a load and 14 does not.
                        if (Utils.latest_visible_card_position == searh_list_array.size() - 5 ||
                                Utils.latest_visible_card_position == searh_list_array.size() - 4 ||
                                Utils.latest_visible_card_position == searh_list_array.size() - 3 ||
                                Utils.latest_visible_card_position == searh_list_array.size() - 2 ||
                                Utils.latest_visible_card_position == searh_list_array.size() - 1 ||
                                Utils.latest_visible_card_position == searh_list_array.size()) {

                            make_request(1);
                        }
                    }
                }
            }
        });
    }

    private void make_request(int mode) {

        // A call made while a request is in flight returns here and changes nothing, so fast
        // scrolling or a double tap sends no duplicate request.
        if (!can_make_request) {
            return;
        }

        can_make_request = false;
        progressBar.setVisibility(View.VISIBLE);

        if (mode == 1) {
            // The page follows the tens in the row count: 10 rows ask for page 2, 100 rows for 11.
            int new_max = manager.getItemCount() / 10 + 1;
            page = new_max + "";
        } else {
            page = "0";
        }
        search_btn.setClickable(false);

        //if page == 0, empty the list
        if (mode == 0) {
            // For a new search the old rows are cleared and the adapter is notified. A fresh list
            // is then passed through setItemList, so the appends below go to the list the adapter
            // was last given.
            while (searh_list_array.size() > 0) {
                searh_list_array.clear();
                search_adapter.notifyDataSetChanged();
            }

            searh_list_array = null;
            search_adapter.notifyDataSetChanged();

            searh_list_array = new ArrayList<>();
            search_adapter.setItemList(searh_list_array);

        }

        Myapi myapi = ServiceGenerator.createService(Myapi.class);
        // The search box is read again on every call, so if the text was edited after the first
        // search, later pages are fetched for the new text.
        Call<List<Example>> call = myapi.search_article(search.getText().toString(), page);

        call.enqueue(new Callback<List<Example>>() {
            @Override
            public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {

                // The button and progress bar are reset before the body checks, so they are usable
                // again on every response path.
                search_btn.setClickable(true);
                progressBar.setVisibility(View.GONE);

                // An error response with no body ends like a failure.
                if (response.body() == null) {
                    can_make_request = true;
                    return;
                }

                // An empty page counts as "no results", and the flag is re-armed before returning.
                // The toast is skipped once the fragment has left its activity.
                if (response.body().size() == 0) {
                    can_make_request = true;
                    if (getContext() != null)
                        Toast.makeText(getContext(), "Nema rezultata", Toast.LENGTH_SHORT).show();
                    return;
                }

                search_adapter.notifyDataSetChanged();
                search_adapter.word_to_bold = search.getText().toString();
                for (int i = 0; i < response.body().size(); i++) {
                    //try to get thumbnail from the body
                    image_url = response.body().get(i).getSmaller_image();
                    s = "<img src=\"";
                    // When the marker is missing, the index is -1, so substring throws and the
                    // gallery field is used instead.
                    ix = image_url.contains(s) ? image_url.indexOf(s) + s.length() : -1;
                    try {
                        // Example: for <img src="/f/a.jpg" alt="">, ix points just past the
                        // marker, the substring runs up to the next quote, and the URL becomes the
                        // site host plus /f/a.jpg.
                        image_url = "https://news-portal.example" + image_url.substring(ix, image_url.indexOf("\"", ix + 1));
                    } catch (Exception e) {
                        // The first src="..." attribute gives the image; group 1 is the value
                        // between the quotes, so src="/a.jpg" yields /a.jpg.
                        Pattern p = Pattern.compile("src=\"([^\"]+)\"");
                        Matcher m = p.matcher(response.body().get(i).getField_juicebox_gallery());
                        if (m.find()) {
                            image_url = "https://news-portal.example" + m.group(1);
                        }
                    }

                    // The section name comes from the path: the first character is dropped and the
                    // rest is split on "/". "/sport/fudbal/x" gives "fudbal", "/kultura/x" gives
                    // "kultura", and "/x" fails on parts[1] and gives "".
                    s = response.body().get(i).getPath().substring(1);
                    String[] parts = s.split("/");
                    try {
                        if (parts[0].contains("kultura") || parts[0].contains("zujanje") || parts[0].contains("video") || parts[0].contains("foto-prica")) {
                            s = parts[0];
                        } else {
                            s = parts[1];
                        }
                    } catch (Exception e) {
                        s = "";
                    }

                    // A thumbnail field with no image falls back to the image found above.
                    String slideShowImgURL;
                    try {
                        slideShowImgURL = "https://news-portal.example" + Jsoup.parse(response.body().get(i).getField_thumbnail()).body().select("img").first().attr("src");
                    } catch (Exception e) {
                        slideShowImgURL = image_url;
                    }


                    // The title is passed with its HTML tags removed by Jsoup, together with the
                    // section name and both image URLs found above.
                    MyFinalClass myFinalClass = new MyFinalClass(response.body().get(i).getPath(),
                            image_url, Jsoup.parse(response.body().get(i).getTitle()).text(),
                            response.body().get(i).getNid(),
                            response.body().get(i).getCreated(),
                            response.body().get(i).getBody(),
                            s,
                            response.body().get(i).getField_juicebox_gallery(),
                            response.body().get(i).getUid(),
                            response.body().get(i).getSubHeader(),
                            response.body().get(i).getField_foto(),
                            response.body().get(i).getField_video77(), slideShowImgURL);

                    try {
                        // The title attribute of the first img in the smaller image HTML is stored
                        // as izvor_slike. If there is no img the call fails, and the field stays
                        // as the constructor left it.
                        s = Jsoup.parse(response.body().get(i).getSmaller_image()).body().select("img").first().attr("title");
                        myFinalClass.setIzvor_slike(s);
                    } catch (Exception e) {
                        System.out.println("no" + " izvor");
                    }


                    // contains uses MyFinalClass.equals, so a row equal to one already shown is
                    // skipped. New rows are appended and only their position is notified, which
                    // lets the item animator play its 300 ms add animation.
                    if (!searh_list_array.contains(myFinalClass)) {
                        searh_list_array.add(searh_list_array.size(), myFinalClass);
                        search_adapter.notifyItemInserted(searh_list_array.size() - 1);
                    } else
                        System.out.println("not");
                }
                // Re-armed only after the loop, so paging resumes once the whole page is in the
                // list.
                can_make_request = true;
            }

            @Override
            public void onFailure(Call<List<Example>> call, Throwable t) {
                // On a network or parsing failure the list is left unchanged, and the button and
                // flag are reset so the search can be tried again.
                search_btn.setClickable(true);
                can_make_request = true;
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }
}
