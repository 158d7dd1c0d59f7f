// Stand-in for the news SDK (not served): the callback its share panel hands a share to.
package com.stonesun.newssdk;

import android.content.Context;
import android.os.Bundle;

public interface ShareListener {
    void onShare(Context context, Bundle bundle);
}
