// Stand-in for the Play Games players client: the signed-in player, from the device's account.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {

    private final GamesSignInClient gamesSignInClient;

    PlayersClient(GamesSignInClient gamesSignInClient) {
        this.gamesSignInClient = gamesSignInClient;
    }

    public Task<Player> getCurrentPlayer() {
        if (!gamesSignInClient.authenticated()) {
            return Tasks.forException(new IllegalStateException("Not signed in"));
        }
        return Tasks.forResult(new Player(gamesSignInClient.account().name));
    }
}
