/*
 * Two states, VISIBLE and GONE, declared in that ordinal order.
 */
package app.chat.ui;

public enum Visibility {
    VISIBLE,
    GONE
}
