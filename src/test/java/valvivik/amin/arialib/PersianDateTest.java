/*
 * Checks the Gregorian to Jalali conversion against fixed dates, including year ends that fall on
 * 30 Esfand in leap years and on 29 in 1404. An all-zero date is expected to mean today. The
 * getters on the same instance report the parts of the last date converted.
 */
package valvivik.amin.arialib;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class PersianDateTest {
    /**
     * A null context is passed, so date conversion must work without one.
     */
    private final PersianDate persianDate = new AriaLib(null).PersianDate();

    @Test
    public void convertsAGregorianDateWithTheSeparator() {
        assertEquals("1399/7/5", persianDate.PersianDate(2020, 9, 26, "/"));
        assertEquals("1357-11-22", persianDate.PersianDate(1979, 2, 11, "-"));
        assertEquals("1378.10.11", persianDate.PersianDate(2000, 1, 1, "."));
    }

    @Test
    public void yearsEndOnTheirLastDayAndLeapYearsHaveThirtyInEsfand() {
        // 1399 is a leap year, so 20 March 2021 is 1399/12/30 and the following day starts 1400.
        assertEquals("1399/12/30", persianDate.PersianDate(2021, 3, 20, "/"));
        assertEquals("1400/1/1", persianDate.PersianDate(2021, 3, 21, "/"));
        // 1402 began on 21 March 2023, and its 365 days include 29 February 2024, so 1403 begins
        // on 20 March 2024.
        assertEquals("1403/1/1", persianDate.PersianDate(2024, 3, 20, "/"));
        assertEquals("1403/12/30", persianDate.PersianDate(2025, 3, 20, "/"));
        assertEquals("1404/1/1", persianDate.PersianDate(2025, 3, 21, "/"));
        assertEquals("1404/12/29", persianDate.PersianDate(2026, 3, 20, "/"));
        assertEquals("1408/12/30", persianDate.PersianDate(2030, 3, 20, "/"));
    }

    @Test
    public void allZeroGivesTodayAndTheGettersAgree() {
        Calendar now = Calendar.getInstance();
        String today = persianDate.PersianDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), "/");
        // Zeros must give the same string as today's date, and the getters, read after this call,
        // must rebuild that string.
        assertEquals(today, persianDate.PersianDate(0, 0, 0, "/"));
        assertEquals(today, persianDate.getPersianYear() + "/" + persianDate.getPersianMonth() + "/" + persianDate.getPersianDay());
    }

    @Test
    public void todaysWeekDayIsNamedInPersian() {
        String[] sundayToSaturday = {"\u06cc\u06a9\u0634\u0646\u0628\u0647", "\u062f\u0648 \u0634\u0646\u0628\u0647",
                "\u0633\u0647 \u0634\u0646\u0628\u0647", "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647",
                "\u067e\u0646\u062c\u0634\u0646\u0628\u0647", "\u062c\u0645\u0639\u0647", "\u0634\u0646\u0628\u0647"};
        // The array is indexed by DAY_OF_WEEK - 1, so its first entry is Sunday.
        assertEquals(sundayToSaturday[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], persianDate.getPersianWeekDay());
    }
}
