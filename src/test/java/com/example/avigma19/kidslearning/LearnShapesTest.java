/*
 * Checks the shapes lesson. Its grid has nine cells, one for each entry of shape_images_list.
 * Tapping a cell opens a DialogFragmentWindow whose pager starts on that shape, with the name and
 * example in the Doodle_Head font, and plays that shape's sound. The dialog arrows wrap between 8
 * and 0, and closing the dialog releases the player. A finished clip is released on the next page
 * change, and recreating the screen keeps the pages' shapes.
 */
package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import resourcedata.ResourceImages;
import resourcedata.ResourceNames;
import resourcedata.ResourceSounds;

import utility.DialogFragmentWindow;

public class LearnShapesTest extends AppTest {

    /**
     * The cell's child view must be on screen before it is clicked. The looper is idled so the
     * dialog's fragment transaction commits and the fragment can be found.
     */
    static DialogFragmentWindow tap(LearnShapes shapes, int cell) {
        GridView grid = shapes.findViewById(R.id.shape_grid);
        grid.performItemClick(onScreen(grid.getChildAt(cell)), cell, 0);
        idle();
        return (DialogFragmentWindow) shapes.getSupportFragmentManager().findFragmentByTag("");
    }

    static ViewPager pager(DialogFragmentWindow dialog) {
        return dialog.getView().findViewById(R.id.vp_shapes);
    }

    /**
     * Dialog pages are child fragments, tagged by the FragmentPagerAdapter tag built from
     * vp_shapes.
     */
    static TextView shapePage(DialogFragmentWindow dialog, int item, int id) {
        Fragment page = dialog.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_shapes + ":" + item);
        return onScreen(page.getView().findViewById(id));
    }

    @Test
    public void tappingAShapeOpensItsPageAndPlaysItsSound() {
        LearnShapes shapes = open(R.id.shape, LearnShapes.class);
        GridView grid = shapes.findViewById(R.id.shape_grid);
        assertEquals(9, grid.getAdapter().getCount());
        // The grid's count must match the image table, or cells and pictures fall out of step.
        assertEquals(ResourceImages.shape_images_list.length, grid.getAdapter().getCount());

        // Cell 4 is Oval, whose example text is Egg.
        DialogFragmentWindow dialog = tap(shapes, 4);
        assertEquals(4, pager(dialog).getCurrentItem());
        TextView name = shapePage(dialog, 4, R.id.shape_name);
        assertEquals(ResourceNames.shape_names_list[4], name.getText().toString());
        assertEquals("Egg", shapePage(dialog, 4, R.id.shape_ex).getText().toString());
        assertEquals("Doodle_Head.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
        assertPlaying(ResourceSounds.shapes_sound[4]);

        onScreen(dialog.getView().findViewById(R.id.close_dialog)).performClick();
        idle();
        // After dismissal getDialog may be null, so both null and not showing pass.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void dialogArrowsWrapAroundTheNineShapesWithTheirSounds() {
        LearnShapes shapes = open(R.id.shape, LearnShapes.class);
        DialogFragmentWindow dialog = tap(shapes, 8);
        // From the last shape (8), next wraps to 0.
        onScreen(dialog.getView().findViewById(R.id.next)).performClick();
        assertEquals(0, pager(dialog).getCurrentItem());
        assertPlaying(ResourceSounds.shapes_sound[0]);

        // From 0, previous wraps back to 8.
        onScreen(dialog.getView().findViewById(R.id.previous)).performClick();
        assertEquals(8, pager(dialog).getCurrentItem());
        assertPlaying(ResourceSounds.shapes_sound[8]);
        onScreen(dialog.getView().findViewById(R.id.previous)).performClick();
        assertEquals(7, pager(dialog).getCurrentItem());
        assertPlaying(ResourceSounds.shapes_sound[7]);

        onScreen(dialog.getView().findViewById(R.id.close_dialog)).performClick();
        // Closing takes the last player to END, that is, released.
        assertEquals(ShadowMediaPlayer.State.END, lastSound().getState());
    }

    @Test
    public void aFinishedShapeSoundIsReleasedWhenThePageChanges() {
        LearnShapes shapes = open(R.id.shape, LearnShapes.class);
        DialogFragmentWindow dialog = tap(shapes, 2);
        onScreen(dialog.getView().findViewById(R.id.next)).performClick();
        ShadowMediaPlayer square = lastSound();
        // AppTest gives every clip 60000 ms, so 61 s of looper time lets the clip of page 3
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, square.getState());

        // Changing page releases even a player that has already completed, and starts page 4's
        // sound.
        onScreen(dialog.getView().findViewById(R.id.next)).performClick();
        assertEquals(ShadowMediaPlayer.State.END, square.getState());
        assertPlaying(ResourceSounds.shapes_sound[4]);
    }

    @Test
    public void shapePagesKeepTheirShapesWhenTheScreenIsRecreated() {
        // Built without the launch intent, since only recreation is under test.
        ActivityController<LearnShapes> controller = Robolectric.buildActivity(LearnShapes.class).setup();
        idle();
        tap(controller.get(), 4);
        // recreate destroys and rebuilds the activity; the dialog and its pages come back from the
        // saved fragment state.
        LearnShapes restored = controller.recreate().get();
        idle();
        DialogFragmentWindow dialog = (DialogFragmentWindow) restored.getSupportFragmentManager().findFragmentByTag("");
        // Items 3 to 5 are page 4 and its neighbours, which ViewPager keeps with its default
        // offscreen limit of one.
        for (int item = 3; item <= 5; item++) {
            assertEquals(ResourceNames.shape_names_list[item], shapePage(dialog, item, R.id.shape_name).getText().toString());
        }
    }
}
