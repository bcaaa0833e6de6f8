/*
 * Routes each calculator button tap to MainActivity, with the action fixed at construction. Most
 * branches edit inputText, expressionText or resultText on the activity, then call
 * evaluateExpression() followed by refreshDisplay(), so the display follows every edit. The
 * evaluate action first checks whether the whole input matches a stored action key that opens an
 * activity. Only when no key matches does it compute the arithmetic with exp4j. Other actions
 * balance brackets, toggle the sign, restore the last expression, share, open settings or the
 * purchase dialog, append resource strings, clear, or drop the last character.
 */
package app.calculator.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core.ActionDispatcher;
import app.dialogs.DialogHolder;
import app.modules.ModuleInfo;

import chaskaforyou.apps.calculatoractions.MainActivity;
import chaskaforyou.apps.calculatoractions.ModulesActivity;
import chaskaforyou.apps.calculatoractions.SettingsActivity;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import java.util.Iterator;
import java.util.LinkedList;

public final class CalculatorButtonListener implements View.OnClickListener {
    /**
     * Values 0 to 22 have their own branches; any other value, negatives included, falls to the
     * default branch that removes one character.
     */
    public final int action;
    public final MainActivity activity;

    public CalculatorButtonListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogHolder holder;
        MainActivity mainActivity = this.activity;
        String inp;
        int openCount = 0;
        int closeCount = 0;
        switch (this.action) {
            case 0:
                // Close an open bracket if there is one, otherwise open a new one
                for (char ch : mainActivity.inputText.toCharArray()) {
                    if (ch == '(') {
                        openCount++;
                    } else if (ch == ')') {
                        closeCount++;
                    }
                }
                // Example: "(2+(3" has 2 opens and 0 closes, so ")" is appended, while the
                // balanced "(2)" gets a new "(".
                if (openCount > closeCount) {
                    mainActivity.inputText = mainActivity.inputText + ")";
                } else {
                    mainActivity.inputText = mainActivity.inputText + "(";
                }
                mainActivity.evaluateExpression();
                mainActivity.refreshDisplay();
                return;
            case 1:
                // findAction maps the whole input to a stored key or null. A match counts only
                // while expressionText is empty.
                inp = mainActivity.preferences.findAction(mainActivity.inputText);
                if (inp != null && mainActivity.expressionText.isEmpty()) {
                    // The hidden_tools key clears the input and opens ModulesActivity. Any other
                    // key is matched against the database modules by key.
                    if (inp.equals("hidden_tools")) {
                        mainActivity.inputText = "";
                        mainActivity.evaluateExpression();
                        mainActivity.refreshDisplay();
                        mainActivity.startActivity(new Intent(mainActivity, ModulesActivity.class));
                        return;
                    } else {
                        // The modules list must be a LinkedList, and the first module whose key
                        // equals inp wins.
                        LinkedList linkedList = (LinkedList) mainActivity.database.modules;
                        Iterator it = linkedList.iterator();
                        ModuleInfo moduleInfo = null;
                        while (it.hasNext()) {
                            ModuleInfo moduleInfo2 = (ModuleInfo) it.next();
                            if (moduleInfo2.key.equals(inp)) {
                                moduleInfo = moduleInfo2;
                                break;
                            }
                        }
                        // If no module matches, control falls through to the arithmetic path with
                        // the same input.
                        if (moduleInfo != null) {
                            mainActivity.inputText = "";
                            mainActivity.evaluateExpression();
                            mainActivity.refreshDisplay();
                            mainActivity.startActivity(new Intent(mainActivity, moduleInfo.activityClass));
                            return;
                        }
                    }
                }
                // Evaluation needs containsOperatorFrom(0). Input starting with "-" also needs
                // containsOperatorFrom(1), or the tap changes nothing.
                if (mainActivity.containsOperatorFrom(0)) {
                    if (!mainActivity.inputText.startsWith("-") || mainActivity.containsOperatorFrom(1)) {
                        try {
                            // The four operator resource strings are replaced by +, -, * and / for
                            // exp4j. Actions 18 to 21 append these same four strings.
                            inp = mainActivity.inputText.replace(mainActivity.getString(2131951989), "+").replace(mainActivity.getString(2131951998), "-").replace(mainActivity.getString(2131951996), "*").replace(mainActivity.getString(2131951993), "/");
                            Expression expression = new ExpressionBuilder(inp).build();
                            // The original input moves to expressionText, and the formatted result
                            // replaces inputText. pendingReset is set true here and cleared by the
                            // default branch.
                            String token = mainActivity.inputText;
                            mainActivity.inputText = mainActivity.numberFormat.format(expression.evaluate());
                            mainActivity.expressionText = token;
                            mainActivity.pendingReset = true;
                        } catch (Exception unused) {
                            // Any exception from building or evaluating leaves inputText and
                            // expressionText unchanged and shows a toast. The display is still
                            // refreshed after it.
                            Toast.makeText(mainActivity, mainActivity.getString(2131951781), 0).show();
                        }
                        mainActivity.evaluateExpression();
                        mainActivity.refreshDisplay();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                // The sign toggle works only once hidden_tools is stored. Otherwise it shows the
                // same DialogHolder with ActionDispatcher kind 7 that ToolsLongClickListener uses.
                if (mainActivity.preferences.prefs.contains("hidden_tools")) {
                    if (!mainActivity.inputText.isEmpty()) {
                        // Example: "-12" becomes "12" and "12" becomes "-12"; empty input stays
                        // empty.
                        if (mainActivity.inputText.startsWith("-")) {
                            mainActivity.inputText = mainActivity.inputText.substring(1);
                        } else {
                            mainActivity.inputText = "-" + mainActivity.inputText;
                        }
                    }
                    mainActivity.evaluateExpression();
                    mainActivity.refreshDisplay();
                    return;
                } else {
                    holder = new DialogHolder(mainActivity, mainActivity.getString(2131951773), mainActivity.getString(2131951978), 2131230924);
                    holder.callback = new ActionDispatcher(7, mainActivity, holder);
                    // This break leaves the switch so holder.show() at the end runs; no other
                    // branch reaches it.
                    break;
                }
            case 3:
                // Restores the expression behind the last result and empties expressionText, so a
                // second tap does nothing.
                if (!mainActivity.expressionText.isEmpty()) {
                    mainActivity.inputText = mainActivity.expressionText;
                    mainActivity.expressionText = "";
                    mainActivity.evaluateExpression();
                    mainActivity.refreshDisplay();
                    return;
                }
                return;
            case 4:
                int i = MainActivity.ZERO_VALUE;
                mainActivity.getClass();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", "Incognito Calculator App");
                intent.putExtra("android.intent.extra.TEXT", "Stay private and secure with Incognito Calculator App. Behind a fully functional calculator, access powerful hidden features like secret video recorder, voice recorder, and hidden file storage — all protected for your privacy.\n\nApp Link: https://share.example/app");
                intent.setType("text/plain");
                // createChooser shows a picker of share targets instead of sending to a default
                // app.
                mainActivity.startActivity(Intent.createChooser(intent, "Share App using"));
                return;
            case 5:
                int i2 = MainActivity.ZERO_VALUE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
            case 6:
                // The purchase dialog is offered only while billingManager reports no purchase.
                if (!mainActivity.billingManager.isPurchased()) {
                    mainActivity.billingManager.showPurchaseDialog(mainActivity);
                    return;
                }
                return;
            case 7:
                int i3 = MainActivity.ZERO_VALUE;
                // Actions 7 to 17 pass true and 18 to 21 pass false; what the flag changes is
                // decided inside appendInput.
                mainActivity.appendInput(mainActivity.getString(2131951712), true);
                return;
            case 8:
                int i4 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951704), true);
                return;
            case 9:
                int i5 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951705), true);
                return;
            case 10:
                int i6 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951706), true);
                return;
            case 11:
                int i7 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951707), true);
                return;
            case 12:
                int i8 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951708), true);
                return;
            case 13:
                int i9 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951709), true);
                return;
            case 14:
                int i10 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951710), true);
                return;
            case 15:
                int i11 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951711), true);
                return;
            case 16:
                int i12 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951713), true);
                return;
            case 17:
                int i13 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951994), true);
                return;
            case 18:
                int i14 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951989), false);
                return;
            case 19:
                int i15 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951998), false);
                return;
            case 20:
                int i16 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951996), false);
                return;
            case 21:
                int i17 = MainActivity.ZERO_VALUE;
                mainActivity.appendInput(mainActivity.getString(2131951993), false);
                return;
            case 22:
                // Clears all three texts, unlike the default branch, which keeps resultText and
                // removes only one character.
                mainActivity.expressionText = "";
                mainActivity.inputText = "";
                mainActivity.resultText = "";
                mainActivity.evaluateExpression();
                mainActivity.refreshDisplay();
                return;
            default:
                mainActivity.expressionText = "";
                if (!mainActivity.inputText.isEmpty()) {
                    inp = mainActivity.inputText;
                    // Example: "123" becomes "12". Empty input is left as is, but expressionText
                    // is still cleared and pendingReset reset.
                    mainActivity.inputText = inp.substring(0, inp.length() - 1);
                }
                mainActivity.pendingReset = false;
                mainActivity.evaluateExpression();
                mainActivity.refreshDisplay();
                return;
        }
        holder.show();
    }
}
