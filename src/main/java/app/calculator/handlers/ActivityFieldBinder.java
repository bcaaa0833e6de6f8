package app.calculator.handlers;

import chaskaforyou.apps.calculatoractions.CameraActivity;
import chaskaforyou.apps.calculatoractions.NotesActivity;
import chaskaforyou.apps.calculatoractions.StorageActivity;
import chaskaforyou.apps.calculatoractions.VoiceActivity;

/**
 * Binds a loaded object to one of four activities chosen by type: 0 camera, 1 notes, 2 storage,
 * and any other value voice. The target must be an instance of the matching activity class, or the
 * cast throws.
 */
public final class ActivityFieldBinder extends m2.b_2 {
    public final int type;
    public final BaseActivity target;

    public ActivityFieldBinder(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    /**
     * Clears the same field that d fills, so an activity never keeps an object this callback has
     * reported on.
     */
    @Override // m2.b_2
    public final void b(b2.i reference) {
        switch (this.type) {
            case 0:
                ((CameraActivity) this.target).interstitialAd = null;
                return;
            case 1:
                ((NotesActivity) this.target).fileLoader = null;
                return;
            case 2:
                ((StorageActivity) this.target).pendingTask = null;
                return;
            default:
                ((VoiceActivity) this.target).pendingTask = null;
                return;
        }
    }

    /**
     * The delivered object must be an m2.a_2. Otherwise the cast throws ClassCastException before
     * any field changes.
     */
    @Override // m2.b_2
    public final void d(Object obj) {
        switch (this.type) {
            case 0:
                ((CameraActivity) this.target).interstitialAd = (m2.a_2) obj;
                return;
            case 1:
                ((NotesActivity) this.target).fileLoader = (m2.a_2) obj;
                return;
            case 2:
                ((StorageActivity) this.target).pendingTask = (m2.a_2) obj;
                return;
            default:
                ((VoiceActivity) this.target).pendingTask = (m2.a_2) obj;
                return;
        }
    }
}
