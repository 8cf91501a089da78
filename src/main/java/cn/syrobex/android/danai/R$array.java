/*
 * Gives ids for three array resources; the values, 2131361792 to 2131361794, do not follow the
 * name order of the declarations.
 */
package cn.syrobex.android.danai;

public final class R$array {
    public static final int umeng_fb_contact_key_array = 2131361793;
    public static final int umeng_fb_contact_type_array = 2131361792;
    public static final int umeng_fb_tabs_title = 2131361794;
}
