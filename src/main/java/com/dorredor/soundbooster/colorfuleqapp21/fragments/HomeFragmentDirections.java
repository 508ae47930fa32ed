/*
 * Provides static factories for the home screen's actions to music tools, create music and funny
 * sounds. Each one wraps a single action id in an argument-free ActionOnlyNavDirections.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public class HomeFragmentDirections {
  /**
   * The constructor is private, so the class is never instantiated.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeToMusicTools() {
    return new ActionOnlyNavDirections(R.id.action_home_to_music_tools);
  }

  @NonNull
  public static NavDirections actionHomeToCreateMusic() {
    return new ActionOnlyNavDirections(R.id.action_home_to_create_music);
  }

  @NonNull
  public static NavDirections actionHomeToFunnySounds() {
    return new ActionOnlyNavDirections(R.id.action_home_to_funny_sounds);
  }
}
