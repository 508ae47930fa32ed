/*
 * Fixed data for the sound boards. FART_FARTS holds five raw clip ids. getSoundList builds, on
 * each call, a list of titled clips for the menu button whose view id it receives. Each branch
 * compares the id with one button and adds that board's clips in display order. An unknown id
 * falls through to an empty list, so callers never get null.
 */
package com.dorredor.soundbooster.colorfuleqapp21.utilities;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.models.SoundsModel;

import java.util.ArrayList;

/**
 * Sound clips of the sound boards: the fart clips played in turn, and the list of each menu button.
 */
public class DataHelper {

    /**
     * Raw resource ids in order from fart_1 to fart_5; the same five clips appear under
     * btnSurpriseMe.
     */
    public static final int[] FART_FARTS = {R.raw.fart_1, R.raw.fart_2, R.raw.fart_3, R.raw.fart_4, R.raw.fart_5};

    /**
     * @param buttonId R.id of the menu button that opened the list; any other id gives an empty list.
     */
    public static ArrayList<SoundsModel> getSoundList(int buttonId) {
        // A new list on every call, so a caller can change it without affecting later calls.
        ArrayList<SoundsModel> list = new ArrayList<>();
        // Branches are checked in order, and the first matching id decides the list.
        if (buttonId == R.id.btnSurpriseMe) {
            // Surprise Me lists all five clips from FART_FARTS, each with its own title.
            list.add(new SoundsModel("Quick Toot", R.raw.fart_1));
            list.add(new SoundsModel("Long Rumble", R.raw.fart_2));
            list.add(new SoundsModel("Squeaker", R.raw.fart_3));
            list.add(new SoundsModel("Double Trouble", R.raw.fart_4));
            list.add(new SoundsModel("Silent But Deadly", R.raw.fart_5));
        } else if (buttonId == R.id.btnFartSymphony) {
            list.add(new SoundsModel("Fart Scale", R.raw.fart_symphony_1));
            list.add(new SoundsModel("Fart Fanfare", R.raw.fart_symphony_2));
        } else if (buttonId == R.id.btnBurping) {
            list.add(new SoundsModel("Small Burp", R.raw.burp_1));
            list.add(new SoundsModel("Big Burp", R.raw.burp_2));
        } else if (buttonId == R.id.btnPoliceSiren) {
            list.add(new SoundsModel("Wail", R.raw.siren_1));
            list.add(new SoundsModel("Yelp", R.raw.siren_2));
        } else if (buttonId == R.id.btnDoorBell) {
            list.add(new SoundsModel("Ding Dong", R.raw.door_bell_1));
            list.add(new SoundsModel("Buzzer", R.raw.door_bell_2));
        } else if (buttonId == R.id.btnAirHorn) {
            list.add(new SoundsModel("Air Horn", R.raw.air_horn_1));
            list.add(new SoundsModel("Stadium Horn", R.raw.air_horn_2));
        } else if (buttonId == R.id.btnCarHonk) {
            list.add(new SoundsModel("Beep", R.raw.car_honk_1));
            list.add(new SoundsModel("Double Honk", R.raw.car_honk_2));
        } else if (buttonId == R.id.btnEngineSounds) {
            list.add(new SoundsModel("Idle", R.raw.engine_1));
            list.add(new SoundsModel("Rev", R.raw.engine_2));
        } else if (buttonId == R.id.btnWhiteSounds) {
            list.add(new SoundsModel("White Noise", R.raw.white_noise_1));
            list.add(new SoundsModel("Rain", R.raw.white_noise_2));
        }
        // Empty when no branch matched.
        return list;
    }
}
