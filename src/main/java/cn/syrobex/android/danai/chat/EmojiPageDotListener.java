/*
 * Keeps the six dots under the emoji pager in step with it: on each page selection, the dot at
 * that index gets the pressed image and the other five get the normal one. Scroll and scroll-state
 * callbacks do nothing.
 */
package cn.syrobex.android.danai.chat;

import android.support.v4.view.ViewPager;

import cn.syrobex.android.danai.R;

/**
 * 表情分页圆点指示器的随动监听器
 */
class EmojiPageDotListener implements ViewPager.OnPageChangeListener {
    final ChatPanel panel;

    EmojiPageDotListener(ChatPanel chatPanel) {
        this.panel = chatPanel;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < 6; i++) {
            if (position == i) {
                panel.dotViews[i].setImageResource(R.drawable.widget_bga_point_pressed);
            } else {
                panel.dotViews[i].setImageResource(R.drawable.widget_bga_point_normal);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
