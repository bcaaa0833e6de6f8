/*
 * Serves three different lists from one RecyclerView adapter, with the type field choosing the
 * holder class, the row layout and the binding rules. Type 0 binds CalcItem rows into
 * AppItemHolder, type 1 binds ModuleItem rows into ModuleHolder, and any other type binds
 * SettingsItem rows into SettingsHolder. A four-colour palette is picked by position modulo 4, and
 * palette slots 1 and 2 get a different icon tint from slots 0 and 3. Clicks do not go through the
 * adapter's own code; the holders' listeners cast the public context field to the callback type of
 * each list.
 */
package app.ui.list;

import app.calculator.handlers.BaseActivity;
import app.model.CalcItem;
import app.model.ModuleItem;
import app.model.SettingsItem;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.recyclerview.widget.RecyclerView;

import chaskaforyou.apps.calculatoractions.ModulesActivity;
import chaskaforyou.apps.calculatoractions.SettingsActivity;

import java.util.ArrayList;

public final class ItemAdapter extends RecyclerView.Adapter {
    // 0: calculator items, 1: modules, otherwise settings entries
    public final int type;
    public ArrayList items;
    public AppCompatActivity activityRef;
    /**
     * Cast by the click listeners to OnItemActionListener for type 0 rows and to MultiTaskRunner
     * for module and settings rows, so it must implement the matching type.
     */
    public Object context;
    public int[] palette;

    /**
     * Leaves items, activityRef and palette unset; the caller must assign them before the list is
     * counted or bound.
     */
    public ItemAdapter(int type) {
        super();
        this.type = type;
    }

    /**
     * Fixes the type at 0 and builds the palette from theme colours, so only this constructor is
     * ready to bind calculator rows without further setup.
     */
    public ItemAdapter(BaseActivity activity) {
        super();
        this.type = 0;
        this.items = new ArrayList();
        this.activityRef = activity;
        int[] colors = new int[4];
        colors[0] = activity.getColor(/* colorSurfaceOverlay1e */ 2131100444);
        colors[1] = activity.getColor(/* listColorItem1 */ 2131100462);
        colors[2] = activity.getColor(/* errorColorContainer */ 2131099763);
        colors[3] = activity.getColor(/* errorColor */ 2131099687);
        this.palette = colors;
    }

    @Override
    public final int a() {
        // The count is the size of items whatever the type.
        switch (type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0: {
                AppItemHolder itemHolder = (AppItemHolder) holder;
                ArrayList list = this.items;
                CalcItem item = (CalcItem) list.get(position);
                // newest entries come last, so the palette is counted from the end
                int paletteIndex = (list.size() - position - 1) % 4;
                int itemColor = item.color;
                Context activity = (BaseActivity) this.activityRef;
                // A colour of 0 means the item has no colour of its own, so the palette slot and
                // its slot-dependent tint apply. A custom colour always gets the on-colour tint.
                if (itemColor == 0) {
                    itemHolder.colorCard.setCardBackgroundColor(this.palette[paletteIndex]);
                    int tint = paletteIndex != 1 && paletteIndex != 2
                            ? activity.getColor(/* textColorOnColor */ 2131100461)
                            : activity.getColor(/* textColor */ 2131099686);
                    itemHolder.iconView.setColorFilter(tint);
                } else {
                    itemHolder.colorCard.setCardBackgroundColor(itemColor);
                    int tint = activity.getColor(/* textColorOnColor */ 2131100461);
                    itemHolder.iconView.setColorFilter(tint);
                }
                itemHolder.iconView.setImageResource(item.iconRes);
                itemHolder.titleView.setText(item.title);
                itemHolder.subtitleView.setText(item.subtitle);
                // The outer card colour depends only on whether item.file is a directory.
                int cardColor = activity.getColor(item.file.isDirectory() ? /* icon_folder */ 2131100374 : /* icon_file */ 2131099774);
                itemHolder.itemCard.setCardBackgroundColor(cardColor);
                return;
            }
            case 1: {
                ModuleHolder moduleHolder = (ModuleHolder) holder;
                ModuleItem item = (ModuleItem) this.items.get(position);
                // Module and settings rows count the palette from the start: position 5 gives slot
                // 1 and the plain text tint.
                int paletteIndex = position % 4;
                moduleHolder.itemCard.setCardBackgroundColor(this.palette[paletteIndex]);
                int tint = ((ModulesActivity) this.activityRef).getColor(paletteIndex != 1 && paletteIndex != 2
                        ? /* textColorOnColor */ 2131100461
                        : /* textColor */ 2131099686);
                AppCompatImageView iconView = moduleHolder.iconView;
                iconView.setColorFilter(tint);
                iconView.setImageResource(item.iconRes);
                moduleHolder.titleView.setText(item.title);
                moduleHolder.subtitleView.setText(item.subtitle);
                int actionRes = item.enabled ? 2131230924 : 2131230925;
                moduleHolder.actionIcon.setImageResource(actionRes);
                ValueAnimator pulseAnimator = moduleHolder.pulseAnimator;
                // Holders are recycled, so the pulse is cancelled before every bind. Without this,
                // a holder reused for an inactive item would keep animating.
                pulseAnimator.cancel();
                View pulseCard = moduleHolder.pulseCard;
                if (item.active) {
                    pulseCard.setVisibility(0);
                    pulseAnimator.start();
                } else {
                    pulseCard.setVisibility(8);
                }
                return;
            }
        }
        SettingsHolder settingsHolder = (SettingsHolder) holder;
        SettingsItem item = (SettingsItem) this.items.get(position);
        int paletteIndex = position % 4;
        settingsHolder.itemCard.setCardBackgroundColor(this.palette[paletteIndex]);
        // Settings rows use fixed colour ints instead of theme colours, but keep the same rule
        // that slots 1 and 2 get the second tint.
        int tint = paletteIndex != 1 && paletteIndex != 2 ? -1 : -16777216;
        AppCompatImageView iconView = settingsHolder.iconView;
        iconView.setColorFilter(tint);
        iconView.setImageResource(item.iconRes);
        settingsHolder.titleView.setText(item.title);
        settingsHolder.subtitleView.setText(item.subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
        switch (this.type) {
            case 0:
                return new AppItemHolder(this, LayoutInflater.from((BaseActivity) this.activityRef).inflate(/* R.layout.cal_item_row */ 2131558466, group, false));
            case 1:
                return new ModuleHolder(this, LayoutInflater.from((ModulesActivity) this.activityRef).inflate(/* R.layout.module_item_row */ 2131558467, group, false));
        }
        // Any type other than 0 or 1 falls through to the settings layout and requires activityRef
        // to be a SettingsActivity.
        return new SettingsHolder(this, LayoutInflater.from((SettingsActivity) this.activityRef).inflate(/* R.layout.settings_item_row */ 2131558468, group, false));
    }

    public void addItem(SettingsItem item) {
        ArrayList list = this.items;
        list.add(item);
        // The index passed on is size - 1, the slot just filled; after the fourth add it is 3.
        int size = list.size();
        a.c(size + -1);
    }

    public void clearItems() {
        this.items.clear();
        a.b();
    }
}
