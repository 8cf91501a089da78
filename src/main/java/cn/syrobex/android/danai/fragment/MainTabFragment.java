/*
 * Hosts one of the three main tabs, picked by an index passed through the fragment arguments:
 * index 0 is the chat panel, 1 is home and 2 is "me". onCreateView inflates that tab's layout and
 * hands the view to its manager. onStart and onStop switch tab-specific state on and off. For the
 * chat tab this means the chat panel's static flags and the desktop message window, read against
 * the shared pager's current item. For the home tab it starts or stops auto scrolling. All three
 * managers are built in onCreate whatever the index.
 */
package cn.syrobex.android.danai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.chat.ChatPanel;
import cn.syrobex.android.danai.chat.HomeManager;
import cn.syrobex.android.danai.chat.MainPagerHolder;
import cn.syrobex.android.danai.chat.MeManager;
import cn.syrobex.android.danai.widget.DesktopMessageWindow;

/**
 * 主界面的Fragment
 * 
 */
public class MainTabFragment extends Fragment {

	/**
	 * Selects both the layout in layoutIds and the switch branch in each lifecycle method, so it
	 * must stay within 0..2.
	 */
	private int tabIndex;

	private ChatPanel chatPage;
	private HomeManager homePage;
	private MeManager mePage;

	/**
	 * Order must match the tab indices used in the switch statements: chat, home, me.
	 */
	private int[] layoutIds = { R.layout.inc1_chat_panel, R.layout.inc2_home,
			R.layout.inc3_me };

	/**
	 * The index is stored under "num", the same key onCreate reads back.
	 */
	public static MainTabFragment newInstance(int tabIndex) {
		MainTabFragment fragmentTab = new MainTabFragment();
		Bundle args = new Bundle();
		args.putInt("num", tabIndex);
		fragmentTab.setArguments(args);
		return fragmentTab;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chatPage = new ChatPanel(getActivity());
		homePage = new HomeManager(getActivity());
		mePage = new MeManager(getActivity());
		// Without arguments the fragment falls back to the home tab, index 1.
		tabIndex = getArguments() != null ? getArguments().getInt("num") : 1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// An index outside 0..2 throws here before the switch is reached.
		View view = inflater.inflate(layoutIds[tabIndex], container, false);
		switch (tabIndex) {
		case 0:
			chatPage.attachView(view);
			break;
		case 1:
			homePage.init(view);
			break;
		case 2:
			mePage.init(view);
			break;
		default:
			break;
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		switch (tabIndex) {
		case 0:
			// The flag is only set while the shared pager is showing item 0; starting on another
			// item leaves it unchanged.
			if (MainPagerHolder.getPager().getCurrentItem() == 0) {
				ChatPanel.firstPageSelected = true;
			}
			// The desktop window is hidden only when chat is active and the chat page is the
			// visible pager item.
			if (ChatPanel.chatActive
					&& MainPagerHolder.getPager().getCurrentItem() == 0) {
				DesktopMessageWindow.hideWindow();
			}
			break;
		case 1:
			HomeManager.startAutoScroll();
			break;
		default:
			break;
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		switch (tabIndex) {
		case 0:
			// Panels are hidden on every stop of the chat tab. The selection flag is cleared only
			// if the pager is still on item 0.
			ChatPanel.hideAllPanels();
			if (MainPagerHolder.getPager().getCurrentItem() == 0) {
				ChatPanel.firstPageSelected = false;
			}
			break;
		case 1:
			HomeManager.stopAutoScroll();
			break;
		default:
			break;
		}
		super.onStop();
	}
}
