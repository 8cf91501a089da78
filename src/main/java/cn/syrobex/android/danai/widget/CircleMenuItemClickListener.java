package cn.syrobex.android.danai.widget;

import android.view.View;

/**
 * 圆盘菜单单击事件接口（依赖于 CircleMenuLayout 使用）
 * 
 */
public interface CircleMenuItemClickListener {
	
    /**
     * 当某个菜单被单击时触发
     * @param view 被单击的 View
     * @param position view 在圆盘中的位置
     * @param id view 的 id
     * @param name 被点击 item 的名称
     */
	public void onItemClick(View view, int position, long id, String name);
	
}
