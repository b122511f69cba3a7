// Stand-in for the intelligoo door-lock Bluetooth SDK's LibInterface (SDK not served by any registry).
package com.intelligoo.sdk;

import android.os.Bundle;

public class LibInterface {

    public interface ManagerCallback {
        /** result 0 means done; anything else failed. */
        void setResult(int result, Bundle bundle);
    }
}
