package com.example.avigma19.kidslearning;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import resourcedata.ResourceSounds;

import utility.ColorsPagerAdapter;

/**
 * Screen that pages through the ten colour swatches and their names. It plays each colour's sound
 * from ResourceSounds.color_sound and may show an interstitial ad on the way out.
 */
public class LearnColors extends AppCompatActivity
{
    ViewPager color_pager;
    ColorsPagerAdapter pagerAdapter;
    /**
     * Player for the current page's clip. It is replaced on every page change.
     */
    MediaPlayer color_sound_play;
    ImageView home_btn;
    InterstitialAd interstitialAd;
    static final String TAG = "AdUtility";
    AdRequest interstitialAdRequest;
    boolean isConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_colors);

        //Initializing Google Mobile Ads SDK
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        home_btn = findViewById(R.id.home);
        // The home button leaves through the same ad check as back.
        home_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        color_pager = (ViewPager)findViewById(R.id.color_pager);
        pagerAdapter = new ColorsPagerAdapter(getSupportFragmentManager());
        color_pager.setAdapter(pagerAdapter);

        // ViewPager does not call onPageSelected for its starting page, so the first page's sound
        // is started here.
        color_sound_play = MediaPlayer.create(LearnColors.this, ResourceSounds.color_sound[0]);
        color_sound_play.start();
        color_sound_play.setLooping(false);

        interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(interstitialAdRequest);
        // Closing the ad is what leaves this screen after a back or home action.
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG,"Ad Closed");
                home_intent();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(TAG,"Ad failed to load");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG,"Ad loaded successfully");
            }
        });

        color_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {
            }

            @Override
            public void onPageSelected(int i)
            {
                sound_play(i);
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {
            }
        });
    }

    /**
     * Closes this screen with the back transition.
     */
    public void home_intent() {
        finish();
        overridePendingTransition(R.anim.opening_back, R.anim.closing_back);
        super.onBackPressed();
    }

    /**
     * Swaps the current clip for the one at pos and plays it once, so only one page's sound plays
     * at a time.
     */
    public void sound_play(int pos)
    {
        color_sound_play.stop();
        color_sound_play.release();
        color_sound_play = MediaPlayer.create(LearnColors.this, ResourceSounds.color_sound[pos]);
        color_sound_play.start();
        color_sound_play.setLooping(false);
    }

    @Override
    protected void onPause()
    {
        color_sound_play.pause();
        super.onPause();
    }

    /**
     * Shows the interstitial when a network is present and the ad has loaded; otherwise leaves at
     * once.
     */
    @Override
    public void onBackPressed()
    {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if(isConnected)
        {
            if (interstitialAd.isLoaded())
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
