/*
 * Shows ten counting pages, picked by an index from 0 to 9, each made of ten images, a title image
 * and a sound. onCreate finds the views, loads a banner ad and an interstitial ad, and shows page
 * 0 after a 700 ms delay. The left and right buttons step the index and call animateLayout, which
 * swaps the images, title and sound and slides the layout in before starting an endless
 * up-and-down motion. The home label and the back key share one exit rule: if the device is online
 * and the interstitial has loaded, the ad is shown and its onAdClosed listener closes the screen;
 * otherwise home_intent runs at once.
 */
package com.example.avigma19.kidslearning;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import resourcedata.ResourceImages;
import resourcedata.ResourceSounds;

public class LearnCounting extends AppCompatActivity implements View.OnClickListener {

    ImageView countTitle;
    ImageView countImage1, countImage2, countImage3, countImage4, countImage5, countImage6, countImage7, countImage8, countImage9, countImage10;
    ImageView rightButton, leftButton;
    ImageView home_lable;
    /**
     * The initializer copies the ten fields while they are still null, so the array starts as ten
     * null slots. onCreate fills the slots with findViewById, and all later code reaches the views
     * only through this array.
     */
    ImageView[] countImagesArray = {countImage1, countImage2, countImage3, countImage4, countImage5, countImage6, countImage7, countImage8, countImage9, countImage10};
    /**
     * Index of the page on screen, kept within 0..9 by onClick. It selects the entry of every
     * image and sound table that animateLayout uses.
     */
    int currentCount;
    LinearLayout layoutForAnimation;
    /**
     * Both animations are rebuilt on every page change and kept here so the next change can cancel
     * them first.
     */
    TranslateAnimation entryViewAnimation, continuousViewAnimation;
    /**
     * Player for the current page's sound. startSoundForNumber stops and releases the old player
     * before creating a new one, so at most one player is held at a time.
     */
    MediaPlayer countMedia;
    /**
     * Kept so onDestroy can remove the delayed first call to animateLayout.
     */
    Handler startAnimationDelay;
    private AdView bannerAd;
    InterstitialAd interstitialAd;
    AdRequest interstitialAdRequest;
    static final String TAG = "AdUtility";
    /**
     * Result of the most recent connectivity check. It is computed again before each exit decision
     * instead of relying on the value from onCreate.
     */
    boolean isConnected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_counting);

        // Starts on the first page; the delayed call further down is what shows it.
        currentCount = 0;

        MobileAds.initialize(LearnCounting.this, getResources().getString(R.string.app_id));

        layoutForAnimation = findViewById(R.id.layoutForAnimation);
        // Slot i holds the view with id countImage(i+1). setImagesInArray depends on this order
        // when it copies entry i of a table into slot i.
        countImagesArray[0] = findViewById(R.id.countImage1);
        countImagesArray[1] = findViewById(R.id.countImage2);
        countImagesArray[2] = findViewById(R.id.countImage3);
        countImagesArray[3] = findViewById(R.id.countImage4);
        countImagesArray[4] = findViewById(R.id.countImage5);
        countImagesArray[5] = findViewById(R.id.countImage6);
        countImagesArray[6] = findViewById(R.id.countImage7);
        countImagesArray[7] = findViewById(R.id.countImage8);
        countImagesArray[8] = findViewById(R.id.countImage9);
        countImagesArray[9] = findViewById(R.id.countImage10);
        countTitle = findViewById(R.id.countTitle);
        home_lable = findViewById(R.id.home_lable);
        rightButton = findViewById(R.id.rightbutton);
        leftButton = findViewById(R.id.leftbutton);
        bannerAd = findViewById(R.id.adunit);
        AdRequest banneradRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(banneradRequest);
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case counts as
        // offline.
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(LearnCounting.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // The interstitial is requested when the screen is created so it may already be loaded by
        // the time the user leaves. A failed load only writes a log line, and the exit then falls
        // back to home_intent.
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                Log.d(TAG,"Ad Closed");
                // After an ad, the screen closes here, once the ad is dismissed, not right after
                // show().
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

        startAnimationDelay = new Handler();
        // Page 0 appears 700 ms after creation rather than inside onCreate itself. onDestroy
        // removes this callback if the screen closes before it runs.
        startAnimationDelay.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateLayout(currentCount);
            }
        }, 700);

        home_lable.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);



    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {

            case R.id.rightbutton:
                // At index 9 the right button does nothing. Otherwise the index goes up by one,
                // both buttons are made visible, and the right one is hidden again on reaching 9.
                // For example, from 8 a click moves to 9, shows page 9 and hides the right button.
                if (currentCount != 9) {
                    currentCount++;
                    animateLayout(currentCount);
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                    if (currentCount == 9) {
                        rightButton.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.leftbutton:
                // This mirrors the right button. From 1 a click moves to 0, shows page 0 and hides
                // the left button; at 0 a click does nothing.
                if (currentCount != 0) {
                    currentCount--;
                    animateLayout(currentCount);
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                    if (currentCount == 0) {
                        leftButton.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.home_lable:
                // Connectivity is read again at click time. The ad is shown only when the device
                // is online and the ad has already loaded; in every other case the screen closes
                // immediately.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                if(isConnected)
                {
                    if(interstitialAd.isLoaded())
                    {
                        // show() does not close the screen itself; the listener's onAdClosed does
                        // that after the ad is dismissed.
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
                break;

        }
    }

    /**
     * Builds one page. It cancels animations still running from the previous page, creates fresh
     * entry and loop animations, loads the images, title and sound for the index, and starts the
     * entry slide. The end of the entry slide starts the loop.
     */
    public void animateLayout(int currentCount) {

        if (entryViewAnimation != null) {
            entryViewAnimation.cancel();
        }

        if (continuousViewAnimation != null) {
            continuousViewAnimation.cancel();
        }

        // Slides the layout down from -120 to -20 pixels over one second and holds it there. The
        // loop starts at -20, so the two animations join without a jump.
        entryViewAnimation = new TranslateAnimation(0, 0, -120, -20);
        entryViewAnimation.setDuration(1000);
        entryViewAnimation.setFillAfter(true);

        // Moves between -20 and 40 pixels, taking 1.2 s each way and reversing indefinitely until
        // the next page change cancels it.
        continuousViewAnimation = new TranslateAnimation(0, 0, -20, 40);
        continuousViewAnimation.setDuration(1200);
        continuousViewAnimation.setRepeatCount(Animation.INFINITE);
        continuousViewAnimation.setRepeatMode(Animation.REVERSE);

        setImagesInArray(currentCount);
        setCountTitleImage(currentCount);
        startSoundForNumber(currentCount);
        layoutForAnimation.startAnimation(entryViewAnimation);
        // Chains the two animations: when the entry slide ends, the loop starts on the same layout
        // and replaces it.
        entryViewAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutForAnimation.startAnimation(continuousViewAnimation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Copies the ten resource ids of one table into the ten image views, entry i into slot i.
     * Indexes 0..9 select imagesForCount1 through imagesForCount10; any other value leaves the
     * images unchanged.
     */
    public void setImagesInArray(int currentCount) {

        switch (currentCount) {

            case 0:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount1[i]);
                }
                break;
            case 1:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount2[i]);
                }
                break;
            case 2:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount3[i]);
                }
                break;
            case 3:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount4[i]);
                }
                break;
            case 4:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount5[i]);
                }
                break;
            case 5:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount6[i]);
                }
                break;
            case 6:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount7[i]);
                }
                break;
            case 7:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount8[i]);
                }
                break;
            case 8:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount9[i]);
                }
                break;
            case 9:
                for (int i = 0; i < countImagesArray.length; i++) {
                    countImagesArray[i].setImageResource(ResourceImages.imagesForCount10[i]);
                }
                break;
        }


    }

    public void setCountTitleImage(int currentCount) {

        // The index must be within countTitleImages; onClick keeps it in 0..9.
        countTitle.setImageResource(ResourceImages.countTitleImages[currentCount]);

    }

    public void startSoundForNumber(int currentCount) {

        // Stops and releases the previous page's player first, so fast clicks neither overlap
        // sounds nor keep old players alive.
        if (countMedia != null) {
            countMedia.stop();
            countMedia.release();
        }
        // Creates a player for this index's sound from the count_sound table and plays it once,
        // since looping is turned off.
        countMedia = MediaPlayer.create(LearnCounting.this, ResourceSounds.count_sound[currentCount]);
        countMedia.start();
        countMedia.setLooping(false);

    }

    /**
     * Drops a first number still waiting on its delay, and frees the number's player, which also
     * stops its sound, when the screen closes.
     */
    @Override
    protected void onDestroy() {
        startAnimationDelay.removeCallbacksAndMessages(null);
        if (countMedia != null) {
            countMedia.release();
        }
        super.onDestroy();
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
     * The back key follows the same rule as the home label: show the loaded interstitial when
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
