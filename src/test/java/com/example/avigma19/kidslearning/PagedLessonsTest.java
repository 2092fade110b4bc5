/*
 * Walks the alphabet, colours and animals lessons through every ViewPager page, from last to
 * first, and checks each page's sound, text or image against the resourcedata tables. turnTo is
 * the shared step. It moves the pager, calls idle, asserts the page's sound, and then returns the
 * page view for the content checks. Each test first asserts the sound of page 0 on opening, before
 * any turn.
 */
package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import resourcedata.ResourceImages;
import resourcedata.ResourceNames;
import resourcedata.ResourceSounds;

public class PagedLessonsTest extends AppTest {

    /**
     * Turns the lesson's pager to page and checks that page's sound plays; returns the page's view.
     */
    static View turnTo(AppCompatActivity lesson, int pagerId, int page, int[] sounds) {
        ViewPager pager = lesson.findViewById(pagerId);
        // sounds is indexed by page number, so it needs at least page + 1 entries; turning to page
        // 3 expects sounds[3].
        pager.setCurrentItem(page);
        idle();
        assertPlaying(sounds[page]);
        return page(lesson, pagerId, page);
    }

    @Test
    public void alphabetPagesThroughTheLettersWithTheirWords() {
        LearnAlphabet alphabet = open(R.id.alpha, LearnAlphabet.class);
        assertPlaying(ResourceSounds.alpha_bg_sound[0]);
        ViewPager pager = alphabet.findViewById(R.id.alpha_pager);
        // Pins the page count, so a changed alphabet table fails here rather than partway through
        // the loop.
        assertEquals(26, pager.getAdapter().getCount());
        // Counting down makes the first turn a jump away from page 0, which is already shown, and
        // the walk ends by coming back to it.
        for (int i = 25; i >= 0; i--) {
            View page = turnTo(alphabet, R.id.alpha_pager, i, ResourceSounds.alpha_bg_sound);
            // Page i shows the letter 'A' + i: i = 0 gives "A", and i = 25 gives "Z".
            assertEquals(String.valueOf((char) ('A' + i)), text(page, R.id.alpha));
            assertEquals("for", text(page, R.id.foor));
            assertEquals(ResourceNames.alpha_detail[i], text(page, R.id.alphdetails));
        }
    }

    @Test
    public void coloursShowEachSwatchWithItsName() {
        LearnColors colours = open(R.id.color, LearnColors.class);
        assertPlaying(ResourceSounds.color_sound[0]);
        // There are ten colours, pages 9 down to 0; unlike the other two tests, this one does not
        // assert the adapter's count.
        for (int i = 9; i >= 0; i--) {
            View page = turnTo(colours, R.id.color_pager, i, ResourceSounds.color_sound);
            ImageView swatch = onScreen(page.findViewById(R.id.color_image));
            // The swatch is identified by the resource id its background drawable was created
            // from, read through the Robolectric drawable shadow.
            assertEquals(ResourceImages.color_images_list[i], shadowOf(swatch.getBackground()).getCreatedFromResId());
            assertEquals(ResourceNames.color_names_list[i], text(page, R.id.color_name));
        }
    }

    @Test
    public void animalsPageThroughSixteenPictures() {
        LearnAnimals animals = open(R.id.animal, LearnAnimals.class);
        assertPlaying(ResourceSounds.animal_sound[0]);
        ViewPager pager = animals.findViewById(R.id.animal_pager);
        // There are sixteen animal pages, so the loop below runs i from 15 to 0.
        assertEquals(16, pager.getAdapter().getCount());
        for (int i = 15; i >= 0; i--) {
            View page = turnTo(animals, R.id.animal_pager, i, ResourceSounds.animal_sound);
            assertImage(ResourceImages.animal_images_list[i], onScreen(page.findViewById(R.id.animal_image)));
        }
    }
}
