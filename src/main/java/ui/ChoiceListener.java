package ui;

/** A dialog's answer: 1 the confirm button, 0 the other button, -1 cancelled. */
public interface ChoiceListener {
    void onChoice(int choice);
}
