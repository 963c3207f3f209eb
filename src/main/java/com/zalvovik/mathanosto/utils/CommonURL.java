/*
 * Score API endpoints. Both script URLs are built from BASE_URL once, when the class loads, so
 * later changes to BASE_URL do not reach them.
 */
package com.zalvovik.mathanosto.utils;

public class CommonURL {
    public static String BASE_URL = "http://scores.example/mathanoshtoapi/";
    public static String GET_SCORE = BASE_URL + "get_score.php";
    public static String SEND_SCORE = BASE_URL + "send_score.php";
}
