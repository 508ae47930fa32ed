package com.dorredor.soundbooster.colorfuleqapp21.purchase;

/**
 * The data-binding mapper of the purchase module, which binds no layout of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
