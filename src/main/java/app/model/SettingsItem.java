package app.model;

/** One settings entry; actionId picks what SettingsClickListener kind 0 does. */
public final class SettingsItem {
    public final int actionId;
    public final int iconRes;
    public final String title;
    public final String subtitle;

    public SettingsItem(int actionId, int iconRes, String title, String subtitle) {
        this.actionId = actionId;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
    }
}
