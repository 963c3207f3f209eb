// Stand-in for the Play Games sign-in client: signing in succeeds when the device has a Google
// account (AccountManager, type "com.google") and fails otherwise.
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {

    final Context application;
    private boolean signedIn;

    GamesSignInClient(Context application) {
        this.application = application;
    }

    /** The first Google account on the device, or null when there is none. */
    Account account() {
        Account[] accounts = AccountManager.get(application).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0] : null;
    }

    boolean authenticated() {
        return signedIn && account() != null;
    }

    public Task<AuthenticationResult> signIn() {
        // Play Games may show a sign-in screen here; this stub shows none and settles at once.
        signedIn = account() != null;
        return Tasks.forResult(new AuthenticationResult(signedIn));
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(authenticated()));
    }
}
