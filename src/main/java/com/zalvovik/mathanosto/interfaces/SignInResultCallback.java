/*
 * Receives the outcome of a sign-in attempt: success, or failure with its exception.
 */
package com.zalvovik.mathanosto.interfaces;

public interface SignInResultCallback {
    void onSignInSuccess();
    void onSignInFailure(Exception e);
}
