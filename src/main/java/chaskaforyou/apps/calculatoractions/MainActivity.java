package chaskaforyou.apps.calculatoractions;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentController;

import app.ads.AdsPurchaseManager;
import app.calculator.handlers.AnimatorUpdateHandler;
import app.calculator.handlers.BiometricAuthCallback;
import app.calculator.handlers.CalculatorButtonListener;
import app.calculator.handlers.ToolsLongClickListener;
import app.core.ActionDispatcher;
import app.core.ConfirmDialog;
import app.modules.ModuleRegistry;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import net.objecthunter.exp4j.ExpressionBuilder;

import prefs.ReviewPrompt;
import prefs.SettingsStore;

/** The calculator; a secret code typed then = opens the hidden tools. */
public class MainActivity extends AppCompatActivity {
    public static int ZERO_VALUE = 0;
    // Key view ids in CalculatorButtonListener action order (0 brackets ... 23 backspace); 22 is the clear card.
    private static final int[] KEYS = {R.id.main_key_brackets, R.id.main_key_equals, R.id.main_key_sign, R.id.main_key_recall,
            R.id.main_share, R.id.main_settings, R.id.main_go_pro, R.id.main_key_0, R.id.main_key_1, R.id.main_key_2,
            R.id.main_key_3, R.id.main_key_4, R.id.main_key_5, R.id.main_key_6, R.id.main_key_7, R.id.main_key_8,
            R.id.main_key_9, R.id.main_key_point, R.id.main_key_plus, R.id.main_key_minus, R.id.main_key_multiply,
            R.id.main_key_divide, R.id.main_clear_card, R.id.main_key_backspace};

    public String inputText = "";
    public String expressionText = "";
    public String resultText = "";
    public boolean pendingReset;
    public final NumberFormat numberFormat = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US));
    public SettingsStore preferences;
    public ModuleRegistry database;
    public ReviewPrompt reviewPrompt;
    public AdsPurchaseManager billingManager;
    public FragmentController fragmentController;
    public ValueAnimator cursorAnimator;
    public MaterialCardView clearKeyCard;
    public MaterialTextView titleView;
    public View notesCard;
    public AdView adView;
    public TextView inputView;
    public TextView expressionView;
    public TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentController = new FragmentController(this);
        preferences = new SettingsStore(this);
        database = new ModuleRegistry();
        reviewPrompt = new ReviewPrompt(this);
        titleView = findViewById(R.id.main_title);
        clearKeyCard = findViewById(R.id.main_clear_card);
        notesCard = findViewById(R.id.main_pro_card);
        adView = findViewById(R.id.main_ad_view);
        inputView = findViewById(R.id.main_input);
        expressionView = findViewById(R.id.main_expression);
        resultView = findViewById(R.id.main_result);
        for (int action = 0; action < KEYS.length; action++) {
            findViewById(KEYS[action]).setOnClickListener(new CalculatorButtonListener(this, action));
        }
        clearKeyCard.setOnLongClickListener(new ToolsLongClickListener(this));
        // Pulses the clear key and the title until a code is saved.
        cursorAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        cursorAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 0));
        cursorAnimator.setRepeatCount(-1);
        cursorAnimator.setRepeatMode(2);
        cursorAnimator.setDuration(800L);
        if (!preferences.prefs.contains("hidden_tools")) {
            cursorAnimator.start();
        }
        billingManager = AdsPurchaseManager.getPurchaseInstance(getApplicationContext());
        BiometricAuthCallback view = new BiometricAuthCallback(this, 0);
        // The purchase update sets the view up again on its first write of the "purchased" flag.
        billingManager.extraState = view;
        // The purchase state callback: a purchase made on this screen sets the view up again.
        billingManager.quaternaryState = new C.S_2(view, null, null, 0);
        view.setupBiometricView();
        billingManager.queryInAppProducts(this);
        refreshDisplay();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentController.host.fragmentManager.stateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        fragmentController.host.fragmentManager.stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        ConfirmDialog dialog;
        if (reviewPrompt.isDue()) {
            reviewPrompt.asked = true;
            dialog = new ConfirmDialog(this, getString(R.string.main_rate_title), getString(R.string.main_rate_message),
                    getString(R.string.not_now), getString(R.string.main_rate), true);
            dialog.listener = new ActionDispatcher(0, reviewPrompt, this);
        } else {
            dialog = new ConfirmDialog(this, getString(R.string.main_exit_title), getString(R.string.main_exit_message),
                    getString(R.string.cancel), getString(R.string.main_rate), true);
            dialog.listener = new BiometricAuthCallback(this, 3);
        }
        dialog.show();
    }

    /** Types a key: after a result a digit starts a new number and an operator goes on from the result. */
    public void appendInput(String text, boolean digit) {
        if (pendingReset) {
            pendingReset = false;
            expressionText = "";
            if (digit) {
                inputText = "";
            }
        }
        if (!digit) {
            if (inputText.isEmpty() && !text.equals(getString(R.string.op_minus))) {
                return;
            }
            // A second operator in a row replaces the first.
            if (!inputText.isEmpty() && isOperator(inputText.substring(inputText.length() - 1))) {
                inputText = inputText.substring(0, inputText.length() - 1);
            }
        }
        inputText = inputText + text;
        evaluateExpression();
        refreshDisplay();
    }

    private boolean isOperator(String text) {
        return text.equals(getString(R.string.op_plus)) || text.equals(getString(R.string.op_minus))
                || text.equals(getString(R.string.op_multiply)) || text.equals(getString(R.string.op_divide));
    }

    /** Whether the input from index start holds an operator (a leading "-" sign counts as one). */
    public boolean containsOperatorFrom(int start) {
        String tail = start < inputText.length() ? inputText.substring(start) : "";
        return tail.contains("-") || tail.contains(getString(R.string.op_plus)) || tail.contains(getString(R.string.op_minus))
                || tail.contains(getString(R.string.op_multiply)) || tail.contains(getString(R.string.op_divide));
    }

    /** The live result line: the input's value while it holds an operator and parses, else empty. */
    public void evaluateExpression() {
        resultText = "";
        if (containsOperatorFrom(0) && (!inputText.startsWith("-") || containsOperatorFrom(1))) {
            String text = inputText.replace(getString(R.string.op_plus), "+").replace(getString(R.string.op_minus), "-")
                    .replace(getString(R.string.op_multiply), "*").replace(getString(R.string.op_divide), "/");
            try {
                resultText = numberFormat.format(new ExpressionBuilder(text).build().evaluate());
            } catch (Exception unused) {
                // An unfinished expression has no result yet.
            }
        }
    }

    public void refreshDisplay() {
        inputView.setText(inputText);
        expressionView.setText(expressionText);
        resultView.setText(resultText);
    }
}
