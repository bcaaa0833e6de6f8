package app.modules;

/** A hidden tool: the preference key its own code is saved under, its id and its screen. */
public final class ModuleInfo {
    public final String key;
    public final String id;
    public final Class<?> activityClass;

    public ModuleInfo(String key, String id, Class<?> activityClass) {
        this.key = key;
        this.id = id;
        this.activityClass = activityClass;
    }
}
