package app.calculator.handlers;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens that carry file lists and interstitials. */
public abstract class BaseActivity extends AppCompatActivity {
}
