package app.model;

import app.modules.ModuleInfo;

/** One row of the hidden tools list: enabled when the module has its own code, active while it runs. */
public final class ModuleItem {
    public final ModuleInfo info;
    public final String title;
    public final String subtitle;
    public final String message;
    public final int iconRes;
    public final boolean enabled;
    public final boolean active;

    public ModuleItem(ModuleInfo info, String title, String subtitle, String message, int iconRes, boolean enabled, boolean active) {
        this.info = info;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.active = active;
    }
}
