/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.adapter;

public final class EmptyAdapterHolder {
}
