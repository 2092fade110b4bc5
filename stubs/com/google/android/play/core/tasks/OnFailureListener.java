/*
 * Stand-in for the Play Core task types that the in-app review stand-in hands back. A task is
 * complete when it is made, so each listener runs as soon as it is added.
 */
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
