// Stand-in for the Play Games sign-in client (not served here, no Play Games server): the player is
// signed out until signIn() is called, and then signed in for the rest of the app's process.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {

    // The application whose player signed in.
    private static Context signedInApplication;

    private final Context application;

    GamesSignInClient(Activity activity) {
        application = activity.getApplicationContext();
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(signedInApplication == application));
    }

    public Task<AuthenticationResult> signIn() {
        signedInApplication = application;
        return isAuthenticated();
    }
}
