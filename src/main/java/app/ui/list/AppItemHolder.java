/*
 * Looks up the views of one calculator list row and wires two click targets back to its
 * ItemAdapter: the whole item card and a floating action image. The adapter fills the stored views
 * on bind.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AppItemHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final MaterialCardView itemCard;
    public final MaterialCardView colorCard;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public AppItemHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemCard = (MaterialCardView) view.findViewById(/* R.id.item_card */ 2131362108);
        this.colorCard = (MaterialCardView) view.findViewById(/* R.id.color_card */ 2131362073);
        this.iconView = (AppCompatImageView) view.findViewById(/* R.id.icon_color_item */ 2131362074);
        this.titleView = (MaterialTextView) view.findViewById(/* R.id.title_item */ 2131362375);
        this.subtitleView = (MaterialTextView) view.findViewById(/* R.id.subtitle_item */ 2131361963);
        // The action button is kept only as a local, because nothing but its click listener is
        // needed after construction.
        View actionButton = (AppCompatImageView) view.findViewById(/* R.id.common_fab */ 2131362145);
        MaterialCardView card = this.itemCard;
        // Kind 0 on the card and kind 1 on the button become the action codes 0 and 1 that
        // ItemClickListener forwards with the adapter position.
        ItemClickListener cardListener = new ItemClickListener(this,0);
        card.setOnClickListener(cardListener);
        actionButton.setOnClickListener(new ItemClickListener(this,1));
    }
}
