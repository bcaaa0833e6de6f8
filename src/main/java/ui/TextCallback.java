package ui;

/** The text typed into a code or name dialog, or null when it was cancelled. */
public interface TextCallback {
    void onTextSubmitted(String text);
}
