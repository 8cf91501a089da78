/*
 * Ids of three raw resources, consecutive from 2131034112.
 */
package cn.syrobex.android.danai;

public final class R$raw {
    public static final int message = 2131034112;
    public static final int outgoing = 2131034113;
    public static final int remind = 2131034114;
}
