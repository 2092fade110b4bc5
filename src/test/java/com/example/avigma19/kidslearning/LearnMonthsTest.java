/*
 * Checks the months lesson. The twelve month buttons jump the pager to their month, and only the
 * chosen button holds the btn_size_selected layout params. Each page plays its month_sound, the
 * arrows wrap between December and January, and pausing the screen pauses the sound.
 */
package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import resourcedata.ResourceNames;
import resourcedata.ResourceSounds;

public class LearnMonthsTest extends AppTest {

    /**
     * BUTTONS[i] is month i, index 0 January, the same index as month_names and month_sound.
     */
    static final int[] BUTTONS = {R.id.month1, R.id.month2, R.id.month3, R.id.month4, R.id.month5, R.id.month6,
            R.id.month7, R.id.month8, R.id.month9, R.id.month10, R.id.month11, R.id.month12};

    static void assertOn(LearnMonths months, int month) {
        assertEquals(month, months.month_pager.getCurrentItem());
        for (int i = 0; i < 12; i++) {
            View button = months.findViewById(BUTTONS[i]);
            if (i == month) {
                // Compares identity: the chosen button holds the btn_size_selected object itself,
                // so a selection must swap whole params objects, not just resize them.
                assertSame(months.btn_size_selected, button.getLayoutParams());
            } else {
                assertNotSame(months.btn_size_selected, button.getLayoutParams());
            }
        }
        assertPlaying(ResourceSounds.month_sound[month]);
    }

    @Test
    public void tappingAMonthJumpsToItsPageWithItsSound() {
        LearnMonths months = open(R.id.month, LearnMonths.class);
        assertOn(months, 0);
        assertEquals("January", text(page(months, R.id.month_pager, 0), R.id.month_text));

        // The months are taken out of order (July, December, March), so each is a jump and not an
        // arrow step.
        for (int month : new int[] {6, 11, 2}) {
            click(months, BUTTONS[month]);
            assertOn(months, month);
            // page finds the fragment by the FragmentPagerAdapter tag, so the jumped-to page must
            // have been built.
            assertEquals(ResourceNames.month_names[month], text(page(months, R.id.month_pager, month), R.id.month_text));
        }
        // Calling onPause directly reaches month_sound_play, which must end up PAUSED.
        months.onPause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(months.month_sound_play).getState());
    }

    @Test
    public void arrowsWrapBetweenDecemberAndJanuary() {
        LearnMonths months = open(R.id.month, LearnMonths.class);
        // From January, prev wraps to December (11), then 10; two nexts then give 11 and wrap to
        // 0.
        click(months, R.id.month_prev);
        assertOn(months, 11);
        click(months, R.id.month_prev);
        assertOn(months, 10);
        click(months, R.id.month_next);
        click(months, R.id.month_next);
        assertOn(months, 0);
        click(months, R.id.month_next);
        assertOn(months, 1);
    }
}
