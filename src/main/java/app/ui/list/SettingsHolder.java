/*
 * Holds the views of one settings row and sends clicks on its outer card to SettingsClickListener
 * kind 0, which resolves the row through the settings activity. The adapter tints the stored card
 * and icon on bind.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final MaterialCardView itemCard;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public SettingsHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The item_card view only receives the click listener. The itemCard field holds the
        // card_module_col view, which the adapter colours from the palette.
        View card = (MaterialCardView) view.findViewById(/* R.id.item_card */ 2131362108);
        this.itemCard = (MaterialCardView) view.findViewById(/* R.id.card_module_col */ 2131361913);
        this.iconView = (AppCompatImageView) view.findViewById(/* R.id.icon_color_item */ 2131362074);
        this.titleView = (MaterialTextView) view.findViewById(/* R.id.title_item */ 2131362375);
        this.subtitleView = (MaterialTextView) view.findViewById(/* R.id.subtitle_item */ 2131361963);
        // Kind 0 is the only settings-row behaviour in SettingsClickListener and requires the
        // adapter's context to be a MultiTaskRunner whose target is a SettingsActivity.
        SettingsClickListener listener = new SettingsClickListener(this,0);
        card.setOnClickListener(listener);
    }
}
