/*
 * Provides one static factory that returns the argument-free navigation action
 * action_music_tools_to_evolution, and its private constructor prevents instances.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public class MusicToolsFragmentDirections {
  private MusicToolsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMusicToolsToEvolution() {
    return new ActionOnlyNavDirections(R.id.action_music_tools_to_evolution);
  }
}
