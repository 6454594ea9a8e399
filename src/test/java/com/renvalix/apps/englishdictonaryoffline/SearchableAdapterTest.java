/*
 * Tests SearchableAdapter's prefix filter over a fixed four-word list. It waits with
 * MainActivityTest.idleUntil because the filter publishes its results asynchronously.
 */
package com.renvalix.apps.englishdictonaryoffline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchableAdapterTest {

    /**
     * Mixed case checks case folding. "abroad" contains "br" without beginning with it, so it
     * checks that only prefixes match.
     */
    private final SearchableAdapter adapter = new SearchableAdapter(RuntimeEnvironment.getApplication(),
            Arrays.asList("Bright", "brave", "run", "abroad"));

    private void filter(String text, int count) throws InterruptedException {
        adapter.getFilter().filter(text);
        // idleUntil returns quietly on timeout, so the assertion that follows is what fails when
        // the count never arrives.
        MainActivityTest.idleUntil(() -> adapter.getCount() == count);
        assertEquals(count, adapter.getCount());
    }

    @Test
    public void keepsWordsThatBeginWithTheTextCaseIgnored() throws Exception {
        filter("bR", 2);
        assertEquals("Bright", adapter.getItem(0));
        assertEquals("brave", adapter.getItem(1));
    }

    @Test
    public void noMatchGivesAnEmptyList() throws Exception {
        // The count starts at 4, so the wait lasts until the empty result has been published.
        filter("x", 0);
    }
}
