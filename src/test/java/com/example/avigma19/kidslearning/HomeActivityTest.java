/*
 * Checks the home screen started from its launch intent. It verifies that the eight topic buttons
 * are shown and that each one starts its lesson with the opening animation while home stays open.
 * It verifies that the arrows scroll the topic strip in steps of 200 and stop at 0. It verifies
 * that back raises a quiz that cannot be cancelled, where a wrong answer keeps home open, that a
 * downloaded update is offered in a snackbar whose action asks to complete it, and that pausing
 * launches the review flow.
 */
package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {

    /**
     * The order matters: button i here opens lessons[i] in
     * topicButtonsOpenTheirLessonsOnTopOfHome.
     */
    static final int[] TOPICS = {R.id.num, R.id.alpha, R.id.color, R.id.shape, R.id.day, R.id.month, R.id.fruit, R.id.animal};

    /**
     * One test sets the downloaded-update flag to true. Clearing it after every test keeps later
     * home screens from showing the update snackbar.
     */
    @After
    public void noUpdate() {
        InAppUpdateManager.setUpdateDownloaded(false);
    }

    @Test
    public void launcherActivityShowsTheEightTopics() {
        HomeActivity home = startHome();
        // onScreen fails unless the button and all its parents are shown with a size, so each
        // topic must be visible and tappable.
        for (int id : TOPICS) {
            onScreen(home.findViewById(id));
        }
    }

    @Test
    public void topicButtonsOpenTheirLessonsOnTopOfHome() {
        // Same order as TOPICS, index 0 being counting.
        Class<?>[] lessons = {LearnCounting.class, LearnAlphabet.class, LearnColors.class, LearnShapes.class,
                LearnWeekDays.class, LearnMonths.class, LearnFruits.class, LearnAnimals.class};
        HomeActivity home = startHome();
        for (int i = 0; i < TOPICS.length; i++) {
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass of the
            // loop reads the intent from its own click.
            onScreen(home.findViewById(TOPICS[i])).performClick();
            assertEquals(lessons[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.anim.opening_activity, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        }
        // Home is not finishing, so each lesson opens on top of it rather than replacing it.
        assertFalse(home.isFinishing());
    }

    @Test
    public void arrowsScrollTheTopicsAndStopAtTheStart() {
        HomeActivity home = startHome();
        HorizontalScrollView topics = home.findViewById(R.id.hsv);
        View left = home.findViewById(R.id.rel_left_home);
        // At scroll 0 the left arrow is hidden.
        assertEquals(View.INVISIBLE, left.getVisibility());

        // Each right tap adds 200: 0 becomes 200, and the left arrow appears once the strip is off
        // its start.
        click(home, R.id.rel_right_home);
        assertEquals(200, topics.getScrollX());
        assertEquals(View.VISIBLE, left.getVisibility());
        click(home, R.id.rel_right_home);
        assertEquals(400, topics.getScrollX());

        click(home, R.id.rel_left_home);
        assertEquals(200, topics.getScrollX());
        // From 200 the first tap reaches 0 and the second stays at 0 rather than going to -200.
        click(home, R.id.rel_left_home);
        click(home, R.id.rel_left_home);
        assertEquals(0, topics.getScrollX());
    }

    @Test
    public void backAsksTheExitQuizAndAWrongAnswerStaysHome() {
        HomeActivity home = startHome();
        home.onBackPressed();
        // The quiz dialog is shown on the main looper, so it is idled before the dialog is read.
        idle();
        AlertDialog quiz = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(quiz.isShowing());
        // Not cancelable, so it can only be left through one of its two answer buttons.
        assertFalse(shadowOf(quiz).isCancelable());
        assertEquals("Exit Application", ((TextView) quiz.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("what is the addition of 5+2=", ((TextView) quiz.findViewById(android.R.id.message)).getText().toString());
        // Positive holds the right sum (5+2 is 7) and negative the wrong one, 8.
        assertEquals("7", quiz.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Button wrong = quiz.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("8", wrong.getText().toString());

        onScreen(wrong).performClick();
        idle();
        assertFalse(quiz.isShowing());
        // The wrong answer closes the quiz but does not finish home.
        assertFalse(home.isFinishing());
    }

    @Test
    public void aDownloadedUpdateIsOfferedAndInstalledFromTheSnackbar() {
        HomeActivity plain = startHome();
        // With the flag unset, the home screen has no snackbar.
        assertNull(plain.findViewById(com.google.android.material.R.id.snackbar_text));

        // The flag is set before this home screen is built, because the snackbar is looked for
        // straight after startup.
        InAppUpdateManager.setUpdateDownloaded(true);
        HomeActivity home = startHome();
        TextView message = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has been found", message.getText().toString());
        Button install = home.findViewById(com.google.android.material.R.id.snackbar_action);
        onScreen(install).performClick();
        // The action's effect is seen only through the first log line under the InAppUpdateManager
        // tag.
        assertEquals("completeUpdate asked", ShadowLog.getLogsForTag("InAppUpdateManager").get(0).msg);
    }

    @Test
    public void pausingHomeLaunchesTheStoreReviewWithTheStoredInfo() {
        // Built without the launch intent and then paused, since pausing is the step that starts
        // the review flow.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().pause().get();
        assertNotNull(home.reviewInfo);
        assertEquals("review flow launched", ShadowLog.getLogsForTag("ReviewManager").get(0).msg);
        // A successful review launch shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
