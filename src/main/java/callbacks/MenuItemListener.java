package callbacks;

/** The outcome of a file operation: true when it succeeded. */
public interface MenuItemListener {
    void onToggled(boolean ok);
}
