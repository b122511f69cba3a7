// Stand-in for ConvenientBanner's Holder (library not served by any registry): makes a banner
// page's view, then fills it with the page's data.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
