/*
 * Cross-fades the three bottom tabs as the main pager scrolls. Each tab stacks a normal and a
 * selected text and icon, and their alpha values follow the scroll offset. One shared instance
 * holds the views: attach sets the activity, and bindViews must run before fadeTabs, resetTabs or
 * setOverlayVisible. overlay is static so NotifyVisibilityUpdater can toggle it through
 * setOverlayVisible without an instance.
 */
package cn.syrobex.android.danai.chat;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syrobex.android.danai.R;

public class PageFader {
    private static Activity activity;
    private TextView[] normalTexts = new TextView[3];
    private ImageView[] normalIcons = new ImageView[3];
    private TextView[] selectedTexts = new TextView[3];
    private ImageView[] selectedIcons = new ImageView[3];
    private int currentPage;
    private int pendingPage = -1;
    private static ImageView overlay;
    private static PageFader instance = new PageFader();
    public static PageFader attach(Activity act) {
        activity = act;
        return instance;
    }
    private PageFader() {
    }
    public static void setOverlayVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden overlay also takes no layout space.
        if (visible) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
    }
    /**
     * 初始化标签栏图标和文字的引用
     */
    public void bindViews() {
        this.normalTexts[0] = (TextView)activity.findViewById(R.id.text_community);
        this.normalTexts[1] = (TextView)activity.findViewById(R.id.text_chat);
        this.normalTexts[2] = (TextView)activity.findViewById(R.id.text_me);
        this.normalIcons[0] = (ImageView)activity.findViewById(R.id.icon_community);
        this.normalIcons[1] = (ImageView)activity.findViewById(R.id.icon_chat);
        this.normalIcons[2] = (ImageView)activity.findViewById(R.id.icon_me);
        this.selectedTexts[0] = (TextView)activity.findViewById(R.id.text_community_selected);
        this.selectedTexts[1] = (TextView)activity.findViewById(R.id.text_chat_selected);
        this.selectedTexts[2] = (TextView)activity.findViewById(R.id.text_me_selected);
        this.selectedIcons[0] = (ImageView)activity.findViewById(R.id.icon_community_selected);
        this.selectedIcons[1] = (ImageView)activity.findViewById(R.id.icon_chat_selected);
        this.selectedIcons[2] = (ImageView)activity.findViewById(R.id.icon_me_selected);
        overlay = (ImageView)activity.findViewById(R.id.overlay_unread);
    }
    /**
     * 手动设置标签栏样式
     * @param selectedPage 当前被选择的标签
     */
    public void resetTabs(int selectedPage) {
        // Gives every unselected tab the plain look, with normal views opaque and selected views
        // transparent. The selected tab is left as fadeTabs set it, which at offset 0 is already
        // the selected look.
        for (int i = 0; i < normalTexts.length; i++) {
            if (selectedPage != i) {
                //未被选择的标签设置为完全不透明
                normalTexts[i].setAlpha(1.0f);
                normalIcons[i].setAlpha(1.0f);
                //被选择的标签设置为完全透明
                selectedTexts[i].setAlpha(0.0f);
                selectedIcons[i].setAlpha(0.0f);
            }
        }
    }
    public void fadeTabs(int position, float positionOffset) {
        //设置需要渐隐的图片组件可见
        selectedTexts[position].setVisibility(View.VISIBLE);
        selectedIcons[position].setVisibility(View.VISIBLE);
        //只有三个标签，因此只有第一和第二个标签需要现显
        if (position < normalTexts.length - 1) {
            selectedTexts[position + 1].setVisibility(View.VISIBLE);
            selectedIcons[position + 1].setVisibility(View.VISIBLE);
        }
        //未被选择的标签随页面滑动渐显
        normalTexts[position].setAlpha(positionOffset);
        normalIcons[position].setAlpha(positionOffset);
        //被选择的标签随页面滑动渐隐
        selectedTexts[position].setAlpha(1 - positionOffset);
        selectedIcons[position].setAlpha(1 - positionOffset);
        if (position < normalTexts.length - 1) {
            //向左滑动，则后个标签渐显
            normalTexts[position + 1].setAlpha(1 - positionOffset);
            normalIcons[position + 1].setAlpha(1 - positionOffset);
            //向右滑动，则前个标签渐隐
            selectedTexts[position + 1].setAlpha(positionOffset);
            selectedIcons[position + 1].setAlpha(positionOffset);
        }
        //页面滑动完成，则触发标签重置
        if (positionOffset == 0) {
            this.resetTabs(position);
        }
    }
    public int getCurrentPage() {
        return currentPage;
    }
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
    public int getPendingPage() {
        return pendingPage;
    }
}
