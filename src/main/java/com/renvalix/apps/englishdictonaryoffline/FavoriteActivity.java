/*
 * Shows the saved favourite words in a list with a banner ad, themed by the stored dark-mode flag.
 * The words are read from the database once in onCreate and handed to FavListAdapter, which
 * deletes entries from that same list in place. Both the list's item listener and the adapter's
 * text listener open the detail screen with the word under the "lstval" extra.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {

    ListView lv;
    ArrayList<String> values;
    AdView mAdView;
    AppPreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferenceManager = new AppPreferenceManager(FavoriteActivity.this);

        // The theme must be set before setContentView so the layout inflates with it.
        if (preferenceManager.getDarkModeState()) {
            setTheme(R.style.AppThemeDark_NoActionBar);
        } else {
            setTheme(R.style.AppTheme_NoActionBar);
        }

        setContentView(R.layout.activity_favorite);
        Toolbar myToolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // Uses the theme's toolbarColor attribute, or black when the theme has none.
        int toolbarColor = MaterialColors.getColor(this, R.attr.toolbarColor, Color.BLACK);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(toolbarColor));
            getSupportActionBar().setTitle("\tFavorites");
        }
        // The title colour is fixed to textColorNight whichever theme is active.
        myToolbar.setTitleTextColor(getResources().getColor(R.color.textColorNight));

        mAdView = findViewById(R.id.banner_AdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        lv = findViewById(R.id.favList);
        Database_Handler db = new Database_Handler(this.getApplication());
        // This same list object goes to the adapter, which removes words from it as favourites are
        // deleted.
        values = (ArrayList<String>) db.getFavourite();

        FavListAdapter adapter = new FavListAdapter(values,this);
        // The empty view replaces the list whenever the adapter has no rows.
        lv.setEmptyView(findViewById(R.id.empty));
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // getItemAtPosition returns the adapter's getItem, which is the word string
                // itself.
                String word = (String) lv.getItemAtPosition(position);

                Intent mIntent = new Intent(FavoriteActivity.this, CollapsingToolbarLayoutActivity.class);
                mIntent.putExtra("lstval", word);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys the ad view to release its resources before the activity goes away.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
