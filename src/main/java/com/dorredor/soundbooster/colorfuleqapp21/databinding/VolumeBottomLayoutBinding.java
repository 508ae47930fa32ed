/*
 * Holds typed references to the views of the volume_bottom_layout resource, whose root is a
 * LinearLayout: a boost TextView, a seek bar, TextView and RelativeLayout pairs for the numbered
 * and mute entries, a lone RelativeLayout for 200 and a lone TextView for max. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated view to
 * bind. Both routes end in bind, which resolves each id and calls the private constructor only
 * once every view is found. The object keeps no state beyond these final references, so one
 * binding stays tied to the one view tree it was built from.
 */
package com.dorredor.soundbooster.colorfuleqapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.R;

public final class VolumeBottomLayoutBinding implements ViewBinding {
    /**
     * This is the outermost view of the layout, returned by getRoot. bind casts the view it is
     * given to LinearLayout, so a layout with a different root type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView maBoostText;

    @NonNull
    public final TextView maVolume100Button;

    @NonNull
    public final RelativeLayout maVolume100ButtonLayout;

    @NonNull
    public final TextView maVolume120Button;

    @NonNull
    public final RelativeLayout maVolume120ButtonLayout;

    @NonNull
    public final TextView maVolume140Button;

    @NonNull
    public final RelativeLayout maVolume140ButtonLayout;

    @NonNull
    public final TextView maVolume160Button;

    @NonNull
    public final RelativeLayout maVolume160ButtonLayout;

    @NonNull
    public final TextView maVolume180Button;

    @NonNull
    public final RelativeLayout maVolume180ButtonLayout;

    /**
     * The 200 entry has only this container field, and no TextView for it is looked up or stored,
     * so callers reach that entry through the RelativeLayout alone.
     */
    @NonNull
    public final RelativeLayout maVolume200ButtonLayout;

    @NonNull
    public final TextView maVolume20Button;

    @NonNull
    public final RelativeLayout maVolume20ButtonLayout;

    @NonNull
    public final TextView maVolume40Button;

    @NonNull
    public final RelativeLayout maVolume40ButtonLayout;

    @NonNull
    public final TextView maVolume60Button;

    @NonNull
    public final RelativeLayout maVolume60ButtonLayout;

    @NonNull
    public final TextView maVolume80Button;

    @NonNull
    public final RelativeLayout maVolume80ButtonLayout;

    /**
     * Unlike the numbered entries, max is bound only as a TextView, with no container field looked
     * up for it.
     */
    @NonNull
    public final TextView maVolumeMaxButton;

    @NonNull
    public final TextView maVolumeMuteButton;

    @NonNull
    public final RelativeLayout maVolumeMuteButtonLayout;

