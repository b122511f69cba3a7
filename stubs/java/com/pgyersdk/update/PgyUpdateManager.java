// Stand-in for the Pgyer update SDK's PgyUpdateManager (SDK not served by any registry; an outside
// update service): a registered check always reports that there is no update, so nothing is
// downloaded or installed.
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static void downLoadApk(String downloadURL) {
    }

    public static void installApk(android.net.Uri uri) {
    }

    public static class Builder {
        private UpdateManagerListener updateListener;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean canRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean delete) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.updateListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            return this;
        }

        public void register() {
            if (updateListener != null) updateListener.onNoUpdateAvailable();
        }
    }
}
