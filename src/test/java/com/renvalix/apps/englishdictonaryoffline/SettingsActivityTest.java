/*
 * Tests SettingsActivity. The dark-mode card flips the saved flag, and both this screen and the
 * home screen take the matching toolbar color the next time they are created. The other cards
 * start the favourites screen or hand share and store intents to the system.
 */
package com.renvalix.apps.englishdictonaryoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    static Intent tap(SettingsActivity activity, int card) {
        activity.findViewById(card).performClick();
        // Returns the intent the shadow recorded as started, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void darkModeCardSwitchesAndSavesTheTheme() {
        SettingsActivity activity = open();
        assertEquals(MainActivityTest.color(R.color.toolbarDay), MainActivityTest.toolbarColor(activity, R.id.toolbarSettings));
        activity.findViewById(R.id.darkModeCard).performClick();
        assertTrue(new AppPreferenceManager(activity).getDarkModeState());
        // A freshly opened screen shows the night color because the theme is chosen from the saved
        // flag in onCreate.
        assertEquals(MainActivityTest.color(R.color.toolbarNight), MainActivityTest.toolbarColor(open(), R.id.toolbarSettings));
        assertEquals(MainActivityTest.color(R.color.toolbarNight), MainActivityTest.toolbarColor(MainActivityTest.start(), R.id.toolbar));

        // A click on a new instance flips the flag back to day, and the home screen follows.
        open().findViewById(R.id.darkModeCard).performClick();
        assertEquals(MainActivityTest.color(R.color.toolbarDay), MainActivityTest.toolbarColor(MainActivityTest.start(), R.id.toolbar));
    }

    @Test
    public void favouritesCardOpensFavourites() {
        assertEquals(FavoriteActivity.class.getName(), tap(open(), R.id.favoriteCard).getComponent().getClassName());
    }

    @Test
    public void shareRateAndOtherAppsCardsHandIntentsToTheSystem() {
        SettingsActivity activity = open();
        String pkg = activity.getPackageName();
        // The recorded intent is the chooser, so the share intent is taken from its EXTRA_INTENT.
        Intent share = tap(activity, R.id.shareAppCard).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=" + pkg, tap(activity, R.id.rateAppCard).getDataString());
        Intent other = tap(activity, R.id.otherAppCard);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("market://search?q=pub:Renvalix", other.getDataString());
    }
}
