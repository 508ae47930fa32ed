/*
 * Holds static factories for the three navigation actions leaving the funny sounds screen. Each
 * one returns an ActionOnlyNavDirections carrying just the action id, with no arguments.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public class FunnySoundsFragmentDirections {
  /**
   * The constructor is private so the class is used only through its static methods.
   */
  private FunnySoundsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFunnyToJolly() {
    return new ActionOnlyNavDirections(R.id.action_funny_to_jolly);
  }

  @NonNull
  public static NavDirections actionFunnyToFart() {
    return new ActionOnlyNavDirections(R.id.action_funny_to_fart);
  }

  @NonNull
  public static NavDirections actionFunnyToDj() {
    return new ActionOnlyNavDirections(R.id.action_funny_to_dj);
  }
}
