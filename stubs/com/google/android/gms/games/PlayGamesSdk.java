// Stand-in for the Play Games Services v2 SDK (not served here, no Play Games server): there is
// nothing to set up.
package com.google.android.gms.games;

import android.content.Context;

public class PlayGamesSdk {

    public static void initialize(Context context) {
    }
}
