package cn.telvobex.support.utils;

/**
 * How ShadowDrawable draws a shadow: its colour, blur radius, corner radius and the sides it shows
 * on (gravity flags 0x1 left, 0x10 top, 0x100 right, 0x1000 bottom). Each shadowed side keeps the
 * blur radius free as padding. The shadow is not offset.
 */
public class ShadowConfig {
    private int color;
    private int radius;
    private int cornerRadius;
    private int sides;
    private float dx;
    private float dy;

    public ShadowConfig setShadowColor(int color) {
        this.color = color;
        return this;
    }

    public ShadowConfig setShadowRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ShadowConfig setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ShadowConfig setShadowSides(int sides) {
        this.sides = sides;
        return this;
    }

    public int getColor() {
        return color;
    }

    public float getRadius() {
        return radius;
    }

    public int getPadding() {
        return radius;
    }

    public int getGravity() {
        return sides;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }
}
