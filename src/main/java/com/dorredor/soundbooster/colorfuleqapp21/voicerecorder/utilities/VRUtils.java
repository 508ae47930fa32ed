/*
 * Turns a millisecond duration into clock text by splitting it into hours, minutes and seconds and
 * zero-padding the last two.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicerecorder.utilities;

public class VRUtils {
    /**
     * Only values below 1000 are padded, with zeros up to size digits; num 7 with size 2 gives
     * "07".
     */
    public static String addZeroToHead(long num, int size) {
        StringBuilder result = new StringBuilder();
        int length = 0;
        if (num >= 0 && num < 10)
            length = 1;
        else if (num < 100)
            length = 2;
        else if (num < 1000)
            length = 3;

        if (length > 0) {
            for (int i = 0; i < size - length; i++)
                result.insert(0, "0");
        }
        result.append(num);
        return result.toString();
    }

    public static String getTimeWithFormat(long playerTimeMillis) {
        long seconds = playerTimeMillis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        String result = "";
        // Hours appear only when nonzero and wrap at 24; 3,725,000 ms gives hours 1, minutes 62 %
        // 60 = 2, seconds 3725 % 60 = 5, so "1:02:05".
        if (hours > 0)
            result += (hours % 24) + ":";
        result += addZeroToHead(minutes % 60, 2) + ":";
        result += addZeroToHead(seconds % 60, 2);

        return result;
    }
}
