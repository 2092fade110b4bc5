/*
 * Shows seven weekday tiles; tapping one fills a shared popup dialog with that day's name in a
 * custom font and plays that day's clip through one MediaPlayer field that every tap replaces.
 * Leaving through the home button or the back key checks connectivity and, when online with a
 * loaded interstitial, shows the ad first. The ad's close callback then finishes the screen;
 * otherwise home_intent runs at once. Both ads are requested in onCreate, before any click can
 * reach the exit logic, and the lifecycle methods pause, resume and release the shared player.
 */
package com.example.avigma19.kidslearning;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import resourcedata.ResourceSounds;

public class LearnWeekDays extends AppCompatActivity {

    /**
     * The seven day ImageViews only receive pictures; the click listeners sit on the day_1 to
     * day_7 layouts instead. close_btn lives in the popup, not the activity layout.
     */
    ImageView home_btn, monday, tuesday, wednesday, thursday, friday, saturday, sunday, close_btn;
    TextView text_days;
    Dialog dialog;
    MediaPlayer days_sound_play;
    /**
     * Written in onPause and read in onResume, so a clip restarts only if it was audible when the
     * screen was left.
     */
    boolean days_sound_paused;
    LinearLayout day_1, day_2, day_3, day_4, day_5, day_6, day_7;
    /**
     * Recomputed from the active network at each exit request, so a connection change while the
     * screen is open is picked up.
     */
    boolean isConnected;
    private AdView bannerAd;
    InterstitialAd interstitialAd;
    AdRequest interstitialAdRequest;
    static final String TAG = "AdUtility";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_week_days);
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        home_btn = findViewById(R.id.home);
        monday = findViewById(R.id.monday);
        tuesday = findViewById(R.id.tuesday);
        wednesday = findViewById(R.id.wednesday);
        thursday = findViewById(R.id.thursday);
        friday = findViewById(R.id.friday);
        saturday = findViewById(R.id.saturday);
        sunday = findViewById(R.id.sunday);

        Glide.with(monday.getContext()).fromResource().load(R.drawable.monday_image).into(monday);
        Glide.with(tuesday.getContext()).fromResource().load(R.drawable.tuesday_image).into(tuesday);
        Glide.with(wednesday.getContext()).fromResource().load(R.drawable.wednesday_image).into(wednesday);
        Glide.with(thursday.getContext()).fromResource().load(R.drawable.thursday_image).into(thursday);
        Glide.with(friday.getContext()).fromResource().load(R.drawable.friday_image).into(friday);
        Glide.with(saturday.getContext()).fromResource().load(R.drawable.saturday_image).into(saturday);
        Glide.with(sunday.getContext()).fromResource().load(R.drawable.sunday_image).into(sunday);

        // Same exit rule as onBackPressed: the ad shows only when online and already loaded.
        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();
                if (isConnected) {
                    // interstitialAd is assigned further down in onCreate, but a click can only
                    // arrive after onCreate returns, so it is set by then.
                    if (interstitialAd.isLoaded()) {
                        // Showing the ad does not close the screen; onAdClosed finishes the exit.
                        interstitialAd.show();
                    } else {
                        // If the ad is still loading or has failed, the screen closes without
                        // waiting for it.
                        home_intent();
                    }
                } else {
                    home_intent();
                }
            }
        });
        // admob
        bannerAd = findViewById(R.id.adunit);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // interstitial ads
        interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(interstitialAdRequest);
        // Only onAdClosed drives navigation. A failed load just logs, and isLoaded then stays
        // false, so every exit falls back to home_intent directly.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG, "Ad Closed");
                home_intent();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(TAG, "Ad failed to load");
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "Ad loaded successfully");
            }
        });

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // Gives the field a player before any tile is tapped, because onPause and sound_play use
        // it without a null check.
        days_sound_play = new MediaPlayer();

        day_1 = findViewById(R.id.day_1);
        day_2 = findViewById(R.id.day_2);
        day_3 = findViewById(R.id.day_3);
        day_4 = findViewById(R.id.day_4);
        day_5 = findViewById(R.id.day_5);
        day_6 = findViewById(R.id.day_6);
        day_7 = findViewById(R.id.day_7);

        // dialog
        dialog = new Dialog(LearnWeekDays.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.days_popup);
        // The transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismissing by an outside touch or close_btn does not stop the clip, which plays to its
        // end.
        dialog.setCanceledOnTouchOutside(true);

        // Looked up on the dialog because these views belong to days_popup, not learn_week_days.
        close_btn = dialog.findViewById(R.id.close_btn);
        text_days = dialog.findViewById(R.id.popup_text_days);

        // Loaded from the app's assets by file name; createFromAsset throws if the file is absent,
        // which would fail onCreate.
        Typeface typeface = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "Da Serif Kid.otf");
        text_days.setTypeface(typeface);


        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // day_1 setonclicklistener
        day_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed to sound_play follows the week order, Monday 0 through Sunday
                // 6. Setting the text before show means the popup opens with the new name.
                text_days.setText("MONDAY");
                dialog.show();
                sound_play(0);
            }
        });

        // day_2 setonclicklistener
        day_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_days.setText("TUESDAY");
                dialog.show();
                sound_play(1);
            }
        });

        // day_3 setonclicklistener
        day_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_days.setText("WEDNESDAY");
                dialog.show();
                sound_play(2);
            }
        });

        // day_4 setonclicklistener
        day_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_days.setText("THURSDAY");
                dialog.show();
                sound_play(3);
            }
        });

        // day_5 setonclicklistener
        day_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_days.setText("FRIDAY");
                dialog.show();
                sound_play(4);
            }
        });


        // day_6 setonclicklistener
        day_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_days.setText("SATURDAY");
                dialog.show();
                sound_play(5);
            }
        });


        // day_7 setonclicklistener
        day_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_days.setText("SUNDAY");
                dialog.show();
                sound_play(6);
            }
        });

    }

    /**
     * Finishes the screen with the opening_back and closing_back animations. Both the home button
     * and onAdClosed end here.
     */
    public void home_intent() {


        finish();
        overridePendingTransition(R.anim.opening_back, R.anim.closing_back);
        // Calls the superclass back handling directly, skipping this class's override, so the ad
        // check is not run a second time.
        super.onBackPressed();
    }

    /**
     * i must be 0 to 6, the length of days_sound. Any other value throws
     * ArrayIndexOutOfBoundsException. A clip that is still playing is stopped, and the player is
     * released before the field is replaced.
     */
    public void sound_play(int i) {

        if (days_sound_play.isPlaying()) {

            days_sound_play.stop();
        }
        // A released player cannot be reused, so the field must be reassigned on the next line
        // before anything else touches it.
        days_sound_play.release();

        // MediaPlayer.create prepares the clip synchronously and returns null if it cannot, in
        // which case start would throw.
        days_sound_play = MediaPlayer.create(LearnWeekDays.this, ResourceSounds.days_sound[i]);
        days_sound_play.start();
        // Set after start; a new player does not loop by default, so each clip plays once either
        // way.
        days_sound_play.setLooping(false); // Set looping
    }

    protected void onPause() {

        // Pauses the current clip when the screen leaves the foreground, noting whether it was
        // playing.
        days_sound_paused = days_sound_play.isPlaying();
        days_sound_play.pause();
        super.onPause();
    }

    protected void onResume() {

        // Starts the current clip again on return only if onPause paused it while playing.
        if (days_sound_paused) {
            days_sound_play.start();
        }
        super.onResume();
    }

    protected void onStop() {
        super.onStop();

    }

    protected void onStart() {
        super.onStart();

    }

    protected void onDestroy() {
        // Frees the player for whichever clip was created last; the field must not be used after
        // this.
        days_sound_play.release();
        super.onDestroy();
    }


    /**
     * Example: online while the interstitial is still loading gives isConnected true but isLoaded
     * false, so home_intent runs and no ad appears.
     */
    public void onBackPressed() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                home_intent();
            }
        } else {
            home_intent();
        }
    }
}
