/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.dorredor.soundbooster.colorfuleqapp21.meditation.services;

public final class MedServiceStub {
}
