/*
 * Tests Database_Handler against the database built from the bundled script. They check that the
 * word list is sorted with no repeats, that every word has a meaning and an example, that the
 * entry getters merge rows and skip empty entries, and that favourites can be set, cleared and
 * listed once per word.
 */
package com.renvalix.apps.englishdictonaryoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    /**
     * Robolectric resets app files between tests, so each new handler builds a fresh database and
     * favourites set in one test do not reach the next.
     */
    private final Database_Handler db = new Database_Handler(RuntimeEnvironment.getApplication());

    private String indx(String word) {
        // Builds the ", "-joined id string the handler expects, for example "12, 40" for a word
        // with two rows.
        return String.join(", ", db.getIndex(word));
    }

    @Test
    public void shipsEveryWordOnceInOrderWithItsEntries() {
        List<String> words = db.getData();
        // Copying into a TreeSet and back gives a sorted list with no duplicates. Equality
        // therefore proves both properties under Java's natural String order.
        assertEquals(new ArrayList<>(new TreeSet<>(words)), words);
        assertTrue(words.size() >= 25);
        for (String word : words) {
            assertTrue(word, !db.getMeaning(indx(word)).isEmpty());
            assertTrue(word, !db.getExamples(indx(word)).isEmpty());
        }
        assertEquals(Arrays.asList("canine, animal"), db.getHypernyms(indx("dog")));
        assertEquals(Arrays.asList("puppy, terrier, sheepdog"), db.getHyponyms(indx("dog")));
    }

    @Test
    public void aWordWithTwoRowsGivesTheEntriesOfBoth() {
        List<String> ids = db.getIndex("light");
        assertEquals(2, ids.size());
        // There is one list item per row, in row order: the first sense's synonyms, then the
        // second's.
        assertEquals(Arrays.asList("glow, brightness", "weightless, slight"), db.getSynonyms(String.join(", ", ids)));
        assertEquals(Arrays.asList("darkness", "heavy"), db.getAntonyms(String.join(", ", ids)));
    }

    @Test
    public void aRowWithoutAnEntryGivesNoItem() {
        // The row for "dog" has an empty antonyms entry, so the list is empty rather than holding
        // "".
        assertEquals(Collections.emptyList(), db.getAntonyms(indx("dog")));
        assertEquals(Arrays.asList("energy, radiation"), db.getHypernyms(indx("light")));
    }

    @Test
    public void favouritesAreSetRemovedAndListedOnce() {
        db.setFavourite(indx("light"));
        db.setFavourite(indx("calm"));
        // Favourites come back alphabetically, whatever order they were set in.
        assertEquals(Arrays.asList("calm", "light"), db.getFavourite());
        db.removeFavourite(indx("light"));
        assertEquals(Arrays.asList("calm"), db.getFavourite());
    }
}
