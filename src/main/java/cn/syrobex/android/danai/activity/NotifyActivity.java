/*
 * Shows bind notifications and system notifications as two groups of an expandable list.
 */
package cn.syrobex.android.danai.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.base.BaseActivity;
import cn.syrobex.android.danai.adapter.NotifyExpandableAdapter;
import cn.syrobex.android.danai.notify.sync.BindNotifyManager;
import cn.syrobex.android.danai.notify.sync.SystemNotifyManager;
import cn.syrobex.android.danai.util.SwipeDetector;

/**
 * ClassName : NotifyActivity
 * Description : 通知信息界面
 */
public class NotifyActivity extends BaseActivity {

	private ExpandableListView listView;
	private List<Object> groups;
	private List<List<? extends Object>> children;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notify);
		
		listView=(ExpandableListView)findViewById(R.id.expandlistview);
		groups=new ArrayList<Object>();
		children=new ArrayList<List<? extends Object>>();
		// Two null placeholders give the adapter two group positions; group 0 pairs with the bind
		// list and group 1 with the system list, matching the order the children are added.
		groups.add(null);
		groups.add(null);
		children.add(BindNotifyManager.loadBindNotifies());
		children.add(SystemNotifyManager.loadSystemNotifies());
		NotifyExpandableAdapter adapter=new NotifyExpandableAdapter(this, groups, children);
		listView.setAdapter(adapter);

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each touch goes first to the swipe helper, then to the default handler, whose result is
		// returned.
		SwipeDetector.handleBackSwipe(this, event);
		return super.onTouchEvent(event);
	}
}
