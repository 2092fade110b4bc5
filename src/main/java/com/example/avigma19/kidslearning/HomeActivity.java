/*
 * Shows the home screen of a learning app: eight picture buttons each open a lesson screen, and a
 * horizontal strip scrolls under arrow controls. onCreate wires everything once, starting ads,
 * looping drift animations on 52 decorative images, an in-app update check and an early review
 * request. The update library reports back through the two InAppUpdateHandler callbacks, which
 * offer an Install action once a download finishes. The reviewInfo field links onCreate to
 * onPause: when the review request succeeds, each later pause launches the review flow. Back press
 * opens a quiz dialog that ends the process only on the right answer.
 */
package com.example.avigma19.kidslearning;

import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

public class HomeActivity extends AppCompatActivity implements InAppUpdateManager.InAppUpdateHandler{

    /**
     * Lesson buttons; each click starts one lesson activity with the same enter and exit
     * transition.
     */
    ImageView number_btn,alphabet_btn,color_btn,shapes_btn,days_btn,months_btn,fruits_btn,animals_btn;

    HorizontalScrollView scroll_items;
    /**
     * Arrow areas that scroll scroll_items by 200 pixels per click; left_scroll is revealed by
     * scrolling and by the right arrow.
     */
    RelativeLayout left_scroll,right_scroll;

    /**
     * Built in onCreate and kept so the snackbar's Install action can call completeUpdate later.
     */
    InAppUpdateManager inAppUpdateManager;

    /**
     * Filled asynchronously when a review request succeeds; while it stays null, onPause launches
     * no review.
     */
    ReviewInfo reviewInfo;

