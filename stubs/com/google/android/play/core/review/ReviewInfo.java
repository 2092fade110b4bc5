/*
 * Stand-in for Play in-app review, an app-store service that is not available here. A review
 * flow is granted at once and launching it shows nothing.
 */
package com.google.android.play.core.review;

/**
 * The store's permission to show one review flow.
 */
public class ReviewInfo {
}
