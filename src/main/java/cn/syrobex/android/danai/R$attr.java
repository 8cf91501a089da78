/*
 * Ids of five custom attributes, 2130771968 to 2130771972, which R$styleable collects into its
 * Circle and CircleMenuItem arrays.
 */
package cn.syrobex.android.danai;

public final class R$attr {
    public static final int circleBackground = 2130771968;
    public static final int firstChildPosition = 2130771969;
    public static final int isRotating = 2130771971;
    public static final int name = 2130771972;
    public static final int rotateToCenter = 2130771970;
}
