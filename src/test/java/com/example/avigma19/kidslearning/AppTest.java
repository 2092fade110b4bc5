package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app from its launcher activity and opens lessons from the home screen's buttons, as
 * a device would, with the app's sounds playable.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void freshApp() throws ReflectiveOperationException {
        // Glide keeps one instance per process; each test starts a fresh one, as a new app would.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Starts the activity that the manifest names MAIN/LAUNCHER, as a device would.
     */
    static HomeActivity startHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("apps4kids.kidslearning");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        return home;
    }

    static <T extends Activity> T open(int button, Class<T> lesson) {
        HomeActivity home = startHome();
        onScreen(home.findViewById(button)).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(lesson.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(lesson, next).setup().get();
        idle();
        return activity;
    }

    /**
     * The view of a FragmentPagerAdapter's page.
     */
    static View page(AppCompatActivity lesson, int pagerId, int position) {
        return lesson.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    static String text(View page, int id) {
        return ((TextView) onScreen(page.findViewById(id))).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view, once checked to be shown with a width and a height, as are all of its parents,
     * so that a user can see and tap it.
     */
    static <V extends View> V onScreen(V view) {
        assertTrue(view + " is not shown", view.isShown());
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            assertTrue(v + " has no size", ((View) v).getWidth() > 0 && ((View) v).getHeight() > 0);
        }
        return view;
    }

    static void click(Activity activity, int id) {
        onScreen(activity.findViewById(id)).performClick();
        idle();
    }

    /**
     * The player of the sound that the screen chose last.
     */
    static ShadowMediaPlayer lastSound() {
        for (int i = players.size() - 1; ; i--) {
            if (shadowOf(players.get(i)).getSourceResId() != 0) {
                return shadowOf(players.get(i));
            }
        }
    }

    static void assertPlaying(int sound) {
        assertEquals(sound, lastSound().getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastSound().getState());
    }

    static void assertImage(int drawable, View image) {
        assertEquals(drawable, shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());
    }
}
