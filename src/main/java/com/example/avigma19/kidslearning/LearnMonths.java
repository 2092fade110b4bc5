/*
 * Shows the months one page at a time in a swipeable pager, with a row of twelve month buttons and
 * previous/next arrows; the button for the current page is drawn with a larger layout and that
 * page's sound clip is played. current_position is shared by the page-change listener and every
 * click handler: clicks set it and call setCurrentItem, and onPageSelected then stores it again,
 * resizes the buttons and calls sound_play. Leaving by the home button or back checks connectivity
 * and shows a loaded interstitial ad first, finishing only from the ad's onAdClosed callback;
 * otherwise home_intent runs at once. One MediaPlayer field is replaced on each page change and
 * paused, resumed and released with the activity lifecycle.
 */
package com.example.avigma19.kidslearning;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import resourcedata.ResourceSounds;

import utility.MonthsPagerAdapter;

public class LearnMonths extends AppCompatActivity
{
    ImageView month_prev,month_next;
    Button month1, month2, month3, month4, month5, month6, month7,
            month8, month9, month10, month11, month12;
    MonthsPagerAdapter monthsPagerAdapter;
    ViewPager month_pager;
    /**
     * Index of the page currently shown, 0 to 11, matching month1 to month12. Click handlers write
     * it before moving the pager and onPageSelected overwrites it with the real page, so after a
     * swipe the arrows step from the swiped-to page.
     */
    int current_position;
    /**
     * Two shared layout objects: the enlarged one is taken from the size_selected view and the
     * normal one from month2. Every button given btn_size holds the same object, so changing its
     * fields would resize all of those buttons at once.
     */
    LinearLayout.LayoutParams btn_size_selected ,btn_size;
    Button size_selected, size;
    MediaPlayer month_sound_play;
    /**
     * Set in onPause to whether the clip was still playing, so onResume only restarts a clip that
     * was cut off.
     */
    boolean month_sound_paused;
    ImageView home_btn;
    private AdView bannerAd;
    InterstitialAd interstitialAd;
    /**
     * Tag for the interstitial ad listener's log lines.
     */
    static final String TAG = "AdUtility";
    AdRequest interstitialAdRequest;
    /**
     * Connectivity flag. It is recomputed right before each exit decision, so the value stored
     * during onCreate is never the one an exit relies on.
     */
    boolean isConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_months);

        home_btn = findViewById(R.id.home);
        month_prev = findViewById(R.id.month_prev);
        month_next = findViewById(R.id.month_next);

        //Initializing Google Mobile Ads SDK
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        // The home button takes the same route as the back key: when online and an interstitial is
        // ready it shows the ad, and leaving then happens in onAdClosed rather than here.
        home_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Connectivity is read at click time because the network may have changed since
                // the activity was created.
                ConnectivityManager cm =
                        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                if(isConnected)
                {
                    // interstitialAd is assigned further down in onCreate, but clicks are only
                    // delivered after onCreate returns, so it is set by the time this runs.
                    // isLoaded is false while loading is still in progress or after a failed load.
                    if (interstitialAd.isLoaded())
                    {
                        // show() does not leave the screen; the onAdClosed callback below calls
                        // home_intent once the user dismisses the ad.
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

        month1 = findViewById(R.id.month1);
        month2 = findViewById(R.id.month2);
        month3 = findViewById(R.id.month3);
        month4 = findViewById(R.id.month4);
        month5 = findViewById(R.id.month5);
        month6 = findViewById(R.id.month6);
        month7 = findViewById(R.id.month7);
        month8 = findViewById(R.id.month8);
        month9 = findViewById(R.id.month9);
        month10 = findViewById(R.id.month10);
        month11 = findViewById(R.id.month11);
        month12 = findViewById(R.id.month12);

        size_selected = findViewById(R.id.size_selected);
        // The enlarged layout is copied from a separate size_selected view rather than built in
        // code, so the selected size is controlled from the layout file.
        btn_size_selected = (LinearLayout.LayoutParams) size_selected.getLayoutParams();
        btn_size = (LinearLayout.LayoutParams)month2.getLayoutParams();
        // The pager opens on page 0 and onPageSelected is not fired for that first page, so month1
        // must be enlarged by hand here.
        month1.setLayoutParams(btn_size_selected);

        month_pager = findViewById(R.id.month_pager);
        monthsPagerAdapter = new MonthsPagerAdapter(getSupportFragmentManager());
        // Pager positions are used directly as indexes into the month buttons and the month_sound
        // array, so the branches and handlers below cover positions 0 to 11.
        month_pager.setAdapter(monthsPagerAdapter);

        // Starts January's clip for the same reason month1 is enlarged above: no page-selected
        // event arrives for the opening page. sound_play later stops and releases this player
        // before replacing it.
        month_sound_play = MediaPlayer.create(LearnMonths.this, ResourceSounds.month_sound[0]);
        month_sound_play.start();
        month_sound_play.setLooping(false);

        //Ads based code below
        bannerAd = findViewById(R.id.adunit);
        // Create an ad request.
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        bannerAd.loadAd(bannerAdRequest);

        //Interstitial Ads based code below
        interstitialAdRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd is called. A failed load only logs, so isLoaded
        // stays false and both exit paths fall back to calling home_intent directly.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG,"Ad Closed");
                // Closing the ad is what actually leaves the screen after interstitialAd.show() in
                // either exit path.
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
        //Interstitial ad based ends here


        // Create network info object.
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a starting value; the home and back handlers both query connectivity again before
        // using the flag.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // onPageSelected fires after a swipe and after setCurrentItem moves to a different page.
        // Setting the page that is already shown does not fire it, so tapping the current month
        // neither resizes nor replays the clip.
        month_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {
            }

            @Override
            public void onPageSelected(int i)
            {
                // Storing the page here keeps the arrows correct after a swipe: swiping from 3 to
                // 4 and then tapping next gives 5, not 4.
                current_position = i;

                // Each branch gives exactly one button the enlarged layout and puts the other
                // eleven back to normal, then plays that page's clip. A position outside 0 to 11
                // matches no branch and leaves the sizes and sound unchanged.
                if(current_position == 0)
                {
                    month1.setLayoutParams(btn_size_selected);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);

                    // Swaps the player for this page's clip; the sound follows the page, not the
                    // button or arrow that caused the move.
                    sound_play(current_position);
                }
                else if(current_position == 1)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size_selected);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 2)
                {
                month1.setLayoutParams(btn_size);
                month2.setLayoutParams(btn_size);
                month3.setLayoutParams(btn_size_selected);
                month4.setLayoutParams(btn_size);
                month5.setLayoutParams(btn_size);
                month6.setLayoutParams(btn_size);
                month7.setLayoutParams(btn_size);
                month8.setLayoutParams(btn_size);
                month9.setLayoutParams(btn_size);
                month10.setLayoutParams(btn_size);
                month11.setLayoutParams(btn_size);
                month12.setLayoutParams(btn_size);
                sound_play(current_position);

                }
                else if(current_position == 3)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size_selected);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 4)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size_selected);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 5)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size_selected);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 6)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size_selected);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 7)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size_selected);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 8)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size_selected);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 9)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size_selected);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 10)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size_selected);
                    month12.setLayoutParams(btn_size);
                    sound_play(current_position);

                }
                else if(current_position == 11)
                {
                    month1.setLayoutParams(btn_size);
                    month2.setLayoutParams(btn_size);
                    month3.setLayoutParams(btn_size);
                    month4.setLayoutParams(btn_size);
                    month5.setLayoutParams(btn_size);
                    month6.setLayoutParams(btn_size);
                    month7.setLayoutParams(btn_size);
                    month8.setLayoutParams(btn_size);
                    month9.setLayoutParams(btn_size);
                    month10.setLayoutParams(btn_size);
                    month11.setLayoutParams(btn_size);
                    month12.setLayoutParams(btn_size_selected);
                    sound_play(current_position);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {
            }
        });

        month_prev.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Wraps backwards: from January (0) the previous arrow goes to December (11);
                // otherwise it steps down by one, e.g. 5 to 4. The pager then fires
                // onPageSelected, which resizes the buttons and plays the clip.
                if(current_position == 0)
                {
                    current_position = 11;
                    month_pager.setCurrentItem(current_position);
                }
                else
                {
                    current_position--;
                    month_pager.setCurrentItem(current_position);
                }
            }
        });

        month_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Wraps forwards: from December (11) the next arrow goes back to January (0);
                // otherwise it steps up by one, e.g. 4 to 5.
                if(current_position == 11)
                {
                    current_position = 0;
                    month_pager.setCurrentItem(current_position);
                }
                else
                {
                    current_position++;
                    month_pager.setCurrentItem(current_position);
                }
            }

        });

        // Each month button jumps straight to its own page, button N to position N−1. Resizing and
        // sound are left to onPageSelected, which only fires if the page actually changes.
        month1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 0;
                month_pager.setCurrentItem(current_position);
            }
        });

        month2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 1;
                month_pager.setCurrentItem(current_position);
            }
        });

        month3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 2;
                month_pager.setCurrentItem(current_position);
            }
        });

        month4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 3;
                month_pager.setCurrentItem(current_position);
            }
        });

        month5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 4;
                month_pager.setCurrentItem(current_position);
            }
        });

        month6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 5;
                month_pager.setCurrentItem(current_position);
            }
        });

        month7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 6;
                month_pager.setCurrentItem(current_position);
            }
        });

        month8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 7;
                month_pager.setCurrentItem(current_position);
            }
        });

        month9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 8;
                month_pager.setCurrentItem(current_position);
            }
        });

        month10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 9;
                month_pager.setCurrentItem(current_position);
            }
        });

        month11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 10;
                month_pager.setCurrentItem(current_position);
            }
        });

        month12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                current_position = 11;
                month_pager.setCurrentItem(current_position);
            }
        });

    }

    /**
     * Finishes the activity with the back-transition animation. It calls the base class
     * onBackPressed directly, skipping this class's override, so leaving does not re-run the
     * connectivity check or show the ad a second time, e.g. when it is called from onAdClosed.
     */
    public void home_intent() {
        finish();
        overridePendingTransition(R.anim.opening_back, R.anim.closing_back);
        super.onBackPressed();
    }

    /**
     * Stops and releases the current player before making a new one, so at most one clip plays and
     * each player's native resources are freed. pos indexes month_sound directly, e.g. position 3
     * plays month_sound[3] for April. The field holds a released player only between the release
     * and the reassignment below.
     */
    public void sound_play(int pos)
    {
        month_sound_play.stop();
        month_sound_play.release();
        month_sound_play = MediaPlayer.create(LearnMonths.this, ResourceSounds.month_sound[pos]);
        month_sound_play.start();
        month_sound_play.setLooping(false);
    }

    @Override
    protected void onPause()
    {
        // Pauses the clip while the screen is hidden, noting whether it was playing. onResume
        // continues it from the same point.
        month_sound_paused = month_sound_play.isPlaying();
        // Pausing keeps the playback position, so a clip interrupted mid-word continues from that
        // point rather than restarting.
        month_sound_play.pause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume also runs right after onCreate, while the first clip is already playing, and
        // the check stops it from being started twice. A clip that had already finished is not
        // played again.
        if(month_sound_paused)
        month_sound_play.start();
    }

    /**
     * onStart and onStop only hand off to the base class and add no behaviour.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Frees whichever player sound_play created last. After this the field refers to a
        // released player and must not be used.
        month_sound_play.release();
        super.onDestroy();
    }

    /**
     * Back key handling mirrors the home button: an interstitial is shown only when the device is
     * online and an ad has finished loading. In every other case the activity is left immediately
     * through home_intent.
     */
    @Override
    public void onBackPressed()
    {
        // Create network info object.
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, for example airplane mode, counts as offline and skips the ad.
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if(isConnected)
        {
            // When the ad is shown, the activity stays open underneath it until onAdClosed calls
            // home_intent.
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
