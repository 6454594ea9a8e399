/*
 * Settings screen whose cards flip the saved dark-mode flag, open the favourites list, or hand
 * share and store intents to the system. onCreate reads the flag through AppPreferenceManager to
 * pick a theme, builds the toolbar with an up arrow, and makes this activity the one click
 * listener for all five cards. onClick then dispatches on the tapped view's id. Toggling dark mode
 * saves the flag and recreates the screen, so it passes through onCreate again in the other theme.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.color.MaterialColors;

/**
 * Dark mode, the favourites screen, and the share, rate and other-apps links.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate before the theme choice. onClick relies on it being there.
     */
    AppPreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferenceManager = new AppPreferenceManager(SettingsActivity.this);

        // The theme has to be set before setContentView so the layout uses the chosen theme.
        if (preferenceManager.getDarkModeState()) {
            setTheme(R.style.AppThemeDark_NoActionBar);
        } else {
            setTheme(R.style.AppTheme_NoActionBar);
        }

        setContentView(R.layout.activity_settings);
        Toolbar myToolbar = findViewById(R.id.toolbarSettings);
        setSupportActionBar(myToolbar);

        // Read from the theme just applied, so the bar takes the day or night color. Black is used
        // only if the theme lacks the attribute.
        int toolbarColor = MaterialColors.getColor(this, R.attr.toolbarColor, Color.BLACK);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(toolbarColor));
            // The leading tab indents the title text.
            getSupportActionBar().setTitle("\t" + getString(R.string.setting_title));
        }
        // One color resource is used for the title in both themes.
        myToolbar.setTitleTextColor(getResources().getColor(R.color.textColorNight));

        findViewById(R.id.darkModeCard).setOnClickListener(this);
        findViewById(R.id.favoriteCard).setOnClickListener(this);
        findViewById(R.id.shareAppCard).setOnClickListener(this);
        findViewById(R.id.rateAppCard).setOnClickListener(this);
        findViewById(R.id.otherAppCard).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each card has its own id. A click on any other view falls through every branch and does
        // nothing.
        int id = v.getId();
        if (id == R.id.darkModeCard) {
            // The flag is saved before recreate so the rebuilt screen's onCreate reads the new
            // value.
            preferenceManager.setDarkModeState(!preferenceManager.getDarkModeState());
            // Rebuilds this screen in the new theme. Screens opened later read the saved state.
            recreate();
        } else if (id == R.id.favoriteCard) {
            startActivity(new Intent(this, FavoriteActivity.class));
        } else if (id == R.id.shareAppCard) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared link is built from this app's package name, so it follows the application
            // id.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            // The chooser makes the system show the app picker each time. Tests read the inner
            // intent back from its EXTRA_INTENT.
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else if (id == R.id.rateAppCard) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } else if (id == R.id.otherAppCard) {
            // Opens a store search for the publisher's other apps.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Renvalix")));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home because the toolbar is the support action bar.
        // The superclass is still called and its result returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
