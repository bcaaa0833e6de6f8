/*
 * Holds the views of one module row, registers its two click targets, and owns a looping pulse
 * animator that ItemAdapter starts or cancels on each bind according to whether the module is
 * active. The animator is built once per holder and reused across rebinds.
 */
package app.ui.list;

import app.calculator.handlers.AnimatorUpdateHandler;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ModuleHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final MaterialCardView itemCard;
    public final MaterialCardView pulseCard;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final AppCompatImageView actionIcon;
    public final ValueAnimator pulseAnimator;

    public ModuleHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The item_card view only receives the card click listener and is not stored; the itemCard
        // field holds the color_card view, which the adapter tints.
        View card = (MaterialCardView) view.findViewById(/* R.id.item_card */ 2131362108);
        this.itemCard = (MaterialCardView) view.findViewById(/* R.id.color_card */ 2131362073);
        this.iconView = (AppCompatImageView) view.findViewById(/* R.id.icon_color_item */ 2131362074);
        this.pulseCard = (MaterialCardView) view.findViewById(/* R.id.pulse_effect_view */ 2131362263);
        this.titleView = (MaterialTextView) view.findViewById(/* R.id.title_item */ 2131362375);
        this.subtitleView = (MaterialTextView) view.findViewById(/* R.id.subtitle_item */ 2131361963);
        AppCompatImageView actionImage = (AppCompatImageView) view.findViewById(/* R.id.action_icon */ 2131362236);
        this.actionIcon = actionImage;
        ModuleClickListener listener = new ModuleClickListener(this,0);
        card.setOnClickListener(listener);
        listener = new ModuleClickListener(this,1);
        actionImage.setOnClickListener(listener);
        // The animator is configured here but not started; binding starts it only for active
        // items.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.pulseAnimator = animator;
        AnimatorUpdateHandler updateHandler = new AnimatorUpdateHandler(this,1);
        animator.addUpdateListener(updateHandler);
        // The repeat count of -1 repeats without end, and mode 2 reverses direction each time, so
        // the value runs 0 to 1 and back every 1000 ms.
        animator.setRepeatCount(-1);
        int repeatMode = 2;
        animator.setRepeatMode(repeatMode);
        long duration = 500L;
        animator.setDuration(duration);
    }
}
