/*
 * Ids of eleven styles, 2131296256 (AppBaseTheme) to 2131296266; the value order AppBaseTheme,
 * AppTheme, MenuDialogStyle, MainSlideStyle, MainAnimFade, SlideStyle, AnimFade and onward differs
 * from the declared name order.
 */
package cn.syrobex.android.danai;

public final class R$style {
    public static final int AnimFade = 2131296262;
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int DialogStyle = 2131296263;
    public static final int HomePopupAnimation = 2131296264;
    public static final int MainAnimFade = 2131296260;
    public static final int MainSlideStyle = 2131296259;
    public static final int MenuDialogStyle = 2131296258;
    public static final int SlideStyle = 2131296261;
    public static final int umeng_fb_image_dialog_anim = 2131296266;
    public static final int umeng_fb_speech_dialog_style = 2131296265;
}
