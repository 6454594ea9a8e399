/*
 * Shows one dictionary word on a collapsing-toolbar screen: the word arrives in the "lstval"
 * intent extra, its index ids are fetched from Database_Handler, and those ids, joined into one
 * string, drive six lookups whose results become the meaning, synonym, antonym, hypernym, hyponym
 * and example sections of a RecyclerView. A text-to-speech engine created in onCreate speaks the
 * word from a toolbar action and is shut down in onDestroy, while a second action shares the word
 * and its meanings. A floating button marks the word as a favourite and hides once the app bar
 * collapses past half its height.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class CollapsingToolbarLayoutActivity extends AppCompatActivity {

    AppPreferenceManager preferenceManager;
    /**
     * Result of setting UK English on the speech engine, assigned in onInit.
     */
    int languageResult;
    TextToSpeech ttSpeech;

    RecyclerView recyclerView;
    ArrayList<String> meanings, examples;
    ArrayList<String> hypernyms, hyponyms, synonyms, antonyms;

    /**
     * Formatted section texts built in onCreate; meaningText is also sent by the share action.
     */
    String meaningText, examplesText, antonymsText, synonymsText, hypernymsText, hyponymsText;
    String[] values;

    Database_Handler db;
    ArrayList<String> indexes;

    FloatingActionButton fab;

    AppBarLayout mAppBarLayout;
    /**
     * Comma-separated index ids of the word, used as the key for every database lookup and for
     * saving the favourite.
     */
    String indx;

    String word;

    /**
     * Speaks the current word aloud through ttSpeech.
     */
    MenuItem.OnMenuItemClickListener AudioClickListener = new MenuItem.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // A new tap cuts off any speech still playing.
            ttSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
            return true;
        }
    };

    MenuItem.OnMenuItemClickListener ShareClickListener = new MenuItem.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Shares only the upper-cased word and the meaning section as plain text, letting the
            // user pick the receiving app from a chooser.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "WORD: \n" + word.toUpperCase() + "\n" + meaningText);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferenceManager = new AppPreferenceManager(CollapsingToolbarLayoutActivity.this);

        // The theme must be applied before setContentView, otherwise the layout inflates with the
        // manifest theme instead.
        if (preferenceManager.getDarkModeState()) {
            setTheme(R.style.AppThemeDark_NoActionBar);
        } else {
            setTheme(R.style.AppTheme_NoActionBar);
        }

        setContentView(R.layout.activity_collapsing_toolbar_layout);
        Toolbar myToolbar =  findViewById(R.id.collapsing_toolbar);
        setSupportActionBar(myToolbar);

        // Resolves the toolbarColor attribute of the current theme, falling back to black when the
        // theme does not define it.
        int toolbarColor = MaterialColors.getColor(this, R.attr.toolbarColor, Color.BLACK);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(toolbarColor));
            ab.setDisplayHomeAsUpEnabled(true);
        }

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);

        // Engine setup is asynchronous, so onInit runs later and sets the language only when the
        // engine reports success.
        ttSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    languageResult = ttSpeech.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(CollapsingToolbarLayoutActivity.this, "language not supported", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Both favourites screens pass the word under "lstval"; the same word becomes the
        // collapsing title.
        word = getIntent().getExtras().getString("lstval");
        collapsingToolbarLayout.setTitle(word);

        db = new Database_Handler(this.getApplication());
        indexes = (ArrayList<String>) db.getIndex(word);

        // Joins the index list into one string by stripping the brackets from its toString form,
        // e.g. [12, 40] gives "12, 40".
        indx = Arrays.toString(indexes.toArray()).replace("[", "").replace("]", "");

        meanings = (ArrayList<String>) db.getMeaning(indx);
        synonyms = (ArrayList<String>) db.getSynonyms(indx);
        antonyms = (ArrayList<String>) db.getAntonyms(indx);
        hypernyms = (ArrayList<String>) db.getHypernyms(indx);
        hyponyms = (ArrayList<String>) db.getHyponyms(indx);
        examples = (ArrayList<String>) db.getExamples(indx);

        StringBuilder meaningBuilder = new StringBuilder();
        for (String m : meanings)
            meaningBuilder.append("*\t").append(m).append("\n");
        // Each meaning becomes a starred, tab-indented line, e.g. ["to run", "to flee"] gives
        // "MEANING:\n*\tto run\n*\tto flee\n"; with no meanings only the heading remains.
        meaningText = "MEANING:\n" + meaningBuilder.toString();

        StringBuilder synonymsBuilder = new StringBuilder();
        for (String s : synonyms)
            synonymsBuilder.append(s).append("\n");
        // Synonyms, antonyms, hypernyms and hyponyms are plain one-per-line lists without the star
        // prefix used for meanings and examples.
        synonymsText = "SYNONYMS:\n" + synonymsBuilder.toString();

        StringBuilder antonymsBuilder = new StringBuilder();
        for (String a : antonyms)
            antonymsBuilder.append(a).append("\n");
        antonymsText = "ANTONYMS:\n" + antonymsBuilder.toString();

        StringBuilder hypernymsBuilder = new StringBuilder();
        for (String h : hypernyms)
            hypernymsBuilder.append(h).append("\n");
        hypernymsText = "HYPERNYMS:\n" + hypernymsBuilder.toString();

        StringBuilder hyponymsBuilder = new StringBuilder();
        for (String h1 : hyponyms)
            hyponymsBuilder.append(h1).append("\n");
        hyponymsText = "HYPONYMS:\n" + hyponymsBuilder.toString();

        StringBuilder examplesBuilder = new StringBuilder();
        for (String e : examples)
            examplesBuilder.append("*\t").append(e).append("\n");
        examplesText = "EXAMPLES:\n" + examplesBuilder.toString();

        // The array order fixes the order of the sections shown in the list.
        values = new String[]{ meaningText, synonymsText, antonymsText, hypernymsText, hyponymsText, examplesText};

        recyclerView = findViewById(R.id.collapsing_toolbar_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this, values);
        recyclerView.setAdapter(recyclerViewAdapter);

        fab = findViewById(R.id.collapsing_toolbar_floating_action_button);

        ArrayList<String> list = (ArrayList<String>) db.getFavourite();
        // b6 is the icon for a word already in favourites and b10 for one that is not; the click
        // handler below switches to b6.
        if (list.contains(word))
            fab.setImageResource(R.drawable.b6);
        else
            fab.setImageResource(R.drawable.b10);

        fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light)));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fab.setImageResource(R.drawable.b6);
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                fab.startAnimation(myAnim);

                Toast.makeText(getApplicationContext(), "Added to favourite.", Toast.LENGTH_LONG).show();
                // The favourite is stored under the joined index string; FavListAdapter removes it
                // by joining the indexes the same way, so both must stay in step.
                db.setFavourite(indx);
            }
        });

        mAppBarLayout = findViewById(R.id.collapsing_toolbar_appbarlayout);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Hides the button once the app bar has scrolled more than half its height, e.g.
                // height 400 with offset -250 gives 200 < 250 and hides it, while offset -150
                // shows it again.
                if (appBarLayout.getHeight() / 2 < -verticalOffset) {
                    fab.setVisibility(View.GONE);
                } else {
                    fab.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to the one below it.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The titles are empty, so the icons alone identify the speak and share actions.
        menu.add("").setIcon(R.mipmap.b3).setOnMenuItemClickListener(this.AudioClickListener).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add("").setIcon(R.mipmap.b5).setOnMenuItemClickListener(this.ShareClickListener).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    public void onBackPressed() {
        super.finish();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Stops any speech and shuts the engine down so it does not outlive the activity.
     */
    public void onDestroy() {
        if (ttSpeech != null) {
            ttSpeech.stop();
            ttSpeech.shutdown();
        }
        super.onDestroy();
    }
}
