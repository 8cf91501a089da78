/*
 * Groups custom attribute ids into arrays, with index constants giving each attribute's slot in
 * its array.
 */
package cn.syrobex.android.danai;

public final class R$styleable {
    public static final int CircleMenuItem_name = 0;
    public static final int Circle_circleBackground = 0;
    public static final int Circle_firstChildPosition = 1;
    public static final int Circle_isRotating = 3;
    public static final int Circle_rotateToCenter = 2;
    /**
     * Circle holds the R$attr ids in ascending value order, and each Circle_ constant is that
     * attribute's slot: Circle_rotateToCenter is 2 and Circle[2] is R$attr.rotateToCenter,
     * 2130771970. Reordering the array without changing those indices would make them read the
     * wrong attribute.
     */
    public static final int[] Circle = {R$attr.circleBackground, R$attr.firstChildPosition, R$attr.rotateToCenter, R$attr.isRotating};
    public static final int[] CircleMenuItem = {R$attr.name};
}
