/*
 * Ids of ten dimension resources, filling 2131230720 to 2131230729; from
 * umeng_fb_item_content_size on, values stray from declaration order, e.g.
 * umeng_fb_item_content_size is 2131230724 while umeng_fb_item_height, declared after it, is
 * 2131230723.
 */
package cn.syrobex.android.danai;

public final class R$dimen {
    public static final int bottom_height = 2131230720;
    public static final int margin_chat_activity = 2131230721;
    public static final int size_avatar = 2131230722;
    public static final int umeng_fb_item_content_size = 2131230724;
    public static final int umeng_fb_item_height = 2131230723;
    public static final int umeng_fb_item_line_height = 2131230726;
    public static final int umeng_fb_item_time_size = 2131230725;
    public static final int umeng_fb_normal_size = 2131230729;
    public static final int umeng_fb_record_btn_text_size = 2131230728;
    public static final int umeng_fb_spinner_padding_left = 2131230727;
}
