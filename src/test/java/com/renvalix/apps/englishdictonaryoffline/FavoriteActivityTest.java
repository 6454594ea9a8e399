/*
 * Tests the favourites screen. Each test first marks one word's rows as favourite through
 * Database_Handler and then builds FavoriteActivity, so the screen reads that word when it is
 * created. They check the list row under the banner, that tapping a row's text opens the word
 * screen with the word in "lstval", and that a row's button removes the favourite from both the
 * list and the database and shows the empty view. The lv field is read directly.
 */
package com.renvalix.apps.englishdictonaryoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    static FavoriteActivity openWithFavourite(String word) {
        Database_Handler db = new Database_Handler(RuntimeEnvironment.getApplication());
        // Joining all of the word's ids marks every one of its rows, the same way the app passes
        // ids.
        db.setFavourite(String.join(", ", db.getIndex(word)));
        // The activity is built after the database write so its onCreate query already sees the
        // favourite.
        return Robolectric.buildActivity(FavoriteActivity.class).setup().get();
    }

    @Test
    public void listsTheSavedFavouritesUnderABanner() {
        FavoriteActivity activity = openWithFavourite("bright");
        assertNotNull(activity.findViewById(R.id.banner_AdView));
        ListView list = activity.findViewById(R.id.favList);
        assertEquals(1, list.getCount());
        // Row views can be read here because setup() has made the activity visible and the list
        // has laid out its children.
        assertEquals("bright", list.getChildAt(0).<TextView>findViewById(R.id.txt).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void tappingAFavouriteOpensIt() {
        FavoriteActivity activity = openWithFavourite("happy");
        // The click goes to the row's txt view rather than performItemClick, so the listener set
        // inside the row is what gets tested.
        activity.lv.getChildAt(0).findViewById(R.id.txt).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollapsingToolbarLayoutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("happy", intent.getStringExtra("lstval"));
    }

    @Test
    public void removeButtonDeletesTheFavouriteAndShowsTheEmptyView() {
        FavoriteActivity activity = openWithFavourite("bright");
        activity.lv.getChildAt(0).findViewById(R.id.btn).performClick();
        assertEquals(0, activity.lv.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        // The database is checked too, so a favourite removed only from the adapter would fail
        // this test.
        assertTrue(new Database_Handler(activity).getFavourite().isEmpty());
    }
}
