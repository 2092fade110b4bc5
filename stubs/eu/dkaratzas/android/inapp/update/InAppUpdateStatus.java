/*
 * Stand-in for an in-app update helper over the app store's update service, which is not
 * available here. No update is ever found unless a test says one has been downloaded.
 */
package eu.dkaratzas.android.inapp.update;

public class InAppUpdateStatus {

    private final boolean downloaded;

    InAppUpdateStatus(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
