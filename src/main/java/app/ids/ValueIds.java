/*
 * Holds three consecutive int identifiers as constants, inlined wherever they are used.
 */
package app.ids;

public final class ValueIds {
    public static final int firstId = 2131099794;
    public static final int secondId = 2131099795;
    public static final int thirdId = 2131099796;
}
