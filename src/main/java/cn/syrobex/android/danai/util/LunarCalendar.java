/*
 * Converts a Gregorian date into a lunar year, month, day and leap flag in the constructor, and
 * toString formats them. The constructor first turns the date into a day count from lunar 1900
 * month 1 day 1 using epochDay. It then subtracts whole lunar years, and after that whole months,
 * until the remainder fits; that remainder plus one is the day. yearDays, monthDays and leapDays
 * read every length from LUNAR_INFO.
 */
package cn.syrobex.android.danai.util;

import java.util.Calendar;

/**
 * Chinese lunar date of a solar date (1900-01-01 .. 2100-12-31, the date pickers' range). toString gives the stem-branch
 * year, "年", then the month and day, e.g. "甲午年正月初五", "癸卯年闰二月初一".
 */
public class LunarCalendar {

	/**
	 * Lunar years 1900-2100: bits 0-3 leap month (0 none), bits 4-15 months 1..12 (bit 15 is month
	 * 1; set = 30 days, clear = 29), bit 16 leap month has 30 days.
	 */
	private static final int[] LUNAR_INFO = {
		0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
		0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
		0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
		0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
		0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
		0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
		0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
		0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
		0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
		0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
		0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
		0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
		0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
		0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
		0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
		0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
		0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
		0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
		0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
		0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
		0x0d520 // 2100
	};
	/**
	 * toString indexes the stem and branch strings by (year - 4) modulo 10 and modulo 12.
	 */
	private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
	private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
	private static final String DIGITS = "一二三四五六七八九十";

	private int year;
	private int month;
	private int day;
	/**
	 * True when month is the leap month that follows the regular month with the same number.
	 */
	private boolean leap;

	public LunarCalendar(Calendar solar) {
		// 1900-01-31 is lunar 1900, month 1, day 1
		long offset = epochDay(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH))
				- epochDay(1900, 1, 31);
		// An offset below -30 means a date before 1900-01-01; the upper bound tests only the solar
		// year.
		if (offset < -30 || solar.get(Calendar.YEAR) > 2100) {
			throw new IllegalArgumentException("date outside 1900-01-01 .. 2100-12-31");
		}
		if (offset < 0) {
			// 1900-01-01 .. 01-30 is the last month of lunar 1899 (30 days)
			year = 1899;
			month = 12;
			// An offset of -30 (1900-01-01) gives day 1, and -1 (1900-01-30) gives day 30.
			day = (int) offset + 31;
			return;
		}
		year = 1900;
		// Each pass drops one whole lunar year, so an offset of 400 with a 384-day first year
		// leaves 16 in the next year.
		while (offset >= yearDays(year)) {
			offset -= yearDays(year);
			year++;
		}
		int leapMonth = leapMonth(year);
		month = 1;
		// Once regular month m is used up, the leap month comes next if m is the leap month,
		// before month m + 1. If the offset falls inside it, leap stays true and month keeps the
		// value m.
		while (true) {
			int days = monthDays(year, month);
			if (offset < days) {
				break;
			}
			offset -= days;
			if (month == leapMonth && !leap) {
				leap = true;
				days = leapDays(year);
				if (offset < days) {
					break;
				}
				offset -= days;
				leap = false;
			}
			month++;
		}
		// The remaining offset counts from zero, so 0 is day 1.
		day = (int) offset + 1;
	}

	/** Days from 1970-01-01 to the given proleptic Gregorian date. */
	private static long epochDay(int y, int m, int d) {
		// Years are counted from 1 March so the leap day falls at the end of a year; January and
		// February belong to the previous year.
		if (m <= 2) {
			y--;
		}
		long era = Math.floorDiv(y, 400);
		long yoe = y - era * 400;
		// doy is the day within a year starting 1 March. Month 3 maps to 0 and month 1 to 10, and
		// (153 * n + 2) / 5 gives the first day of shifted month n.
		long doy = (153L * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
		long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
		// For 1970-01-01: y is 1969, era 4, yoe 369, doy 306 and doe 135080, so 4 * 146097 +
		// 135080 - 719468 = 0.
		return era * 146097 + doe - 719468;
	}

	private static int leapMonth(int y) {
		return LUNAR_INFO[y - 1900] & 0xf;
	}

	private static int leapDays(int y) {
		return leapMonth(y) == 0 ? 0 : ((LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29);
	}

	private static int monthDays(int y, int m) {
		// 0x10000 >> m tests bit 16 - m, so month 1 reads bit 15 and month 12 reads bit 4.
		return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
	}

	private static int yearDays(int y) {
		// A year's length is its twelve regular months plus the leap month, which counts 0 days in
		// a year without one.
		int sum = leapDays(y);
		for (int m = 1; m <= 12; m++) {
			sum += monthDays(y, m);
		}
		return sum;
	}

	@Override
	public String toString() {
		String dayText;
		// These are spelled out because the general rule would give 十十 for day 10 and 廿十 for day
		// 20.
		if (day == 10) {
			dayText = "初十";
		} else if (day == 20) {
			dayText = "二十";
		} else if (day == 30) {
			dayText = "三十";
		} else {
			// For example, day 5 gives 初五, day 15 gives 十五 and day 21 gives 廿一.
			dayText = DAY_TENS[day / 10] + DIGITS.charAt((day - 1) % 10);
		}
		// The cycle is counted from year 4, so 2014 gives stem index 0 and branch index 6, 甲午.
		return "" + STEMS.charAt((year - 4) % 10) + BRANCHES.charAt((year - 4) % 12) + "年"
				+ (leap ? "闰" : "") + MONTHS[month - 1] + "月" + dayText;
	}
}
