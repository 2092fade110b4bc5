/*
 * Checks that each of the eight lessons, opened through the id in a row's first column, finishes
 * with the opening_back and closing_back animation pair both when its home control is clicked and
 * when back is pressed. The same table drives both exits, and each exit gets its own freshly
 * opened activity.
 */
package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class LeavingTest extends AppTest {

    /**
     * Finishing alone is not enough: the pending enter and exit animations read through the
     * Robolectric shadow must be the back pair.
     */
    static void assertLeftWithTheBackTransition(Activity lesson) {
        assertTrue(lesson.isFinishing());
        assertEquals(R.anim.opening_back, shadowOf(lesson).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.closing_back, shadowOf(lesson).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void homeAndBackLeaveEveryLessonWhenNoAdIsLoaded() {
        // Each row holds the opening id, the lesson's activity class and its home control's id;
        // counting and fruits use home_lable where the others use home.
        Object[][] lessons = {
                {R.id.num, LearnCounting.class, R.id.home_lable},
                {R.id.alpha, LearnAlphabet.class, R.id.home},
                {R.id.color, LearnColors.class, R.id.home},
                {R.id.shape, LearnShapes.class, R.id.home},
                {R.id.day, LearnWeekDays.class, R.id.home},
                {R.id.month, LearnMonths.class, R.id.home},
                {R.id.fruit, LearnFruits.class, R.id.home_lable},
                {R.id.animal, LearnAnimals.class, R.id.home},
        };
        for (Object[] lesson : lessons) {
            // asSubclass throws ClassCastException at once if a row's class is not an Activity.
            Class<? extends Activity> type = ((Class<?>) lesson[1]).asSubclass(Activity.class);
            Activity byHome = open((Integer) lesson[0], type);
            click(byHome, (Integer) lesson[2]);
            assertLeftWithTheBackTransition(byHome);

            // A second instance is opened because byHome is already finishing.
            Activity byBack = open((Integer) lesson[0], type);
            byBack.onBackPressed();
            assertLeftWithTheBackTransition(byBack);
        }
    }
}
