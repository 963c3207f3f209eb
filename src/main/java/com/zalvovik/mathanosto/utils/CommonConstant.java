/*
 * Shared keys and level codes. The string keys name stored values such as scores, the player name
 * and the sound setting. The four int codes pick a game level.
 */
package com.zalvovik.mathanosto.utils;

public class CommonConstant {
    public static final String MATHANOSHTO_SCORE = "mathaNoshtoScore";
    public static final String DUDH_VAT_SCORE = "dudhVatScore";
    public static final String KOTHIN_SCORE = "kothinScore";
    public static final String OSOMVOB_SCORE = "osomvobScore";
    public static String PLAYER_NAME = "player_name";
    public static final String IS_SOUND_ON = "isSoundOn";

    /**
     * The codes run from 1 to 4, and each one maps to a leaderboard id in both
     * ScoreService.submitScore and CommonTask.ShowLeaderboard.
     */
    public static final int GAME_LEVEL_DHUDHVAT = 1;
    public static final int GAME_LEVEL_KOTHIN = 2;
    public static final int GAME_LEVEL_PURAI_MATHANOSHTO = 3;
    public static final int GAME_LEVEL_OSOMVOB = 4;
    public static final String GAME_LEVEL = "GAME_LEVEL";


}
