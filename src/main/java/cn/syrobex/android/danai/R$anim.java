/*
 * Holds the integer ids of the app's animation resources, one public static final int per name,
 * for any Android API that takes an animation resource id. The fourteen values run without a gap
 * from 2130968576 to 2130968589, rising by one per declaration in name order.
 */
package cn.syrobex.android.danai;

public final class R$anim {
    public static final int home_popup_enter = 2130968576;
    public static final int home_popup_exit = 2130968577;
    public static final int image_close = 2130968578;
    public static final int image_open = 2130968579;
    public static final int slide_in_from_left = 2130968580;
    public static final int slide_in_from_right = 2130968581;
    public static final int slide_out_to_left = 2130968582;
    public static final int slide_out_to_right = 2130968583;
    public static final int slide_stay = 2130968584;
    public static final int umeng_fb_audio_play_anim = 2130968585;
    public static final int umeng_fb_dialog_enter_anim = 2130968586;
    public static final int umeng_fb_dialog_exit_anim = 2130968587;
    public static final int voice_from_icon = 2130968588;
    public static final int voice_to_icon = 2130968589;
}
