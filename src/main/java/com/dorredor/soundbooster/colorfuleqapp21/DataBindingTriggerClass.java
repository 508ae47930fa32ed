package com.dorredor.soundbooster.colorfuleqapp21;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class that triggers the data binding annotation processor.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
