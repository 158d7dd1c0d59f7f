package com.zenbefen.android.library.traffic;

public final class R {
    private R() {
    }
}
