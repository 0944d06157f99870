/*
 * Groups four fixed int identifiers as public compile-time constants.
 */
package app.drawables;

public final class DrawableIds {
    public static final int firstDrawableId = 2131231040;
    public static final int secondDrawableId = 2131231041;
    /**
     * Starts a second adjacent pair, separate from the first.
     */
    public static final int thirdDrawableId = 2131231142;
    public static final int fourthDrawableId = 2131231143;
}
