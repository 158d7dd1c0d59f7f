// Stand-in for the news SDK (not served).
package com.stonesun.newssdk;

import android.content.Context;
import android.os.Bundle;

public interface ShareListener {
    void onShare(Context context, Bundle bundle);
}
