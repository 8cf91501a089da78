/*
 * Checks LunarCalendar's text for given solar dates, how RemindScheduler and SecretStore judge a
 * time written to the minute, and how CircleImageView measures and draws. lunar() turns a solar
 * date into that text, and text() writes the current time shifted by some minutes in the format
 * both time checks are given.
 */
package cn.syrobex.android.danai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.Calendar;

import org.junit.Test;

import cn.syrobex.android.danai.reminder.RemindScheduler;
import cn.syrobex.android.danai.reminder.SecretStore;
import cn.syrobex.android.danai.util.LunarCalendar;
import cn.syrobex.android.danai.widget.CircleImageView;

public class RulesTest extends AppTestBase {

	// Lunar dates: new years, leap months, solar and lunar year boundaries, day names.
	@Test
	public void lunarDates() {
		assertEquals("己亥年腊月初一", lunar(1900, 1, 1));
		assertEquals("庚子年正月初一", lunar(1900, 1, 31));
		assertEquals("庚辰年正月初一", lunar(2000, 2, 5));
		assertEquals("癸卯年正月初一", lunar(2023, 1, 22));
		assertTrue(lunar(2023, 1, 21).startsWith("壬寅年腊月"));
		// The leap second month runs from 3-22 to 4-19, 28 days later, so it has 29 days and 4-20
		// starts the third month.
		assertEquals("癸卯年闰二月初一", lunar(2023, 3, 22));
		assertEquals("癸卯年闰二月廿九", lunar(2023, 4, 19));
		assertEquals("癸卯年三月初一", lunar(2023, 4, 20));
		assertEquals("庚子年闰四月初一", lunar(2020, 5, 23));
		assertEquals("甲辰年腊月初一", lunar(2024, 12, 31));
		assertEquals("甲辰年腊月初二", lunar(2025, 1, 1));
		// 2024-02-19 being the tenth day puts this lunar new year on 02-10; the leap day 02-29 is
		// then the twentieth and 03-01 the twenty-first, so the day names on both sides of twenty
		// are checked.
		assertEquals("甲辰年正月初十", lunar(2024, 2, 19));
		assertEquals("甲辰年正月二十", lunar(2024, 2, 29));
		assertEquals("甲辰年正月廿一", lunar(2024, 3, 1));
		assertEquals("甲辰年八月十五", lunar(2024, 9, 17));
	}

	// Reminder and open times: to the minute, the current minute is still ahead for reminders only.
	@Test
	public void timeRules() {
		Calendar now = Calendar.getInstance();
		// The current time as text lies in the current minute: a reminder for it still counts as
		// future, but an open time does not.
		assertTrue(RemindScheduler.isFutureTime(text(now, 0)));
		assertFalse(SecretStore.isOpenTimeAhead(text(now, 0)));
		assertFalse(RemindScheduler.isFutureTime(text(now, -1)));
		assertTrue(RemindScheduler.isFutureTime(text(now, 1)));
		assertTrue(SecretStore.isOpenTimeAhead(text(now, 1)));
		assertFalse(RemindScheduler.isFutureTime(text(now, -366 * 24 * 60)));
		assertTrue(SecretStore.isOpenTimeAhead(text(now, 40 * 24 * 60)));
	}

	// The circle image (avatars): its size in an unconstrained parent, a drawable that is not a bitmap.
	@Test
	public void circleImage() {
		CircleImageView view = new CircleImageView(app);
		view.setImageBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(any, any);
		// The 40 by 30 bitmap measures as a 40 by 40 square.
		assertEquals(40, view.getMeasuredWidth());
		assertEquals(40, view.getMeasuredHeight());
		// A ColorDrawable holds no bitmap; the test passes as long as drawing it throws nothing.
		view.setImageDrawable(new ColorDrawable(Color.RED));
		view.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
	}

	private static String lunar(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.set(year, month - 1, day, 12, 0, 0);
		return new LunarCalendar(c).toString();
	}

	private static String text(Calendar now, int minutes) {
		Calendar c = (Calendar) now.clone();
		c.add(Calendar.MINUTE, minutes);
		// For example, 2024-03-01 09:05 gives "2024年3月1日 09:05": month and day unpadded, hour and
		// minute two digits.
		return String.format("%d年%d月%d日 %02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
	}
}
