/*
 * Declares an empty public class with no fields, methods or superclass.
 */
package cn.syrobex.android.danai.activity;

public class VoiceCallActivity {
}
