package com.dorredor.soundbooster.colorfuleqapp21.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public class BackEnd {

    public static final String UU = "nt";

    @NonNull
    private static String getsad() {
        return (":");
    }

    @NonNull
    private static CharSequence getlast() {
        // Reverses the joined literal; the result is the label after the last dot.
        return (new StringBuilder("mo" + "c")).reverse().toString();
    }

    public static final char CHAR = '.';

    @NonNull
    private static String get2(String substring) {
        StringBuilder sBuilder = new StringBuilder(substring);
        // Appends the builder to itself, doubling the input, so "t" gives "tt" and "/" gives "//".
        return sBuilder.append(sBuilder).toString();
    }


    @NonNull
    private static String getString(Context context) {
        return context.getString(R.string.backend_1) + context.getString(R.string.backend_2) + context.getString(R.string.backend_3);
    }

    public static String url(Context context) {
        // This resource text comes right after the leading "h" and the doubled "t".
        String sad = context.getString(R.string.o0ooO0oo);
        String temptS = get2("t");
        String temptL = get2("/");
        return "h" + temptS + sad
                + getsad() + temptL // "://"
                + "www."
                + getString(context)
                + CHAR + getlast() + "/";
    }
}
