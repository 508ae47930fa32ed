/*
 * Holds typed references to the two views of the volume_top_layout resource, an ImageView and a
 * NeedleRoundView under a RelativeLayout root. Both inflate overloads lead into bind, which
 * resolves the two ids in order and builds the binding only when both are present. Otherwise it
 * throws NullPointerException naming the resource of the first missing id.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.tasks.NeedleRoundView;

public final class VolumeTopLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView gifImageView;

    @NonNull
    public final NeedleRoundView maVolumeNeedleRoundView;

    private VolumeTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifImageView,
            @NonNull NeedleRoundView maVolumeNeedleRoundView) {
        this.rootView = rootView;
        this.gifImageView = gifImageView;
        this.maVolumeNeedleRoundView = maVolumeNeedleRoundView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolumeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolumeTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach=false so the returned view is the layout root rather than parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.volume_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If gifImageView is missing, the second lookup never runs and the message names
     * gifImageView's id. The cast to RelativeLayout fails with ClassCastException for any other
     * root type.
     */
    @NonNull
    public static VolumeTopLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.gifImageView;
            ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
            if (gifImageView == null) {
                break missingId;
            }

            id = R.id.maVolumeNeedleRoundView;
            NeedleRoundView maVolumeNeedleRoundView = ViewBindings.findChildViewById(rootView, id);
            if (maVolumeNeedleRoundView == null) {
                break missingId;
            }

            return new VolumeTopLayoutBinding((RelativeLayout) rootView, gifImageView,
                    maVolumeNeedleRoundView);
        }
        // id still holds the id of the lookup that failed, since the success path has already
        // returned from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
