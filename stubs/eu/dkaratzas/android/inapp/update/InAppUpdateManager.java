/*
 * Stand-in for an in-app update helper over the app store's update service, which is not
 * available here. No update is ever found unless a test says one has been downloaded.
 */
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.util.Log;

public class InAppUpdateManager {

    static final String TAG = "InAppUpdateManager";

    /**
     * Whether the store has a downloaded update to report. Only a test sets it.
     */
    private static boolean updateDownloaded;

    private InAppUpdateHandler handler;

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager();
    }

    public static void setUpdateDownloaded(boolean downloaded) {
        updateDownloaded = downloaded;
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        return this;
    }

    public InAppUpdateManager snackBarAction(String snackBarAction) {
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        if (handler != null) {
            handler.onInAppUpdateStatus(new InAppUpdateStatus(updateDownloaded));
        }
    }

    /**
     * Installing is the store's work; here the request is only recorded in the log.
     */
    public void completeUpdate() {
        Log.i(TAG, "completeUpdate asked");
    }

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }
}
