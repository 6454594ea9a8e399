/*
 * Uses reflection over the app's R class and the cardview library's R class to check resource ids.
 * Each id field that resolves at runtime must name a resource of the same type and field name in
 * the app's package. Fields whose values do not resolve are skipped. The test also needs more than
 * 100 resolved ids, so it cannot pass by resolving almost nothing.
 */
package com.renvalix.apps.englishdictonaryoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyHandKeptIdOfAnExistingResourceNamesThatResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int resolved = 0;
        for (Class<?> r : new Class<?>[]{R.class, androidx.cardview.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable holds attribute arrays and index constants rather than resource ids,
                // so it is left out.
                if (type.getSimpleName().equals("styleable"))
                    continue;
                for (Field field : type.getFields()) {
                    String name;
                    try {
                        // getInt(null) reads the static field. An id the resource table does not
                        // know throws NotFoundException and is skipped.
                        name = resources.getResourceName(field.getInt(null));
                    } catch (Resources.NotFoundException missing) {
                        continue;
                    }
                    // Dots in style names become underscores in R fields, so
                    // AppThemeDark_NoActionBar is compared as AppThemeDark.NoActionBar.
                    String entry = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
                    // The expected package is this test's own, so ids from the cardview R class
                    // must also resolve into the app's package.
                    assertEquals(getClass().getPackage().getName() + ":" + type.getSimpleName() + "/" + entry, name);
                    resolved++;
                }
            }
        }
        assertTrue(resolved > 100);
    }
}
