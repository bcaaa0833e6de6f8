package app.calculator.handlers;

/** The base of the app's screens that carry file lists and interstitials. */
public abstract class BaseActivity extends g.h {
}
