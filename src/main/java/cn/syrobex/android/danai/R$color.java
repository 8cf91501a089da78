/*
 * Maps each colour resource name to the int id that Android colour lookups take. The 29 ids fill
 * 2131165184 through 2131165212 with no gap or repeat, but in an order unrelated to the name order
 * in which they are declared.
 */
package cn.syrobex.android.danai;

public final class R$color {
    public static final int blue = 2131165186;
    public static final int blue_background = 2131165191;
    public static final int blue_popup_color = 2131165195;
    public static final int blue_text_color = 2131165194;
    public static final int btn_answer_normal = 2131165203;
    public static final int btn_answer_pressed = 2131165202;
    public static final int chat_timestamp_bg = 2131165201;
    public static final int chat_timestamp_text = 2131165200;
    public static final int common_pressed = 2131165199;
    public static final int common_top_bar_blue = 2131165193;
    public static final int common_top_bar_press = 2131165197;
    public static final int darkblue_text_color = 2131165196;
    public static final int desktop_background = 2131165192;
    public static final int dividing_line = 2131165188;
    public static final int gray = 2131165189;
    public static final int gray_text_color = 2131165198;
    public static final int green = 2131165185;
    public static final int pink_background = 2131165190;
    /**
     * red holds the lowest id, 2131165184, and is followed in value by green (2131165185), blue
     * (2131165186) and transparency (2131165187), so neighbouring declarations are not
     * neighbouring values and no colour id can be derived from another by an offset.
     */
    public static final int red = 2131165184;
    public static final int tb_munion_item_force = 2131165204;
    public static final int transparency = 2131165187;
    public static final int umeng_fb_audo_dialog_bg = 2131165210;
    public static final int umeng_fb_background = 2131165212;
    public static final int umeng_fb_gray = 2131165206;
    public static final int umeng_fb_lightblue = 2131165205;
    public static final int umeng_fb_line = 2131165207;
    public static final int umeng_fb_secondary_text_light = 2131165208;
    public static final int umeng_fb_tab_bg_pressed = 2131165211;
    public static final int umeng_fb_white = 2131165209;
}
