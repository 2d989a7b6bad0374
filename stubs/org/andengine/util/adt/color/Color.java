// Stand-in for AndEngine's Color.
package org.andengine.util.adt.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);

    /**
     * Has no alpha or getters, unlike the library's Color.
     */
    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public Color(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }
}
