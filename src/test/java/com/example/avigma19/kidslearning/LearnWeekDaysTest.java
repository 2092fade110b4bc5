/*
 * Checks the week days lesson. Each of the seven tiles shows its picture, and tapping one opens a
 * popup with the day's upper-case name and plays that day's clip. The close button or a touch
 * outside closes the popup, and a clip that has finished is released when the next day is tapped.
 */
package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import resourcedata.ResourceSounds;

public class LearnWeekDaysTest extends AppTest {

    /**
     * TILES, NAMES and days_sound share one index, Monday first.
     */
    static final int[] TILES = {R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6, R.id.day_7};
    static final String[] NAMES = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    @Test
    public void tappingADayShowsItsNameAndPlaysItsClip() throws InterruptedException {
        LearnWeekDays days = open(R.id.day, LearnWeekDays.class);
        ImageView[] images = {days.monday, days.tuesday, days.wednesday, days.thursday, days.friday, days.saturday, days.sunday};
        // The wait uses real sleeps between idles, not looper time. It lasts at most 250 × 20 ms,
        // which is 5 s, and ends as soon as all seven images have a drawable.
        for (int k = 0; k < 250 && Arrays.stream(images).anyMatch(image -> image.getDrawable() == null); k++) {
            Thread.sleep(20);
            idle();
        }
        for (int i = 0; i < 7; i++) {
            assertNotNull(onScreen(images[i]).getDrawable());
            // Each tap must open the popup, set its text and start days_sound[i]. Closing it
            // before the next tap leaves exactly one popup at a time.
            click(days, TILES[i]);
            assertTrue(days.dialog.isShowing());
            assertEquals(NAMES[i], days.text_days.getText().toString());
            assertPlaying(ResourceSounds.days_sound[i]);
            onScreen(days.close_btn).performClick();
            assertFalse(days.dialog.isShowing());
        }
    }

    @Test
    public void aTapOutsideThePopupClosesIt() {
        LearnWeekDays days = open(R.id.day, LearnWeekDays.class);
        click(days, R.id.day_3);
        // An ACTION_OUTSIDE event at -100, -100 stands for a touch outside the popup window, which
        // must close it.
        days.dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -100, -100, 0));
        assertFalse(days.dialog.isShowing());
    }

    @Test
    public void aFinishedClipIsReleasedWhenTheNextDayIsTapped() {
        LearnWeekDays days = open(R.id.day, LearnWeekDays.class);
        click(days, R.id.day_1);
        MediaPlayer monday = days.days_sound_play;
        // Each clip is 60 s long, so after 61 s of looper time Monday's player has completed but
        // is still held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(monday).getState());
        onScreen(days.close_btn).performClick();

        click(days, R.id.day_2);
        // Tapping Tuesday releases Monday's finished player (END) before starting days_sound[1].
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(monday).getState());
        assertPlaying(ResourceSounds.days_sound[1]);
    }
}
