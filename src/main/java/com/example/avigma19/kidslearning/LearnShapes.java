/*
 * Shows a grid of shape images; tapping one opens a dialog for that position and plays that
 * shape's sound. A single MediaPlayer field is replaced on each tap and is paused, resumed and
 * released as the screen's lifecycle moves along. Leaving by the home button or the back key shows
 * the interstitial when the device is online and the ad has loaded, with onAdClosed closing the
 * screen afterward; otherwise the screen closes at once.
 */
package com.example.avigma19.kidslearning;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import resourcedata.ResourceImages;
import resourcedata.ResourceNames;
import resourcedata.ResourceSounds;

import utility.DialogFragmentWindow;
import utility.ShapesGridAdapter;

public class LearnShapes extends AppCompatActivity {

    GridView grid;
    ImageView home_btn;
    InterstitialAd interstitialAd;
    AdRequest interstitialAdRequest;
    static final String TAG = "AdUtility";

    MediaPlayer shapes_sound_play;
    /**
     * Set in onPause to whether a sound was playing at that moment, and read in onResume.
     */
    boolean shapes_sound_paused;
    boolean isConnected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_shapes);
        MobileAds.initialize(LearnShapes.this, getResources().getString(R.string.app_id));
        grid = findViewById(R.id.shape_grid);
        ShapesGridAdapter shapesGridAdapter = new ShapesGridAdapter(LearnShapes.this, ResourceImages.shape_images_list);
        grid.setAdapter(shapesGridAdapter);
        // An empty player is created up front so sound_play, onPause and onDestroy always have a
        // non-null instance to call.
        shapes_sound_play = new MediaPlayer();

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("%==== item click " + position);
                System.out.println("%==== item name " + ResourceNames.shape_names_list[position]);
                // The grid position serves as the index into the shape names, the dialog and the
                // shapes_sound table, so all of them must be in the same order.
                gridDialog(position);
                sound_play(position);

            }
        });

        home_btn = findViewById(R.id.home);

        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is read again at click time. The ad is shown only when the device
                // is online and the ad has already loaded; otherwise the screen closes
                // immediately.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                if(isConnected)
                {
                    if(interstitialAd.isLoaded())
                    {
                        interstitialAd.show();
                    }
                    else
                    {
                        home_intent();
                    }
                }
                else
                {
                    home_intent();
                }

            }
        });

        interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(LearnShapes.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(interstitialAdRequest);
        // Once an ad is shown, onAdClosed is the path that closes the screen; a failed load only
        // writes a log line.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                Log.d(TAG,"Ad Closed");
                home_intent();
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                super.onAdFailedToLoad(i);
                Log.d(TAG,"Ad failed to load");
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                Log.d(TAG,"Ad loaded successfully");
            }
        });
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

    }


    /**
     * Closes the screen with the back transition. It calls the superclass onBackPressed, not this
     * class's override, so leaving never runs the ad check again.
     */
    public void home_intent() {
        finish();
        overridePendingTransition(R.anim.opening_back, R.anim.closing_back);
        super.onBackPressed();
    }

    /**
     * Releases the previous player, which on the first tap is the empty one from onCreate, before
     * creating the player for pos. This keeps one player at a time, and each sound plays once.
     */
    public void sound_play(int pos) {
        shapes_sound_play.release();
        shapes_sound_play = MediaPlayer.create(LearnShapes.this, ResourceSounds.shapes_sound[pos]);
        shapes_sound_play.start();
        shapes_sound_play.setLooping(false);
    }

    /**
     * Shows a new dialog fragment for the position on every tap, under an empty tag, and returns
     * that fragment.
     */
    public DialogFragmentWindow gridDialog(int position) {
        DialogFragmentWindow fragment_dialog = DialogFragmentWindow.newInstance(position);
        fragment_dialog.show(getSupportFragmentManager(), "");

        return fragment_dialog;
    }

    /**
     * Pauses any shape sound still playing when the screen leaves the foreground, noting whether
     * one was.
     */
    @Override
    protected void onPause() {
        shapes_sound_paused = shapes_sound_play.isPlaying();
        shapes_sound_play.pause();
        super.onPause();

    }

    @Override
    protected void onResume() {

        // On return, the current sound is started again only if onPause paused it while playing.
        if (shapes_sound_paused) {
            shapes_sound_play.start();
        }
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Frees the player when the screen is destroyed.
        shapes_sound_play.release();
        super.onDestroy();
    }

    /**
     * The back key follows the same rule as the home button: show the loaded interstitial when
     * online, otherwise close at once.
     */
    @Override
    public void onBackPressed()
    {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if(isConnected)
        {
            if(interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
            else
            {
                home_intent();
            }
        }
        else
        {
            home_intent();
        }

    }


}
