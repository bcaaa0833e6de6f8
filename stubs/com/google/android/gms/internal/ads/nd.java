// Stands in for exp4j's ExpressionBuilder (nd(text).b() builds the expression) and androidx.biometric's CryptoObject (nd(cipher)).
package com.google.android.gms.internal.ads;

import javax.crypto.Cipher;

import net.objecthunter.exp4j.ExpressionBuilder;

public final class nd {
    public final String expression;
    public final Cipher cipher;

    public nd(String expression) {
        this.expression = expression;
        this.cipher = null;
    }

    public nd(Cipher cipher) {
        this.expression = null;
        this.cipher = cipher;
    }

    /** Parses the expression; a malformed one throws IllegalArgumentException. */
    public R.p_2 b() {
        return new R.p_2(new ExpressionBuilder(expression).build());
    }
}
