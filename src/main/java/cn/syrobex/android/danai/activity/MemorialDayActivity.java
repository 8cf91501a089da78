/*
 * Lists saved memorial days from MemorialDayDao and shows a day counter from MemorialManager. The
 * views, DAO, list and adapter are static so NewMemorialDayActivity can call refreshList() after
 * inserting a row, which means both refresh methods need this activity's onCreate to have run
 * first.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.adapter.CalendarListAdapter;
import cn.syrobex.android.danai.model.MemorialDay;
import cn.syrobex.android.danai.dao.MemorialDayDao;
import cn.syrobex.android.danai.reminder.MemorialManager;
import cn.syrobex.android.danai.util.SwipeDetector;
import cn.syrobex.android.danai.widget.DanAiListView;
import cn.syrobex.android.danai.widget.LedTextView;

import java.util.List;

/**
 * ClassName : MemorialDayActivity
 * Description : 纪念日列表界面
 */
public class MemorialDayActivity extends BaseActivity {

	private static LedTextView countView;
	private static DanAiListView listView;

	private static MemorialDayDao dao;
	private static List<MemorialDay> memorialDays;
	private static CalendarListAdapter adapter;

	/**
	 * Reloads every row, hands them to the same adapter, sets it on the list again and selects
	 * position size(), which scrolls toward the end of the list.
	 */
	public static void refreshList() {
		memorialDays = dao.getAll();
		adapter.setItems(memorialDays);
		listView.setAdapter(adapter);
		listView.setSelection(memorialDays.size());
	}

	public static void refreshCount() {
		countView.setText(MemorialManager.getDaysPassed()+ "");
	}
	
	public void addClick(View v) {
		openActivity(NewMemorialDayActivity.class);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memorial_day);		
		listView = (DanAiListView) findViewById(R.id.memorial_list);
		countView = (LedTextView) findViewById(R.id.memorial_day_led);
		// Safe to run before the DAO is created because it reads only MemorialManager.
		refreshCount();
		dao = new MemorialDayDao();	
		memorialDays = dao.getAll();
		adapter = new CalendarListAdapter(this, memorialDays);		
		listView.setAdapter(adapter);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
	
	//点击设置恋爱时间
	public void timeClick(View v) {
		openActivity(SetLoveTimeActivity.class);
	}
}
