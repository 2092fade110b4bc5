/*
 * Shows a pager of fruit pages with the fruit's name below it, plus a list of names that can be
 * shown or hidden and used to jump to a page. The list, the previous and next buttons, and
 * onResume all move the pager through setCurrentItem. The pager's page-change listener then
 * records the new index and sets the name, so the text follows every way of moving. Leaving by the
 * home label or the back key shows the interstitial when the device is online and the ad has
 * loaded, with onAdClosed closing the screen afterward; otherwise the screen closes at once.
 */
package com.example.avigma19.kidslearning;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import resourcedata.ResourceNames;

import utility.FruitsPagerAdapter;

public class LearnFruits extends AppCompatActivity {

    ViewPager fruits_pager;
    ImageView fruit_prev, fruit_next, fruit_list, home_lable;
    TextView fruit_text;
    ListView fruit_listview;
    String current_text_from_list;
    FruitsPagerAdapter fruitsPagerAdapter;
    RelativeLayout list_layout;
    InterstitialAd interstitialAd;
    AdRequest interstitialAdRequest;
    static final String TAG = "AdUtility";
    boolean isConnected;

    /**
     * Page index shared by the list, the buttons and the pager listener. The buttons wrap it
     * within 0..11.
     */
    int current_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_fruits);
        MobileAds.initialize(LearnFruits.this, getResources().getString(R.string.app_id));
        home_lable = findViewById(R.id.home_lable);
        fruit_list = findViewById(R.id.fruit_list);
        fruits_pager = findViewById(R.id.fruits_pager);
        fruit_text = findViewById(R.id.fruit_text);
        fruit_prev = findViewById(R.id.fruit_prev);
        fruit_next = findViewById(R.id.fruit_next);
        fruit_listview = findViewById(R.id.fruit_listview_main);
        list_layout = findViewById(R.id.list_layout);
        // The name list starts out shown; the fruit_list button switches it between VISIBLE and
        // GONE.
        list_layout.setVisibility(View.VISIBLE);
        Typeface tf = Typeface.createFromAsset(getAssets(), "Massa Bold.ttf");
        fruit_text.setTypeface(tf);
        fruit_text.setTextColor(getResources().getColor(R.color.white));
        interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(LearnFruits.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // The ad is requested at creation. If loading fails, only a log line is written, and exits
        // fall back to home_intent.
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                Log.d(TAG,"Ad Closed");
                // After an ad, this is where the screen closes, once the ad is dismissed.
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
        home_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // Connectivity is checked again at click time. The ad is shown only when the
                // device is online and the ad has already loaded; otherwise the screen closes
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

        fruitsPagerAdapter = new FruitsPagerAdapter(getSupportFragmentManager());
        fruits_pager.setAdapter(fruitsPagerAdapter);

        // Each row uses the fruit_list_single_item layout, with the name in fruit_text_list_item.
        // A row's position is used directly as the pager page index.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(LearnFruits.this, R.layout.fruit_list_single_item, R.id.fruit_text_list_item, ResourceNames.fruit_names);

        fruit_listview.setAdapter(arrayAdapter);

        fruit_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("==position = " + position);

                // Changing the pager page fires onPageSelected, which updates the name text.
                current_position = position;
                fruits_pager.setCurrentItem(current_position);

            }
        });

        fruits_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

                // The name text is set only here and in onResume, so it follows the pager no
                // matter what moved it. This needs fruit_names to have an entry for every page
                // index.
                current_position = i;
                fruit_text.setText(ResourceNames.fruit_names[current_position]);

                System.out.println("==fruit name==" + "at " + i + "==" + ResourceNames.fruit_names[current_position]);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        fruit_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wraps around: from page 0 the previous button jumps to page 11; otherwise it
                // moves back one page.
                if (current_position == 0) {
                    current_position = 11;
                } else {
                    current_position--;
                }
                fruits_pager.setCurrentItem(current_position);
            }
        });

        fruit_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around: from page 11 the next button jumps to page 0; otherwise it moves
                // forward one page.
                if (current_position == 11) {
                    current_position = 0;
                } else {
                    current_position++;
                }

                fruits_pager.setCurrentItem(current_position);
            }
        });

        fruit_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the list: hidden becomes shown, and shown (or invisible) becomes hidden.
                if (list_layout.getVisibility() == View.GONE) {
                    list_layout.setVisibility(View.VISIBLE);

                } else {
                    list_layout.setVisibility(View.GONE);
                }


            }
        });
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


    @Override
    protected void onResume() {
        super.onResume();

        // Every return to the screen resets it to the first page. The name is also set directly,
        // because the pager sends no page-selected event when it is already on page 0.
        fruits_pager.setCurrentItem(0);
        fruit_text.setText(ResourceNames.fruit_names[0]);

    }

    @Override
    protected void onPause() {
        super.onPause();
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
