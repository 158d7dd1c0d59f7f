package com.zenbefen.android.factory.utils.share;

import android.os.Bundle;

public interface IShare {
    /**
     * Shares "title", "content", "link" and the picture's bytes ("bitmap", may be absent).
     */
    void share(Bundle bundle);
}
