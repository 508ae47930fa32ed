package com.dorredor.soundbooster.colorfuleqapp21.base;

/**
 * The data-binding mapper of the base module, which binds no layout of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
