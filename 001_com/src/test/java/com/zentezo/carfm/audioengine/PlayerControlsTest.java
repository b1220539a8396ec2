/*
 * Checks every way the player is moved: main-screen buttons, play order preferences, media and
 * headset buttons sent as broadcasts, and the interruptions that pause playback (unplugged
 * headphones, an incoming call, lost audio focus). Radio 100 holds programs 1001 and 1002, and
 * radio 200 holds 2001 to 2003, so a media key such as "200,2002" names both radio and program.
 */
package com.zentezo.carfm.audioengine;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.AppStartTest;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    private PlayerHarness h;

    @Before
    public void setUp() throws Exception {
        h = new PlayerHarness();
        h.storeRadio(100, 1001, "audio/silence-2s.mp3", "audio/silence-1s.mp3");
        h.storeRadio(200, 2001, "audio/silence-2s.mp3", "audio/silence-2s.mp3", "audio/silence-1s.mp3");
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /**
     * Requires both the key and state 3, so a program that is loaded but not yet playing does not
     * pass.
     */
    private void waitForProgram(String key) throws Exception {
        waitFor(() -> key.equals(h.player.getMediaKey()) && h.player.getState() == 3, 0);
    }

    private void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void mainScreenMovesBetweenProgramsAndRadios() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tap starts radio 200. The seek buttons move between its programs, while prev
        // and next switch radios, landing on 1001 and then 2001.
        activity.onTap();
        waitForProgram("200,2001");
        click(activity, R.id.seekForwardButton);
        waitForProgram("200,2002");
        click(activity, R.id.seekBackButton);
        waitForProgram("200,2001");
        click(activity, R.id.prevButton);
        waitForProgram("100,1001");
        click(activity, R.id.nextButton);
        waitForProgram("200,2001");
    }

    @Test
    public void playOrderReverseAndSingleRepeat() throws Exception {
        // Each preference change is followed by restart. With play_order 1, playNext(false) moves
        // from 2001 on to 2002.
        AppContext.getPreferences().edit().putInt("play_order", 1).commit();
        h.restart();
        PlayListManager.playNextProgram(true);
        waitForProgram("200,2001");
        PlayListManager.playNext(false);
        waitForProgram("200,2002");

        AppContext.getPreferences().edit().putInt("play_order", 2).commit();
        // With play_order 2, the restart restores 2002. Seeking to 1900 of its roughly two seconds
        // lets it end, and the position falling back below 1000 on the same key shows it started
        // again.
        h.restart();
        assertEquals(2002, PlayListManager.getPlayQueue().getCurrentProgram().id);
        h.player.pause();
        waitForProgram("200,2002");
        h.player.seekTo(1900);
        // the program ends and starts again
        waitFor(() -> h.player.getPosition() > 0 && h.player.getPosition() < 1000, 100);
        assertEquals("200,2002", h.player.getMediaKey());
    }

    /**
     * Only an ACTION_UP event is broadcast, carrying both press and release times, so the hold
     * time is upTime minus downTime; now + 4000 to now + 4800 gives 800 ms.
     */
    private void press(int keyCode, long downTime, long upTime) {
        KeyEvent up = new KeyEvent(downTime, upTime, KeyEvent.ACTION_UP, keyCode, 0);
        h.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, up));
        PlayerHarness.idle();
    }

    @Test
    public void headsetAndMediaButtons() throws Exception {
        // from the launcher, as the app takes media buttons only once started
        AppStartTest.launch(Robolectric.buildActivity(EntryPointActivity.class,
                EntryPointActivity.createLauncherIntent(h.app)).setup());
        PlayListManager.playNextProgram(true);
        waitForProgram("200,2001");
        long now = SystemClock.uptimeMillis();
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, now, now);
        waitFor(() -> h.player.getState() == 4, 100);
        press(KeyEvent.KEYCODE_MEDIA_PLAY, now, now);
        waitFor(() -> h.player.getState() == 3, 100);
        press(KeyEvent.KEYCODE_MEDIA_NEXT, now, now);
        waitForProgram("200,2002");
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS, now, now);
        waitForProgram("200,2001");
        // headset hook, with event times well past the last press: a single press toggles after
        // 500 ms, a second press within 500 ms goes on to the next program, a press held for 500 ms
        // goes back
        now = SystemClock.uptimeMillis() + 3600000;
        press(KeyEvent.KEYCODE_HEADSETHOOK, now, now + 100);
        waitFor(() -> h.player.getState() == 4, 100);
        // These two presses start 200 ms apart, inside 500 ms, so they count as one double press
        // and move on to 2002.
        press(KeyEvent.KEYCODE_HEADSETHOOK, now + 2000, now + 2050);
        press(KeyEvent.KEYCODE_HEADSETHOOK, now + 2200, now + 2250);
        waitForProgram("200,2002");
        press(KeyEvent.KEYCODE_HEADSETHOOK, now + 4000, now + 4800);
        waitForProgram("200,2001");
        // stop ends playback
        press(KeyEvent.KEYCODE_MEDIA_STOP, now, now);
        waitFor(() -> h.player.getState() == 1, 100);
    }

    @Test
    public void unpluggedHeadphonesCallsAndFocusLossPause() throws Exception {
        PlayListManager.playNextProgram(true);
        waitForProgram("200,2001");
        // Each interruption below pauses to state 4. After the noisy broadcast, pause() toggles
        // back to playing, while the call going idle resumes playback by itself.
        h.app.sendBroadcast(new Intent("android.media.AUDIO_BECOMING_NOISY"));
        waitFor(() -> h.player.getState() == 4, 100);
        h.player.pause();
        waitFor(() -> h.player.getState() == 3, 100);

        TelephonyManager phone = (TelephonyManager) h.app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        waitFor(() -> h.player.getState() == 4, 100);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitFor(() -> h.player.getState() == 3, 100);

        AudioManager audio = (AudioManager) h.app.getSystemService(Context.AUDIO_SERVICE);
        // The listener comes from the focus request the player made when it started, and the loss
        // is delivered to it directly.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        waitFor(() -> h.player.getState() == 4, 100);
    }
}
