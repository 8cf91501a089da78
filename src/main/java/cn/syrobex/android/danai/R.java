package cn.syrobex.android.danai;

public final class R {
}
