// Stand-in for a Play Games player: the name of the device's Google account.
package com.google.android.gms.games;

public class Player {

    private final String displayName;

    Player(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Play Games returns the profile's gamer name here; this stub returns the account name.
     */
    public String getDisplayName() {
        return displayName;
    }
}
