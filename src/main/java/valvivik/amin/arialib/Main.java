package valvivik.amin.arialib;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A Gregorian date and the same day in the Solar Hijri (Jalali) calendar. Months 1 to 6 have 31
 * days, 7 to 11 have 30 and month 12 has 29, or 30 in a leap year of the 33-year cycle.
 */
public class Main {
	// Literals, so that PersianDate's == comparisons hold. Indexed by Calendar.DAY_OF_WEEK - 1.
	private static final String[] WEEK_DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Friday", "Saturday"};
	private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;
	// 1 Farvardin 1400 fell on 21 March 2021.
	private static final long FARVARDIN_1400 = utcDate(2021, 3, 21).getTimeInMillis();

	private int iranianYear;
	private int iranianMonth;
	private int iranianDay;
	private String weekDay;

	/** Today, by the device clock and time zone. */
	public Main() {
		Calendar now = Calendar.getInstance();
		convert(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
	}

	/** The Gregorian date Sal/Mah/Ruz, the month from 1 to 12. */
	public Main(int Sal, int Mah, int Ruz) {
		convert(Sal, Mah, Ruz);
	}

	private void convert(int year, int month, int day) {
		GregorianCalendar date = utcDate(year, month, day);
		weekDay = WEEK_DAYS[date.get(Calendar.DAY_OF_WEEK) - 1];
		// Both are midnights in UTC, so the difference is a whole number of days.
		long days = (date.getTimeInMillis() - FARVARDIN_1400) / MILLIS_PER_DAY;
		int jalaliYear = 1400;
		while (days < 0) {
			jalaliYear--;
			days += yearLength(jalaliYear);
		}
		while (days >= yearLength(jalaliYear)) {
			days -= yearLength(jalaliYear);
			jalaliYear++;
		}
		int dayOfYear = (int) days;
		iranianYear = jalaliYear;
		iranianMonth = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
		iranianDay = dayOfYear < 186 ? dayOfYear % 31 + 1 : (dayOfYear - 186) % 30 + 1;
	}

	private static GregorianCalendar utcDate(int year, int month, int day) {
		GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		calendar.clear();
		calendar.set(year, month - 1, day);
		return calendar;
	}

	private static int yearLength(int jalaliYear) {
		int inCycle = jalaliYear % 33;
		boolean leap = inCycle == 1 || inCycle == 5 || inCycle == 9 || inCycle == 13
				|| inCycle == 17 || inCycle == 22 || inCycle == 26 || inCycle == 30;
		return leap ? 366 : 365;
	}

	public int getIranianYear() {
		return iranianYear;
	}

	public int getIranianMonth() {
		return iranianMonth;
	}

	public int getIranianDay() {
		return iranianDay;
	}

	public String getWeekDayStr() {
		return weekDay;
	}
}
