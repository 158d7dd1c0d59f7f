/*
 * Common entry point for share targets, each taking its share content as a Bundle.
 */
package com.zenbefen.android.factory.utils.share;

import android.os.Bundle;

public interface IShare {
    void share(Bundle bundle);
}
