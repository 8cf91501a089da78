/*
 * Reacts to the main pager. Every scroll step hides the keyboard and chat panels and cross-fades
 * the tab bar through PageFader, while selecting a page updates ChatPanel.firstPageSelected.
 * Selecting page 0 while the chat is active also hides the desktop message window and reloads the
 * recent messages.
 */
package cn.syrobex.android.danai.chat;

import android.support.v4.view.ViewPager;

import cn.syrobex.android.danai.widget.DesktopMessageWindow;

/**
 * ViewPager页面切换监听器
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ChatPanel.hideAllPanels();
        //消息页面随滑动渐显渐隐
        PageFader.attach(MainPagerHolder.activity).fadeTabs(position, positionOffset); //随着ViewPager滑动，动态改变选择的图标和标签
    }

    /**
     * 页面被选中时调用
     *
     * @param position 新的页面索引
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ChatPanel.firstPageSelected = true;
            if (ChatPanel.chatActive) {
                DesktopMessageWindow.hideWindow();
                // 隐藏桌面消息窗并重新加载聊天记录
                ChatPanel.loadRecentMessages();
            }
        } else {
            ChatPanel.firstPageSelected = false;
        }
    }
}
