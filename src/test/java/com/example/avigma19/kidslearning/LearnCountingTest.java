/*
 * Checks the counting lesson. After 700 ms of looper time, number one shows its title image, ten
 * pictures from imagesForCount1 and the first count sound. The arrows step the count from one to
 * ten, changing the title and the sound each time, and each arrow hides at its end. Calling
 * onClick past either end leaves the zero-based currentCount at 9 or 0.
 */
package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;

import resourcedata.ResourceImages;
import resourcedata.ResourceSounds;

public class LearnCountingTest extends AppTest {

    @Test
    public void showsNumberOneWithItsSoundAfterTheDelay() {
        LearnCounting counting = open(R.id.num, LearnCounting.class);
        // idleFor moves the paused main looper 700 ms forward, so delayed posts up to then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertImage(ResourceImages.countTitleImages[0], onScreen(counting.findViewById(R.id.countTitle)));
        for (int i = 0; i < 10; i++) {
            assertImage(ResourceImages.imagesForCount1[i], onScreen(counting.countImagesArray[i]));
        }
        assertPlaying(ResourceSounds.count_sound[0]);
    }

    @Test
    public void arrowsStepBetweenOneAndTenAndHideAtTheEnds() {
        LearnCounting counting = open(R.id.num, LearnCounting.class);
        assertEquals(View.INVISIBLE, counting.leftButton.getVisibility());

        // n is the number shown and the tables are zero-based: the first click shows 2, which is
        // title and sound index 1.
        for (int n = 2; n <= 10; n++) {
            click(counting, R.id.rightbutton);
            assertImage(ResourceImages.countTitleImages[n - 1], counting.countTitle);
            assertPlaying(ResourceSounds.count_sound[n - 1]);
        }
        // At ten, the pictures come from imagesForCount10.
        assertImage(ResourceImages.imagesForCount10[0], counting.countImagesArray[0]);
        assertEquals(View.INVISIBLE, counting.rightButton.getVisibility());
        assertEquals(View.VISIBLE, counting.leftButton.getVisibility());
        // onClick is called directly because the hidden button can't be tapped; the count stays at
        // index 9, which is ten.
        counting.onClick(counting.rightButton);
        assertEquals(9, counting.currentCount);

        for (int n = 9; n >= 1; n--) {
            click(counting, R.id.leftbutton);
            assertImage(ResourceImages.countTitleImages[n - 1], counting.countTitle);
        }
        // Back at one, the pictures come from imagesForCount1 again.
        assertImage(ResourceImages.imagesForCount1[1], counting.countImagesArray[1]);
        assertEquals(View.INVISIBLE, counting.leftButton.getVisibility());
        assertEquals(View.VISIBLE, counting.rightButton.getVisibility());
        counting.onClick(counting.leftButton);
        assertEquals(0, counting.currentCount);
    }
}
