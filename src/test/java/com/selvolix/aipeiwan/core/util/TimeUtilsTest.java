/*
 * Plain JUnit tests, without Robolectric, of the year-month formatting and of the static click
 * guard. The guard compares each call with the time of the previous one.
 */
package com.selvolix.aipeiwan.core.util;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The month sent as the income query (dateStr) and shown as its title, and the double-click guard. */
public class TimeUtilsTest {

    @Test
    public void monthIsYearDashTwoDigitMonth() {
        Calendar calendar = Calendar.getInstance();
        // The 7th of March late in the day still formats as "2024-03", which shows the month is
        // zero-padded to two digits.
        calendar.set(2024, Calendar.MARCH, 7, 23, 59);
        assertEquals("2024-03", TimeUtils.getYM(calendar.getTime()));
        // getNowYM must agree with getYM applied to the current date.
        assertEquals(TimeUtils.getYM(new java.util.Date()), TimeUtils.getNowYM());
    }

    @Test
    public void aSecondClickWithinASecondIsFast() throws InterruptedException {
        // Waiting more than a second first keeps an earlier call to the guard, from any test, from
        // making the first check read as fast.
        Thread.sleep(1100);
        assertFalse(TimeUtils.isFastClick());
        // An immediate second call falls inside the one-second window, so it is reported as fast.
        assertTrue(TimeUtils.isFastClick());
        Thread.sleep(1100);
        assertFalse(TimeUtils.isFastClick());
    }
}
