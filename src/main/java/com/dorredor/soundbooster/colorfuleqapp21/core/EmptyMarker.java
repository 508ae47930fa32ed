/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core;

public final class EmptyMarker {
}
