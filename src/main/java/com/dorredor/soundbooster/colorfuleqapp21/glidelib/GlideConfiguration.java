package com.dorredor.soundbooster.colorfuleqapp21.glidelib;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.c;

import m0.a_2;

import o0.g_2;

import x.b_2;

public class GlideConfiguration extends a_2 {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull c builder) {
        // Applies PREFER_ARGB_8888 through the builder to every load.
        builder.c(new g_2().k(b_2.PREFER_ARGB_8888));
    }
}
