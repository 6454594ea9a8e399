/*
 * Tests for the home screen. They cover the title, the date line and the word of the day in the
 * saved theme, search-as-you-type through the list filter, the search and clear buttons, the exit
 * dialog on back, and opening settings. Most checks read MainActivity fields such as searchtxt,
 * lv, wordOfTheDayText, tclock and the buttons, and the "lstval" extra of the next started
 * activity. The static helpers here are also used by SearchableAdapterTest and
 * SettingsActivityTest.
 */
package com.renvalix.apps.englishdictonaryoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs main-thread work until the condition holds; the list filter answers from its own thread. */
    static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Gives up after 200 rounds of about 10 ms, roughly two seconds, and returns without
        // failing, so the caller's own assertion reports a mismatch. Sleeping lets the filter
        // thread finish, and idling delivers its published results on the main looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static int toolbarColor(android.app.Activity activity, int toolbarId) {
        // Casts the toolbar background to ColorDrawable, so the screen under test must set a plain
        // color drawable, as SettingsActivity does.
        return ((ColorDrawable) activity.<Toolbar>findViewById(toolbarId).getBackground()).getColor();
    }

    static int color(int id) {
        // Resolves the color in the default test configuration, so it is the resource value
        // itself, not one picked by a theme.
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void startShowsTitleDateAndWordOfTheDayInTheSavedTheme() {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The title carries a leading tab.
        assertEquals("\tEnglish Dictionary", toolbar.getTitle().toString());
        assertEquals(color(R.color.toolbarDay), toolbarColor(activity, R.id.toolbar));
        // The expected date uses the pattern dd-MM-yyyy in the default locale and time zone.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals("Word of the day\t\t\t" + today, activity.tclock.getText().toString());
        // The word goes on the first line and the prompt on the second. The test only checks that
        // the word is one of the dictionary's words.
        String[] shown = activity.wordOfTheDayText.getText().toString().split("\n");
        assertEquals("TAP HERE FOR THE MEANING!", shown[1]);
        assertTrue(new Database_Handler(activity).getData().contains(shown[0]));

        // The flag is saved before start(), so the night color on the new activity shows that the
        // theme is read when the screen is created.
        new AppPreferenceManager(activity).setDarkModeState(true);
        assertEquals(color(R.color.toolbarNight), toolbarColor(start(), R.id.toolbar));
    }

    @Test
    public void tappingTheWordOfTheDayOpensIt() {
        MainActivity activity = start();
        activity.wordOfTheDayText.performClick();
        Intent intent = nextStarted(activity);
        assertEquals(CollapsingToolbarLayoutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.wordOfTheDay, intent.getStringExtra("lstval"));
    }

    @Test
    public void typingFiltersTheListAndClearingShowsTheWordOfTheDay() throws Exception {
        MainActivity activity = start();
        activity.searchtxt.setText("br");
        // Two bundled words begin with "br". The wait is needed because the filter publishes its
        // results asynchronously.
        idleUntil(() -> activity.lv.getCount() == 2);
        assertEquals(View.VISIBLE, activity.lv.getVisibility());
        assertEquals(View.GONE, activity.wordOfTheDayText.getVisibility());
        assertEquals("brave", activity.lv.getItemAtPosition(0));
        assertEquals("bright", activity.lv.getItemAtPosition(1));

        activity.searchtxt.setText("");
        // Clearing the box removes the adapter entirely and swaps the list for the word-of-the-day
        // views.
        assertNull(activity.lv.getAdapter());
        assertEquals(View.GONE, activity.lv.getVisibility());
        assertEquals(View.VISIBLE, activity.wordOfTheDayText.getVisibility());
        assertEquals(View.VISIBLE, activity.tclock.getVisibility());
    }

    @Test
    public void tappingAListedWordOpensItAndEveryFifthPositionShowsAnAd() throws Exception {
        MainActivity activity = start();
        // Typing "b" also leaves two words, "brave" and "bright".
        activity.searchtxt.setText("b");
        idleUntil(() -> activity.lv.getCount() == 2);
        // The log is cleared so lines logged during startup do not count.
        ShadowLog.clear();
        ListView lv = activity.lv;
        // Clicking position 1 logs nothing under "TAG", while position 0 logs that an ad was
        // shown. Only these two positions are checked.
        lv.performItemClick(null, 1, 1);
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
        assertEquals("bright", nextStarted(activity).getStringExtra("lstval"));

        lv.performItemClick(null, 0, 0);
        assertEquals("The ad was shown.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertEquals("brave", nextStarted(activity).getStringExtra("lstval"));
    }

    @Test
    public void searchButtonOpensAnExactMatch() {
        MainActivity activity = start();
        activity.searchtxt.setText("happy");
        activity.searchbtn.performClick();
        Intent intent = nextStarted(activity);
        assertEquals(CollapsingToolbarLayoutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("happy", intent.getStringExtra("lstval"));
    }

    @Test
    public void searchButtonToastsForAnEmptyBoxOrAnUnknownWord() {
        MainActivity activity = start();
        activity.searchbtn.performClick();
        assertEquals("Enter Text To Search", ShadowToast.getTextOfLatestToast());
        // "Happy" with a capital letter is not found, so the search button's lookup is
        // case-sensitive, unlike the list filter.
        activity.searchtxt.setText("Happy");
        activity.searchbtn.performClick();
        assertEquals("Word not found!!!!", ShadowToast.getTextOfLatestToast());
        // Neither toast case starts an activity.
        assertNull(nextStarted(activity));
    }

    @Test
    public void clearButtonEmptiesTheSearchBox() {
        MainActivity activity = start();
        EditText search = activity.findViewById(R.id.search);
        search.setText("happy");
        activity.clrbtn.performClick();
        assertEquals("", search.getText().toString());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dialog's posted work before the screen's finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsMenuItemOpensSettings() {
        MainActivity activity = start();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
