package app.modules;

import chaskaforyou.apps.calculatoractions.BrowserActivity;
import chaskaforyou.apps.calculatoractions.CameraActivity;
import chaskaforyou.apps.calculatoractions.NotesActivity;
import chaskaforyou.apps.calculatoractions.StorageActivity;
import chaskaforyou.apps.calculatoractions.VoiceActivity;

import java.util.LinkedList;
import java.util.List;

/** The hidden tools, in list order: each with the key its own code is saved under and its screen. */
public final class ModuleRegistry {
    public final List<ModuleInfo> modules = new LinkedList<>();

    public ModuleRegistry() {
        modules.add(new ModuleInfo("notes", "notes", NotesActivity.class));
        modules.add(new ModuleInfo("gallery", "gallery", StorageActivity.class));
        modules.add(new ModuleInfo("voice_recorder", "voice_recorder", VoiceActivity.class));
        modules.add(new ModuleInfo("camera", "camera", CameraActivity.class));
        modules.add(new ModuleInfo("browser", "browser", BrowserActivity.class));
    }
}
