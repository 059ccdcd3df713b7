/*
 * Checks the AppUtils preference helpers under Robolectric: strings and ints round-trip, missing
 * keys give null or 0, and a null context stores nothing.
 */
package com.evnenix.playok.xililop.zorxhlr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesKeepStringsAndInts() {
        AppUtils.setSP(context, "name", "value");
        AppUtils.setSPI(context, "count", 7);
        assertEquals("value", AppUtils.getSP(context, "name"));
        assertEquals(7, AppUtils.getSPI(context, "count"));
        assertNull(AppUtils.getSP(context, "never"));
        assertEquals(0, AppUtils.getSPI(context, "never"));
    }

    @Test
    public void nullContextStoresAndGivesNothing() {
        // These writes are dropped. The reads below rely on Robolectric giving each test a new
        // application, so the other test's "name" and "count" are not seen.
        AppUtils.setSP(null, "name", "value");
        AppUtils.setSPI(null, "count", 7);
        assertNull(AppUtils.getSP(context, "name"));
        assertEquals(0, AppUtils.getSPI(context, "count"));
        assertNull(AppUtils.getSP(null, "name"));
        assertEquals(0, AppUtils.getSPI(null, "count"));
    }
}
