/*
 * Shows one poll in an activity and lets the device vote in it. onCreate makes sure a cookie is
 * stored in the default shared preferences, then fetches the poll with that cookie. If the first
 * returned item carries the "vec_glasao" id, the reply is drawn as percentage bars. Otherwise the
 * answers go into simpleArrayMap and anketa_id, and a posted runnable turns them into radio
 * buttons. vote sends the checked button id together with anketa_id and the cookie, and a
 * "vec_glasao" reply swaps the radio group for the results.
 */
package app.lannonix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SimpleArrayMap;

import app.Network.Anketa.DetailedAnketa;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Anketa extends AppCompatActivity {

    private ProgressBar anketa_progressbar;
    private Handler handler;
    private TextView pitanje_ankete;
    /**
     * Stays empty until the fetch response sets it, so a vote sent before that carries an empty
     * poll id.
     */
    private String anketa_id ="";
    private Context context;
    /**
     * Maps answer id to answer text. A duplicate id overwrites the earlier text, and buttons
     * follow the map's index order, which need not match the response order.
     */
    SimpleArrayMap<String, String> simpleArrayMap = new SimpleArrayMap<>();
    private Button vote_btn;
    private LinearLayout group_container;
    private RadioGroup radioGroup_anketa;
    /**
     * Pattern with no required integer digit and up to two decimals, so 33.333 gives "33.33" and
     * 0.5 gives ".5".
     */
    private static DecimalFormat df2 = new DecimalFormat(".##");

    /**
     * Shows the vote button and adds one radio button per map entry.
     */
    private Runnable create_radio_buttons = new Runnable() {
        @Override
        public void run() {
            vote_btn.setVisibility(View.VISIBLE);
            for(int i = 0;i<simpleArrayMap.size();i++){
                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(simpleArrayMap.valueAt(i));
                // The answer id becomes the view id through Integer.parseInt, so a non-numeric id
                // throws here. getCheckedRadioButtonId later returns this same number as the
                // answer to send.
                radioButton.setId(Integer.parseInt(simpleArrayMap.keyAt(i)));
                radioGroup_anketa.addView(radioButton);
            }

        }

    };

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the action bar's up arrow behave like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anketa);
        context = this;
        pitanje_ankete = findViewById(R.id.pitanje_ankete);
        anketa_progressbar = findViewById(R.id.anketa_progressbar);
        handler = new Handler();
        group_container = findViewById(R.id.group_container);
        radioGroup_anketa = findViewById(R.id.anketa_radio_grupa);
        vote_btn = findViewById(R.id.vote_btn);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        System.out.println("rand "+PreferenceManager.getDefaultSharedPreferences(Anketa.this).getString("anketa_cookie","s"));

        // First run: create a random cookie that identifies this device's vote
        if(PreferenceManager.getDefaultSharedPreferences(Anketa.this).getString("anketa_cookie","s").equalsIgnoreCase("s")) {
            PreferenceManager.getDefaultSharedPreferences(Anketa.this).edit().putString("anketa_cookie", "GA1.2." + Utils.GenerateRandomNumber(10) + "." + Utils.GenerateRandomNumber(10)).apply();
        }


        Myapi myapi;
        myapi = ServiceGenerator.createService(Myapi.class);
        // The cookie goes with the request, so the reply can depend on whether this device has
        // voted already.
        Call<List<DetailedAnketa>> call_detailed_anketa = myapi.get_detailed_anketa("list","true",PreferenceManager.getDefaultSharedPreferences(Anketa.this).getString("anketa_cookie","s"));
        call_detailed_anketa.enqueue(new Callback<List<DetailedAnketa>>() {
            @Override
            public void onResponse(Call<List<DetailedAnketa>> call, Response<List<DetailedAnketa>> response) {
                // Hidden on every response, so a null or empty body leaves only the question area
                // blank.
                anketa_progressbar.setVisibility(View.GONE);
                List<DetailedAnketa> detailedAnketas = response.body();
                if (detailedAnketas == null || detailedAnketas.isEmpty()) {
                    return;
                }
                // "vec_glasao" marks a poll this device has already voted in
                if(detailedAnketas.get(0).getAnketaId().equalsIgnoreCase("vec_glasao")){
                    show_anketa_results(response.body());

                }
                else{
                    // The poll id and question come from the first element, and each element
                    // supplies one answer id and text.
                    anketa_id = response.body().get(0).getAnketaId() ;
                    pitanje_ankete.setText(response.body().get(0).getPitanjeAnkete());
                    for(int i = 0;i<response.body().size();i++){
                        simpleArrayMap.put(response.body().get(i).getOdgovorId(),response.body().get(i).getOdgovor());
                    }
                    // Posted through handler rather than run inline so onDestroy can remove it if
                    // it has not run yet.
                    handler.post(create_radio_buttons);
                }
            }

            @Override
            public void onFailure(Call<List<DetailedAnketa>> call, Throwable t) {
                anketa_progressbar.setVisibility(View.GONE);
                System.out.println(""+t.getMessage());
            }
        });
    }

    public void vote(View v){
        // -1 means no button in the group is checked.
        if (radioGroup_anketa.getCheckedRadioButtonId() == -1)
        {
            Toast.makeText(this,"Morate izabrati odgovor!",Toast.LENGTH_SHORT).show();

        }
        else
        {
            call_vote(radioGroup_anketa.getCheckedRadioButtonId());
        }
    }

    private void show_anketa_results(List<DetailedAnketa> anketa_response_list){
        // The question is read from index 1, so this path needs at least two elements in the list.
        pitanje_ankete.setText(anketa_response_list.get(1).getPitanjeAnkete());
        // The total is a double so the later division is not integer division. For votes 3 and 1
        // the total is 4, giving scores 0.75 and 0.25.
        double total_votes = 0;
        double score = 0;
        for(int i = 0;i<anketa_response_list.size();i++){
            total_votes = total_votes+Integer.parseInt(anketa_response_list.get(i).getBrojGlasova());
        }
        for(int i = 0;i<anketa_response_list.size();i++){
            // Each vote count must parse as an int, both here and in the summing loop above.
            score = Integer.parseInt(anketa_response_list.get(i).getBrojGlasova())/total_votes;
            // Inflated without a parent, so layout params are set explicitly, with an 8dp bottom
            // margin between rows.
            ViewGroup viewGroup = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progress, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0,0,0,Utils.dpToPx(8));
            viewGroup.setLayoutParams(params);
            TextView textView = viewGroup.findViewById(R.id.progress_txt);
            textView.setText(anketa_response_list.get(i).getOdgovor()+" - "+df2.format(score * 100)+" % ");
            ProgressBar progressBar = viewGroup.findViewById(R.id.progress);
            // The cast truncates, so 66.67 % fills the bar to 66 while the label shows "66.67".
            progressBar.setProgress((int) (score * 100));
            group_container.addView(viewGroup);
        }
    }

    private void hide_voting(){

        radioGroup_anketa.setVisibility(View.GONE);
        vote_btn.setVisibility(View.GONE);

    }

    private void call_vote(int id_odgovora){
        String random_numbers = PreferenceManager.getDefaultSharedPreferences(this).getString("anketa_cookie","s");
        System.out.println(id_odgovora+" "+anketa_id+" "+random_numbers);
        Myapi myapi;
        myapi = ServiceGenerator.createService(Myapi.class);
        // The answer id is the checked radio button's id, and it is sent as text together with the
        // stored cookie.
        Call<List<DetailedAnketa>> anketa_vote = myapi.vote_anketa("vote",""+id_odgovora,anketa_id,random_numbers,"mobile");
        anketa_vote.enqueue(new Callback<List<DetailedAnketa>>() {
            @Override
            public void onResponse(Call<List<DetailedAnketa>> call, Response<List<DetailedAnketa>> response) {
                // Only a reply whose first id is "vec_glasao" changes the screen. Any other body
                // is ignored.
                if(response.body() != null && !response.body().isEmpty() && response.body().get(0).getAnketaId().equalsIgnoreCase("vec_glasao")){
                    hide_voting();
                    show_anketa_results(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<DetailedAnketa>> call, Throwable t) {
                // A failure whose message contains "Expected BEGIN_ARRAY" (a body that is not a
                // JSON array) shows a toast. All other failures pass silently.
                if(t.getMessage() != null && t.getMessage().contains("Expected BEGIN_ARRAY")){
                    Toast.makeText(Anketa.this,"Vec ste glasali",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending button-building runnable so it cannot touch views after destruction.
        // The network calls themselves are not cancelled.
        handler.removeCallbacks(create_radio_buttons);
    }
}