    /**
     * Decorative images; each is given one of six shared looping translate animations in onCreate.
     */
    ImageView smiley1,smiley2,smiley3,smiley4,smiley5,smiley6,smiley7,smiley8,smiley9,smiley10,smiley11,smiley12,smiley13,
            smiley14,smiley15,smiley16,smiley17,smiley18,smiley19,smiley20,smiley21,smiley22,smiley23,smiley24,smiley25,
            smiley26,smiley27,smiley28,smiley29,smiley30,smiley31,smiley32,smiley33,smiley34,smiley35,smiley36,smiley37,
            smiley38,smiley39,smiley40,smiley41,smiley42,smiley43,smiley44,smiley45,smiley46,smiley47,smiley48,smiley49,
            smiley50,smiley51,smiley52;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Starts the mobile ads library; the completion callback ignores the returned status.
        MobileAds.initialize(HomeActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        number_btn=findViewById(R.id.num);
        alphabet_btn=findViewById(R.id.alpha);
        color_btn=findViewById(R.id.color);
        shapes_btn=findViewById(R.id.shape);
        days_btn=findViewById(R.id.day);
        months_btn=findViewById(R.id.month);
        fruits_btn=findViewById(R.id.fruit);
        animals_btn=findViewById(R.id.animal);

        smiley1=findViewById(R.id.smiley1);
        smiley2=findViewById(R.id.smiley2);
        smiley3=findViewById(R.id.smiley3);
        smiley4=findViewById(R.id.smiley4);
        smiley5=findViewById(R.id.smiley5);
        smiley6=findViewById(R.id.smiley6);
        smiley7=findViewById(R.id.smiley7);
        smiley8=findViewById(R.id.smiley8);
        smiley9=findViewById(R.id.smiley9);
        smiley10=findViewById(R.id.smiley10);
        smiley11=findViewById(R.id.smiley11);
        smiley12=findViewById(R.id.smiley12);
        smiley13=findViewById(R.id.smiley13);
        smiley14=findViewById(R.id.smiley14);
        smiley15=findViewById(R.id.smiley15);
        smiley16=findViewById(R.id.smiley16);
        smiley17=findViewById(R.id.smiley17);
        smiley18=findViewById(R.id.smiley18);
        smiley19=findViewById(R.id.smiley19);
        smiley20=findViewById(R.id.smiley20);
        smiley21=findViewById(R.id.smiley21);
        smiley22=findViewById(R.id.smiley22);
        smiley23=findViewById(R.id.smiley23);
        smiley24=findViewById(R.id.smiley24);
        smiley25=findViewById(R.id.smiley25);
        smiley26=findViewById(R.id.smiley26);
        smiley27=findViewById(R.id.smiley27);
        smiley28=findViewById(R.id.smiley28);
        smiley29=findViewById(R.id.smiley29);
        smiley30=findViewById(R.id.smiley30);
        smiley31=findViewById(R.id.smiley31);
        smiley32=findViewById(R.id.smiley32);
        smiley33=findViewById(R.id.smiley33);
        smiley34=findViewById(R.id.smiley34);
        smiley35=findViewById(R.id.smiley35);
        smiley36=findViewById(R.id.smiley36);
        smiley37=findViewById(R.id.smiley37);
        smiley38=findViewById(R.id.smiley38);
        smiley39=findViewById(R.id.smiley39);
        smiley40=findViewById(R.id.smiley40);
        smiley41=findViewById(R.id.smiley41);
        smiley42=findViewById(R.id.smiley42);
        smiley43=findViewById(R.id.smiley43);
        smiley44=findViewById(R.id.smiley44);
        smiley45=findViewById(R.id.smiley45);
        smiley46=findViewById(R.id.smiley46);
        smiley47=findViewById(R.id.smiley47);
        smiley48=findViewById(R.id.smiley48);
        smiley49=findViewById(R.id.smiley49);
        smiley50=findViewById(R.id.smiley50);
        smiley51=findViewById(R.id.smiley51);
        smiley52=findViewById(R.id.smiley52);



        // TranslateAnimation takes fromX, toX, fromY, toY offsets in pixels; with REVERSE and
        // INFINITE this one moves down 12 pixels over 1000 ms, back up over 1000 ms, and repeats
        // in a 2 second cycle.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 12);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(1000);

        // Sways right by 10 pixels and back, each half taking 1200 ms.
        TranslateAnimation anim1 = new TranslateAnimation(0,10,0,0);
        anim1.setRepeatMode(Animation.REVERSE);
        anim1.setRepeatCount(Animation.INFINITE);
        anim1.setDuration(1200);

        // Holds x fixed and moves y from 20 down to 10 and back, so the view never sits at its
        // laid-out position.
        TranslateAnimation anim2 = new TranslateAnimation(0,0,20,10);
        anim2.setRepeatMode(Animation.REVERSE);
        anim2.setRepeatCount(Animation.INFINITE);
        anim2.setDuration(1200);

        // Starts 10 pixels left of the view's position, slides to it, then reverses.
        TranslateAnimation anim3 = new TranslateAnimation(-10,0,0,0);
        anim3.setRepeatMode(Animation.REVERSE);
        anim3.setRepeatCount(Animation.INFINITE);
        anim3.setDuration(1000);

        TranslateAnimation anim4 = new TranslateAnimation(0, 0, 0, 10);
        anim4.setRepeatMode(Animation.REVERSE);
        anim4.setRepeatCount(Animation.INFINITE);
        anim4.setDuration(1200);

        // Keeps a constant 15 pixel downward offset while swaying 15 pixels to the right and back.
        TranslateAnimation anim5 = new TranslateAnimation(0,15,15,15);
        anim5.setRepeatMode(Animation.REVERSE);
        anim5.setRepeatCount(Animation.INFINITE);
        anim5.setDuration(1200);

        // Views given the same instance share one animation object and its settings, so changing,
        // for example, anim1's duration changes it for every view that uses anim1.
        smiley1.setAnimation(anim1);
        smiley2.setAnimation(anim1);
        smiley3.setAnimation(anim2);
        smiley4.setAnimation(anim1);
        smiley5.setAnimation(anim);
        smiley11.setAnimation(anim4);
        smiley6.setAnimation(anim2);
        smiley7.setAnimation(anim);
        smiley8.setAnimation(anim);
        smiley9.setAnimation(anim2);
        smiley10.setAnimation(anim3);
        smiley12.setAnimation(anim3);

        smiley13.setAnimation(anim5);
        smiley14.setAnimation(anim1);
        smiley15.setAnimation(anim1);
        smiley16.setAnimation(anim2);
        smiley17.setAnimation(anim1);
        smiley18.setAnimation(anim);
        smiley24.setAnimation(anim4);
        smiley19.setAnimation(anim2);
        smiley20.setAnimation(anim);
        smiley21.setAnimation(anim);
        smiley22.setAnimation(anim2);
        smiley23.setAnimation(anim3);
        smiley25.setAnimation(anim3);

        smiley26.setAnimation(anim5);
        smiley27.setAnimation(anim1);
        smiley28.setAnimation(anim1);
        smiley29.setAnimation(anim2);
        smiley30.setAnimation(anim1);
        smiley31.setAnimation(anim);
        smiley37.setAnimation(anim4);
        smiley32.setAnimation(anim2);
        smiley33.setAnimation(anim);
        smiley34.setAnimation(anim);
        smiley35.setAnimation(anim2);
        smiley36.setAnimation(anim3);
        smiley38.setAnimation(anim3);

        smiley39.setAnimation(anim5);
        smiley40.setAnimation(anim1);
        smiley41.setAnimation(anim1);
        smiley42.setAnimation(anim2);
        smiley43.setAnimation(anim1);
        smiley44.setAnimation(anim);
        smiley50.setAnimation(anim4);
        smiley45.setAnimation(anim2);
        smiley46.setAnimation(anim);
        smiley47.setAnimation(anim);
        smiley48.setAnimation(anim2);
        smiley49.setAnimation(anim3);
        smiley51.setAnimation(anim3);
        smiley52.setAnimation(anim5);



        scroll_items = findViewById(R.id.hsv);
        scroll_items.setSmoothScrollingEnabled(true);


        // OnScrollChangeListener exists only from API 23; on older devices the left arrow is
        // revealed only by clicking the right arrow.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            scroll_items.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any scroll, in either direction, reveals the left arrow; nothing here hides
                    // it again.
                    left_scroll.setVisibility(View.VISIBLE);
                }
            });
        }
        left_scroll = findViewById(R.id.rel_left_home);
        right_scroll = findViewById(R.id.rel_right_home);
        right_scroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HorizontalScrollView.scrollTo clamps to the content bounds, so clicking near the
                // end stops at the last scrollable position instead of overshooting.
                scroll_items.scrollTo(scroll_items.getScrollX()+200, scroll_items.getScrollY());
                left_scroll.setVisibility(View.VISIBLE);
            }
        });
        left_scroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative target, for example 150 - 200 = -50, is clamped to 0 by scrollTo.
                scroll_items.scrollTo(scroll_items.getScrollX()-200, scroll_items.getScrollY());
            }
        });



        // Each lesson listener follows the same pattern: an explicit intent to the lesson
        // activity, then overridePendingTransition, which must follow startActivity to replace the
        // default animation.
        number_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeActivity.this,LearnCounting.class);
                startActivity(it);
                overridePendingTransition(R.anim.opening_activity, R.anim.closing_activity);
            }
        });

        alphabet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeActivity.this,LearnAlphabet.class);
                startActivity(it);
                overridePendingTransition(R.anim.opening_activity, R.anim.closing_activity);
            }
        });


        color_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeActivity.this,LearnColors.class);
                startActivity(it);
                overridePendingTransition(R.anim.opening_activity, R.anim.closing_activity);
            }
        });

        months_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeActivity.this,LearnMonths.class);
                startActivity(it);
                overridePendingTransition(R.anim.opening_activity, R.anim.closing_activity);
            }
        });

        shapes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeActivity.this, LearnShapes.class);
                startActivity(it);
                overridePendingTransition(R.anim.opening_activity, R.anim.closing_activity);
            }
        });

        days_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeActivity.this,LearnWeekDays.class);
                startActivity(it);
                overridePendingTransition(R.anim.opening_activity, R.anim.closing_activity);
            }
        });

        fruits_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeActivity.this,LearnFruits.class);
                startActivity(it);
                overridePendingTransition(R.anim.opening_activity, R.anim.closing_activity);
            }
        });

        animals_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeActivity.this,LearnAnimals.class);
                startActivity(it);
                overridePendingTransition(R.anim.opening_activity, R.anim.closing_activity);
            }
        });


        // Runs once per onCreate and only prints the memory snapshot to standard output.
        giveMemoryStatus();

        // Flexible mode lets the update download in the background; progress and errors come back
        // to this activity through the handler callbacks.
        inAppUpdateManager = InAppUpdateManager.Builder(this, 100)
                .resumeUpdates(true) // Resume the update, if the update was stalled
                .mode(Constants.UpdateMode.FLEXIBLE)
                .snackBarAction("An update has been found")
                .handler(this);
        inAppUpdateManager.checkForAppUpdate();

        // Stores a ReviewInfo once, so that onPause can launch the review flow.
        ReviewManagerFactory.create(this).requestReviewFlow().addOnCompleteListener(task -> {
            // On failure reviewInfo stays null, so onPause skips the review flow.
            if(task.isSuccessful()){
                reviewInfo = task.getResult();
            }
        });


    }

    /**
     * Prints the MemoryInfo object returned by getAvailableMemory; the memory values are not read
     * or acted on here.
     */
    public void giveMemoryStatus(){
        ActivityManager.MemoryInfo mi =   getAvailableMemory();
        System.out.println("memory information=== "+mi);
    }

    /**
     * getMemoryInfo fills the supplied object in place, so the new MemoryInfo must exist before
     * the call.
     */
    private ActivityManager.MemoryInfo getAvailableMemory()
    {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Once reviewInfo is set, every pause, including leaving for a lesson screen, calls
        // review.
        if(reviewInfo != null){
            review();
        }

    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        System.out.println("===Activity== Home activity");
        show_exit_dialog();
    }

    // Exit only after the simple sum is answered correctly
    public void show_exit_dialog(){
        // setCancelable(false) stops back and outside taps from dismissing the dialog, so one of
        // the two buttons must be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit Application")
                .setMessage("what is the addition of 5+2=")
                .setCancelable(false)
                .setPositiveButton("7", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Ends the whole process at once instead of finishing the activity, so
                        // onPause, onStop and onDestroy are not run for this exit.
                        System.exit(0);
                    }
                })
                .setNegativeButton("8", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes only the dialog and leaves the home screen as it was.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Launches the review flow with the reviewInfo already held, and also starts a fresh request
     * whose result later replaces it.
     */
    public void review(){
        ReviewManager manager = ReviewManagerFactory.create(HomeActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // This callback runs asynchronously, after launchReviewFlow below has already taken the
        // current reviewInfo.
        request.addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                reviewInfo = task.getResult();
            }
        });
        // The complete listener does nothing; only a failure gives feedback, as a short "Failed"
        // toast.
        Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
        flow.addOnCompleteListener(task ->{

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(HomeActivity.this,"Failed",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends the package name as an id query parameter, for example base "u" becomes "u?id="
     * followed by the package name.
     */
    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the opened screen off the back stack once left, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task each time.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }



    @Override
    public void onInAppUpdateError(int code, Throwable error) {
    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        // Only a finished download is acted on; other statuses are ignored here.
        if (status.isDownloaded())
        {
            // LENGTH_INDEFINITE keeps the snackbar on screen until the user acts, anchored to the
            // window's content view.
            final Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "An update has been found", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Install", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tells the update manager to install the downloaded update.
                    inAppUpdateManager.completeUpdate();
                }
            });
            snackbar.show();
        }
    }
}
