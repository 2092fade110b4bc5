/*
 * Stand-in for Play in-app review, an app-store service that is not available here. A review
 * flow is granted at once and launching it shows nothing.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    static final String TAG = "ReviewManager";

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(new ReviewInfo(), null);
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                if (reviewInfo == null) {
                    return new Task<>(null, new IllegalArgumentException("no ReviewInfo"));
                }
                Log.i(TAG, "review flow launched");
                return new Task<>(null, null);
            }
        };
    }
}
