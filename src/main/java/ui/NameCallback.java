package ui;

/** The new base name typed into a rename dialog, or null when it was cancelled. */
public interface NameCallback {
    void onNameEntered(String name);
}
