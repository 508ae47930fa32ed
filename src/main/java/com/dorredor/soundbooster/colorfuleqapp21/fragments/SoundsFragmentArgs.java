/*
 * Carries a single int navigation argument, "id", for the sounds screen, converting it between a
 * Bundle, a SavedStateHandle and this object. Whenever the key is absent, 0 is used instead.
 * Arguments live in a raw HashMap keyed by name, and fromBundle and fromSavedStateHandle always
 * put "id", so instances they create always hold a value. The nested Builder copies maps in and
 * out, so a built object and the builder that made it don't share state.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class SoundsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SoundsFragmentArgs() {
  }

  private SoundsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SoundsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SoundsFragmentArgs __result = new SoundsFragmentArgs();
    // Sets the bundle's class loader to this app's so any parcelable values in it can be unpacked;
    // the int read here doesn't depend on it.
    bundle.setClassLoader(SoundsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      int id;
      id = bundle.getInt("id");
      __result.arguments.put("id", id);
    } else {
      // A missing key becomes the default 0, so getId on the result never meets an absent entry.
      __result.arguments.put("id", 0);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SoundsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SoundsFragmentArgs __result = new SoundsFragmentArgs();
    if (savedStateHandle.contains("id")) {
      int id;
      id = savedStateHandle.get("id");
      __result.arguments.put("id", id);
    } else {
      __result.arguments.put("id", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getId() {
    return (int) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      int id = (int) arguments.get("id");
      __result.putInt("id", id);
    } else {
      __result.putInt("id", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id")) {
      int id = (int) arguments.get("id");
      __result.set("id", id);
    } else {
      __result.set("id", 0);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SoundsFragmentArgs that = (SoundsFragmentArgs) object;
    // Two objects are equal only if both hold or both lack "id" and their values match.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, an id of 5 gives 31 + 5 = 36, which agrees with the value-based equals.
    result = 31 * result + getId();
    return result;
  }

  @Override
  public String toString() {
    return "SoundsFragmentArgs{"
        + "id=" + getId()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setId on this builder leaves the original unchanged.
     */
    public Builder(@NonNull SoundsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SoundsFragmentArgs build() {
      // The private constructor copies the map again, so later setId calls on this builder don't
      // alter arguments already built.
      SoundsFragmentArgs result = new SoundsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getId() {
      return (int) arguments.get("id");
    }
  }
}