    /**
     * ViewBindings.findChildViewById is generic, so the type of each lookup comes from the
     * variable it is assigned to. The view with this id must therefore be an AppCompatSeekBar or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatSeekBar maVolumeSeekbar;

    /**
     * The parameter order must match the call in bind exactly. Neighbouring parameters share
     * types, so a swap would still compile but would bind the wrong view to a field.
     */
    private VolumeBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView maBoostText,
            @NonNull TextView maVolume100Button, @NonNull RelativeLayout maVolume100ButtonLayout,
            @NonNull TextView maVolume120Button, @NonNull RelativeLayout maVolume120ButtonLayout,
            @NonNull TextView maVolume140Button, @NonNull RelativeLayout maVolume140ButtonLayout,
            @NonNull TextView maVolume160Button, @NonNull RelativeLayout maVolume160ButtonLayout,
            @NonNull TextView maVolume180Button, @NonNull RelativeLayout maVolume180ButtonLayout,
            @NonNull RelativeLayout maVolume200ButtonLayout, @NonNull TextView maVolume20Button,
            @NonNull RelativeLayout maVolume20ButtonLayout, @NonNull TextView maVolume40Button,
            @NonNull RelativeLayout maVolume40ButtonLayout, @NonNull TextView maVolume60Button,
            @NonNull RelativeLayout maVolume60ButtonLayout, @NonNull TextView maVolume80Button,
            @NonNull RelativeLayout maVolume80ButtonLayout, @NonNull TextView maVolumeMaxButton,
            @NonNull TextView maVolumeMuteButton, @NonNull RelativeLayout maVolumeMuteButtonLayout,
            @NonNull AppCompatSeekBar maVolumeSeekbar) {
        this.rootView = rootView;
        this.maBoostText = maBoostText;
        this.maVolume100Button = maVolume100Button;
        this.maVolume100ButtonLayout = maVolume100ButtonLayout;
        this.maVolume120Button = maVolume120Button;
        this.maVolume120ButtonLayout = maVolume120ButtonLayout;
        this.maVolume140Button = maVolume140Button;
        this.maVolume140ButtonLayout = maVolume140ButtonLayout;
        this.maVolume160Button = maVolume160Button;
        this.maVolume160ButtonLayout = maVolume160ButtonLayout;
        this.maVolume180Button = maVolume180Button;
        this.maVolume180ButtonLayout = maVolume180ButtonLayout;
        this.maVolume200ButtonLayout = maVolume200ButtonLayout;
        this.maVolume20Button = maVolume20Button;
        this.maVolume20ButtonLayout = maVolume20ButtonLayout;
        this.maVolume40Button = maVolume40Button;
        this.maVolume40ButtonLayout = maVolume40ButtonLayout;
        this.maVolume60Button = maVolume60Button;
        this.maVolume60ButtonLayout = maVolume60ButtonLayout;
        this.maVolume80Button = maVolume80Button;
        this.maVolume80ButtonLayout = maVolume80ButtonLayout;
        this.maVolumeMaxButton = maVolumeMaxButton;
        this.maVolumeMuteButton = maVolumeMuteButton;
        this.maVolumeMuteButtonLayout = maVolumeMuteButtonLayout;
        this.maVolumeSeekbar = maVolumeSeekbar;
    }

    /**
     * Returns the same LinearLayout that bind received, so adding it to a container or setting it
     * as content shows every view this binding refers to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is
     * returned detached. The caller must add getRoot() to a hierarchy before it shows.
     */
    @NonNull
    public static VolumeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attach=false and adds the view afterwards. The parent still supplies
     * layout params, but inflate returns the layout root itself rather than the parent, which is
     * the view bind needs. When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static VolumeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.volume_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each id up beneath rootView in a fixed order and stops at the first one not found. The
     * labeled block gives every failure one shared exit, while the success path returns from
     * inside the block and never reaches the throw. For example, if maVolumeMuteButtonLayout is
     * absent, id holds R.id.maVolumeMuteButtonLayout when the break runs, the seek bar lookup
     * never happens, and the exception names that id.
     */
    @NonNull
    public static VolumeBottomLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.maBoostText;
            TextView maBoostText = ViewBindings.findChildViewById(rootView, id);
            if (maBoostText == null) {
                break missingId;
            }

            id = R.id.maVolume100Button;
            TextView maVolume100Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume100Button == null) {
                break missingId;
            }

            id = R.id.maVolume100ButtonLayout;
            RelativeLayout maVolume100ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume100ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume120Button;
            TextView maVolume120Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume120Button == null) {
                break missingId;
            }

            id = R.id.maVolume120ButtonLayout;
            RelativeLayout maVolume120ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume120ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume140Button;
            TextView maVolume140Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume140Button == null) {
                break missingId;
            }

            id = R.id.maVolume140ButtonLayout;
            RelativeLayout maVolume140ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume140ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume160Button;
            TextView maVolume160Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume160Button == null) {
                break missingId;
            }

            id = R.id.maVolume160ButtonLayout;
            RelativeLayout maVolume160ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume160ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume180Button;
            TextView maVolume180Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume180Button == null) {
                break missingId;
            }

            id = R.id.maVolume180ButtonLayout;
            RelativeLayout maVolume180ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume180ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume200ButtonLayout;
            RelativeLayout maVolume200ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume200ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume20Button;
            TextView maVolume20Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume20Button == null) {
                break missingId;
            }

            id = R.id.maVolume20ButtonLayout;
            RelativeLayout maVolume20ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume20ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume40Button;
            TextView maVolume40Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume40Button == null) {
                break missingId;
            }

            id = R.id.maVolume40ButtonLayout;
            RelativeLayout maVolume40ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume40ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume60Button;
            TextView maVolume60Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume60Button == null) {
                break missingId;
            }

            id = R.id.maVolume60ButtonLayout;
            RelativeLayout maVolume60ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume60ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolume80Button;
            TextView maVolume80Button = ViewBindings.findChildViewById(rootView, id);
            if (maVolume80Button == null) {
                break missingId;
            }

            id = R.id.maVolume80ButtonLayout;
            RelativeLayout maVolume80ButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolume80ButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolumeMaxButton;
            TextView maVolumeMaxButton = ViewBindings.findChildViewById(rootView, id);
            if (maVolumeMaxButton == null) {
                break missingId;
            }

            id = R.id.maVolumeMuteButton;
            TextView maVolumeMuteButton = ViewBindings.findChildViewById(rootView, id);
            if (maVolumeMuteButton == null) {
                break missingId;
            }

            id = R.id.maVolumeMuteButtonLayout;
            RelativeLayout maVolumeMuteButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (maVolumeMuteButtonLayout == null) {
                break missingId;
            }

            id = R.id.maVolumeSeekbar;
            AppCompatSeekBar maVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (maVolumeSeekbar == null) {
                break missingId;
            }

            // This point is reached only after all the lookups returned non-null views, so every
            // constructor argument is non-null, as the fields declare.
            return new VolumeBottomLayoutBinding((LinearLayout) rootView, maBoostText,
                    maVolume100Button, maVolume100ButtonLayout, maVolume120Button,
                    maVolume120ButtonLayout, maVolume140Button, maVolume140ButtonLayout,
                    maVolume160Button, maVolume160ButtonLayout, maVolume180Button,
                    maVolume180ButtonLayout, maVolume200ButtonLayout, maVolume20Button,
                    maVolume20ButtonLayout, maVolume40Button, maVolume40ButtonLayout,
                    maVolume60Button, maVolume60ButtonLayout, maVolume80Button,
                    maVolume80ButtonLayout, maVolumeMaxButton, maVolumeMuteButton,
                    maVolumeMuteButtonLayout, maVolumeSeekbar);
        }
        // id still holds the id of the lookup that failed. getResourceName yields the
        // "package:type/entry" form, for example
        // "com.dorredor.soundbooster.colorfuleqapp21:id/maVolumeSeekbar", so the message names
        // the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws here instead of returning null, so the @NonNull return type of both bind and
        // inflate holds for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
