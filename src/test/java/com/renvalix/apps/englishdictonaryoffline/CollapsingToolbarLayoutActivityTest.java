/*
 * Robolectric tests for the word screen. Each test opens CollapsingToolbarLayoutActivity with a
 * word in the "lstval" extra. They check the title and the six cards built from all of the word's
 * rows, the speak and share toolbar actions, the favourite button's image and saved state, the
 * button hiding as the app bar collapses, and closing by up arrow or back. They read the
 * activity's fields values, fab, ttSpeech and mAppBarLayout directly, and the expected texts come
 * from the bundled dictionary script.
 */
package com.renvalix.apps.englishdictonaryoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CollapsingToolbarLayoutActivityTest {

    static CollapsingToolbarLayoutActivity open(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollapsingToolbarLayoutActivity.class);
        // setup() drives create, start, resume and visible, so the menu, cards and fab exist on
        // return. Each call builds a fresh activity over the same test database.
        return Robolectric.buildActivity(CollapsingToolbarLayoutActivity.class, intent.putExtra("lstval", word)).setup().get();
    }

    static void tapAction(CollapsingToolbarLayoutActivity activity, int index) {
        // Idling the main looper first lets posted work, such as menu setup, run before the menu
        // is read. By the tests below, index 0 is speak and 1 is share.
        shadowOf(Looper.getMainLooper()).idle();
        MenuBuilder menu = (MenuBuilder) activity.<Toolbar>findViewById(R.id.collapsing_toolbar).getMenu();
        // performItemAction sends the item through the same dispatch a tap uses, which is why the
        // menu is cast to MenuBuilder.
        menu.performItemAction(menu.getItem(index), 0);
    }

    static int fabImage(CollapsingToolbarLayoutActivity activity) {
        // Reports which drawable resource the fab's image was created from, so tests compare ids
        // such as b10 and b6 rather than pixels.
        return shadowOf(activity.fab.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheWordAndSixCardsFromAllItsRows() {
        CollapsingToolbarLayoutActivity activity = open("bright");
        assertEquals("bright", activity.<CollapsingToolbarLayout>findViewById(R.id.collapsing_toolbar_layout).getTitle());
        RecyclerView cards = activity.findViewById(R.id.collapsing_toolbar_recycler_view);
        assertEquals(6, cards.getAdapter().getItemCount());
        // A card is a heading line followed by one "*\t" line per row entry. "bright" has two
        // rows, so its meaning card has two lines.
        assertEquals("MEANING:\n*\tgiving out or reflecting a lot of light\n*\tquick to learn and understand\n",
                cards.getChildAt(0).<TextView>findViewById(R.id.country_name).getText().toString());
        // Synonym and antonym cards put each row's entry on its own line with no bullet.
        assertEquals("SYNONYMS:\nshining, vivid\nclever, smart\n", activity.values[1]);
        assertEquals("ANTONYMS:\ndim, dull\nslow\n", activity.values[2]);
        // The heading alone shows a card is kept even when none of the word's rows has an entry.
        assertEquals("HYPERNYMS:\n", activity.values[3]);
        assertEquals("HYPONYMS:\n", activity.values[4]);
        assertTrue(activity.values[5].startsWith("EXAMPLES:\n*\tThe bright lamp lit the whole room.\n*\tShe is"));
    }

    @Test
    public void speakActionSpeaksTheWordInUkEnglish() {
        // The TTS shadow treats a language as unavailable unless it is registered, so UK English
        // is added before the activity starts.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        CollapsingToolbarLayoutActivity activity = open("happy");
        ShadowTextToSpeech speech = shadowOf(activity.ttSpeech);
        // onInit is called by hand with SUCCESS because the shadow never completes initialisation
        // by itself.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tapAction(activity, 0);
        assertEquals("happy", speech.getLastSpokenText());
        assertEquals(Locale.UK, speech.getCurrentLanguage());
    }

    @Test
    public void shareActionOffersTheWordAndItsMeaning() {
        CollapsingToolbarLayoutActivity activity = open("happy");
        tapAction(activity, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text is the word upper-cased under a "WORD: " line, followed by the meaning
        // card.
        assertEquals("WORD: \nHAPPY\nMEANING:\n*\tfeeling or showing pleasure\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteButtonShowsTheStateAndSavesTheWord() {
        CollapsingToolbarLayoutActivity activity = open("light");
        // Robolectric gives each test fresh app data, so the word starts out unfavourited and
        // shows b10.
        assertEquals(R.drawable.b10, fabImage(activity));
        activity.fab.performClick();
        assertEquals("Added to favourite.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.b6, fabImage(activity));
        assertEquals(java.util.Arrays.asList("light"), new Database_Handler(activity).getFavourite());
        // A second, newly built screen for the same word also shows b6, so the state is read back
        // from the database rather than kept in the first activity.
        assertEquals(R.drawable.b6, fabImage(open("light")));
    }

    @Test
    public void favouriteButtonHidesWhenTheBarCollapsesPastHalf() {
        CollapsingToolbarLayoutActivity activity = open("happy");
        // With animate false the bar moves at once. Idling then lets the offset listeners run
        // before visibility is checked.
        activity.mAppBarLayout.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.fab.getVisibility());
        activity.mAppBarLayout.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.fab.getVisibility());
    }

    @Test
    public void upArrowAndBackCloseTheScreen() {
        CollapsingToolbarLayoutActivity activity = open("happy");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        // A second instance is needed because the first is already finishing after the up arrow.
        CollapsingToolbarLayoutActivity other = open("happy");
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
