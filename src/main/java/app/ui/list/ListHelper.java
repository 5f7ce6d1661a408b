package app.ui.list;

/**
 * Has no members and holds no state.
 */
public final class ListHelper {
}
