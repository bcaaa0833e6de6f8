// Stands in for com.google.android.material.card.MaterialCardView.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {
    private int cardBackgroundColor;

    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        this.cardBackgroundColor = color;
        setBackgroundColor(color);
    }

    /**
     * Returns an int here; Material returns a ColorStateList.
     */
    public int getCardBackgroundColor() {
        return cardBackgroundColor;
    }
}
