/*
 * One shared instance is pointed at an activity by attach, so attach must run before setupPager,
 * and getPager returns null until setupPager has run. setupPager finds the message pager, keeps up
 * to two pages on each side of the current one alive, installs MainPageChangeListener and a
 * fragment adapter, and opens page 0 if MainActivity.isStarted is set, page 1 otherwise.
 */
package cn.syrobex.android.danai.chat;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import cn.syrobex.android.danai.R;
import cn.syrobex.android.danai.activity.MainActivity;
import cn.syrobex.android.danai.adapter.MainPagerAdapter;

/** 主界面ViewPager的管理器 */
public class MainPagerHolder {
    static FragmentActivity activity;
    private MainPagerAdapter adapter;
    private static ViewPager pager;
    private static MainPagerHolder instance = new MainPagerHolder();
    public static ViewPager getPager(){
        return pager;
    }
    public static MainPagerHolder attach(Activity act) {
        activity = (FragmentActivity) act;
        return instance;
    }
    private MainPagerHolder() {
    }
    /**
     * 初始化ViewPager，设置页面切换监听和适配器
     */
    public void setupPager() {
        pager = (ViewPager)activity.findViewById(R.id.message_pager);
        pager.setOffscreenPageLimit(2);
        pager.setOnPageChangeListener(new MainPageChangeListener());
        adapter = new MainPagerAdapter(activity.getSupportFragmentManager());
        pager.setAdapter(adapter);
        //首次进入时显示第一页，否则显示第二页
        if (MainActivity.isStarted) {
            // Clearing the flag makes every later setup open on page 1.
            MainActivity.isStarted = false;
            pager.setCurrentItem(0);
        } else {
            pager.setCurrentItem(1);
        }
    }
}
