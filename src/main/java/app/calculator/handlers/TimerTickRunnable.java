/*
 * Drives the recording screen's timer through VoiceActivity.tickRunnable and
 * voiceActivity.handler. Kind 1 reads the configured limit and the session start time. It then
 * shows elapsed time in titleText and time left in durationText, and posts tickRunnable again
 * after 500 ms. Other kinds only post tickRunnable to the handler. This lets code on another
 * thread, such as the executor in VoiceActivityHandler, start the loop on the handler's thread.
 */
package app.calculator.handlers;

import chaskaforyou.apps.calculatoractions.VoiceActivity;
import recorder.RecordingSession;

public final class TimerTickRunnable
implements Runnable {
    public final int kind;
    public final VoiceActivity activity;

    public TimerTickRunnable(VoiceActivity voiceActivity, int kind) {
        this.kind = kind;
        this.activity = voiceActivity;
    }

    @Override
    public final void run() {
        VoiceActivity voiceActivity = this.activity;
        switch (this.kind) {
            default: {
                voiceActivity.handler.post(voiceActivity.tickRunnable);
                break;
            }
            case 1: {
                try {
                    // duration setting: 0 = 20 min, 1 = 1 h, 2 = 4 h, otherwise 0
                    int durationSetting = voiceActivity.settingsPrefs.prefs.getInt("duration", 1);
                    long limit = durationSetting == 0 ? 1200000L : (durationSetting == 1 ? 3600000L : (durationSetting == 2 ? 14400000L : 0L));
                    RecordingSession session = RecordingSession.getInstance();
                    // Elapsed and remaining both count from startTime, but each reads the clock
                    // separately, so the two can differ by a few milliseconds.
                    long elapsed = System.currentTimeMillis() - session.startTime;
                    RecordingSession currentSession = RecordingSession.getInstance();
                    long remaining = limit - (System.currentTimeMillis() - currentSession.startTime);
                    // Worked example: an elapsed time of 3,725,000 ms is 3,725 s, which gives 1 h,
                    // 62 % 60 = 2 min and 3,725 % 60 = 5 s; the second % 60 on seconds changes
                    // nothing.
                    long elapsedHours = elapsed / 1000L / 60L / 60L;
                    long elapsedMinutes = elapsed / 1000L / 60L % 60L;
                    long elapsedSeconds = elapsed / 1000L % 60L % 60L;
                    long remainingHours = remaining / 1000L / 60L / 60L;
                    long remainingMinutes = remaining / 1000L / 60L % 60L;
                    long remainingSeconds = remaining / 1000L % 60L % 60L;
                    // The widest unit shown shrinks as time runs down: hours from one hour up,
                    // then minutes from one minute, then seconds only. The seconds-only form also
                    // takes a negative remainder, as when the limit has passed or is 0.
                    String remainingText = remaining >= 3600000L
                            ? VoiceActivity.padTwoDigits(remainingHours) + "h " + VoiceActivity.padTwoDigits(remainingMinutes) + "m " + VoiceActivity.padTwoDigits(remainingSeconds) + "s"
                            : (remaining >= 60000L ? VoiceActivity.padTwoDigits(remainingMinutes) + "m " + VoiceActivity.padTwoDigits(remainingSeconds) + "s"
                            : VoiceActivity.padTwoDigits(remainingSeconds) + "s");
                    if (RecordingSession.getInstance().running) {
                        // blink the elapsed time while the session runs
                        boolean hidden = voiceActivity.timerBlink;
                        voiceActivity.timerBlink = !hidden;
                        voiceActivity.titleText.setVisibility(hidden ? 4 : 0);
                        voiceActivity.titleText.setText(VoiceActivity.padTwoDigits(elapsedHours) + ":" + VoiceActivity.padTwoDigits(elapsedMinutes) + ":" + VoiceActivity.padTwoDigits(elapsedSeconds));
                    } else {
                        voiceActivity.titleText.setVisibility(0);
                    }
                    voiceActivity.durationText.setText(voiceActivity.getString(2131951952, remainingText));
                    // The reschedule sits inside the try, so any exception ends the loop until
                    // tickRunnable is posted again.
                    voiceActivity.handler.postDelayed(voiceActivity.tickRunnable, 500L);
                }
                catch (Exception exception) {
                    return;
                }
                break;
            }
            case 0: {
                voiceActivity.handler.post(voiceActivity.tickRunnable);
            }
        }
    }
}
