/*
 * Holds one fixed int identifier; code compiled against it inlines the value.
 */
package app.ids;

public final class ItemIds {
    public static final int primaryId = 2130903686;
}
