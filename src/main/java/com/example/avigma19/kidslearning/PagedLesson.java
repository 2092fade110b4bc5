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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * A lesson screen that pages through its adapter's pages. It plays each page's sound from its
 * ResourceSounds table and may show an interstitial ad on the way out.
 */
public abstract class PagedLesson extends AppCompatActivity
{
    private final int layout, pagerId;
    /**
     * One sound per page, indexed by the page's position.
     */
    private final int[] sounds;
    ViewPager pager;
    /**
     * Player for the current page's clip. It is replaced on every page change.
     */
    MediaPlayer page_sound_play;
    ImageView home_btn;
    InterstitialAd interstitialAd;
    static final String TAG = "AdUtility";
    AdRequest interstitialAdRequest;
    boolean isConnected;

    PagedLesson(int layout, int pagerId, int[] sounds)
    {
        this.layout = layout;
        this.pagerId = pagerId;
        this.sounds = sounds;
    }

    abstract PagerAdapter pagerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(layout);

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

        pager = findViewById(pagerId);
        pager.setAdapter(pagerAdapter());

        // ViewPager does not call onPageSelected for its starting page, so the first page's sound
        // is started here.
        page_sound_play = MediaPlayer.create(PagedLesson.this, sounds[0]);
        page_sound_play.start();
        page_sound_play.setLooping(false);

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

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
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
        page_sound_play.stop();
        page_sound_play.release();
        page_sound_play = MediaPlayer.create(PagedLesson.this, sounds[pos]);
        page_sound_play.start();
        page_sound_play.setLooping(false);
    }

    @Override
    protected void onPause()
    {
        page_sound_play.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        page_sound_play.release();
        super.onDestroy();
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
