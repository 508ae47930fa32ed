/*
 * Holds typed references to the views of the fragment_adm_djpad_3 layout so callers avoid repeated
 * findViewById calls. A caller either inflates the layout through one of the inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up every
 * required child by id and stops at the first one absent with a NullPointerException naming it.
 * Otherwise it passes all of them to the private constructor, which stores them in final fields.
 * getRoot then returns the outer LinearLayout.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.R;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer.DJPadDrumPadView;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadCustomScrollView;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadToggleImageButton;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.view.DJPadVisualizerView_Ver;

public final class FragmentAdmDjpad3Binding implements ViewBinding {
    /**
     * Outer view of the layout, kept private and exposed through getRoot so the ViewBinding
     * contract hands back the concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is final and set once in the constructor, and none is null after
     * bind returns, because bind refuses to build the object if any lookup fails.
     */
    @NonNull
    public final DJPadToggleImageButton btnBassDrumEnable;

    @NonNull
    public final ImageButton btnBpmDec;

    @NonNull
    public final ImageButton btnBpmInc;

    @NonNull
    public final ImageView btnEqu;

    @NonNull
    public final ImageView btnLoadTrack;

    @NonNull
    public final DJPadToggleImageButton btnRec;

    @NonNull
    public final DJPadDrumPadView drumPadView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout layoutBpm;

    @NonNull
    public final FrameLayout layoutDisc;

    @NonNull
    public final LinearLayout layoutEnableBassDrum;

    @NonNull
    public final LinearLayout layoutPlayer;

    @NonNull
    public final FrameLayout layoutPlayerBtns;

    @NonNull
    public final LinearLayout layoutTrackInfo;

    @NonNull
    public final DJPadVisualizerView_Ver myWave;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DJPadCustomScrollView scrollView;

    @NonNull
    public final TextView txtBpm;

    @NonNull
    public final TextView txtRecTime;

    @NonNull
    public final TextView txtTrackName;

    @NonNull
    public final TextView txtTrackTime;

    @NonNull
    public final FrameLayout waveLayout;

    /**
     * Private so the only way to get an instance is through bind, which guarantees every argument
     * was found.
     */
    private FragmentAdmDjpad3Binding(@NonNull LinearLayout rootView,
            @NonNull DJPadToggleImageButton btnBassDrumEnable, @NonNull ImageButton btnBpmDec,
            @NonNull ImageButton btnBpmInc, @NonNull ImageView btnEqu,
            @NonNull ImageView btnLoadTrack, @NonNull DJPadToggleImageButton btnRec,
            @NonNull DJPadDrumPadView drumPadView, @NonNull ImageView imageView2,
            @NonNull LinearLayout layoutBpm, @NonNull FrameLayout layoutDisc,
            @NonNull LinearLayout layoutEnableBassDrum, @NonNull LinearLayout layoutPlayer,
            @NonNull FrameLayout layoutPlayerBtns, @NonNull LinearLayout layoutTrackInfo,
            @NonNull DJPadVisualizerView_Ver myWave, @NonNull ImageView playImage,
            @NonNull ProgressBar progressBar, @NonNull DJPadCustomScrollView scrollView,
            @NonNull TextView txtBpm, @NonNull TextView txtRecTime,
            @NonNull TextView txtTrackName, @NonNull TextView txtTrackTime,
            @NonNull FrameLayout waveLayout) {
        this.rootView = rootView;
        this.btnBassDrumEnable = btnBassDrumEnable;
        this.btnBpmDec = btnBpmDec;
        this.btnBpmInc = btnBpmInc;
        this.btnEqu = btnEqu;
        this.btnLoadTrack = btnLoadTrack;
        this.btnRec = btnRec;
        this.drumPadView = drumPadView;
        this.imageView2 = imageView2;
        this.layoutBpm = layoutBpm;
        this.layoutDisc = layoutDisc;
        this.layoutEnableBassDrum = layoutEnableBassDrum;
        this.layoutPlayer = layoutPlayer;
        this.layoutPlayerBtns = layoutPlayerBtns;
        this.layoutTrackInfo = layoutTrackInfo;
        this.myWave = myWave;
        this.playImage = playImage;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.txtBpm = txtBpm;
        this.txtRecTime = txtRecTime;
        this.txtTrackName = txtTrackName;
        this.txtTrackTime = txtTrackTime;
        this.waveLayout = waveLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdmDjpad3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdmDjpad3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, because with true LayoutInflater returns the parent rather than the
        // inflated root, and bind needs the layout's own root. A non-null parent is still used to
        // build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_adm_djpad_3, parent, false);
        // Adding the view by hand gives the same result as letting the inflater attach it, while
        // root stays the layout's own view; a true flag assumes a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes this throw, so an inflated view that fails to bind is not
        // returned to the caller.
        return bind(root);
    }

    @NonNull
    public static FragmentAdmDjpad3Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // id is set before each lookup so that when a break leaves the block, it still holds
            // the id of the view that was not found.
            id = R.id.btnBassDrumEnable;
            // The generic lookup is checked only on assignment, so a view with this id but of
            // another class would throw ClassCastException here rather than return null.
            DJPadToggleImageButton btnBassDrumEnable = ViewBindings.findChildViewById(rootView, id);
            if (btnBassDrumEnable == null) {
                break missingId;
            }

            id = R.id.btnBpmDec;
            ImageButton btnBpmDec = ViewBindings.findChildViewById(rootView, id);
            if (btnBpmDec == null) {
                break missingId;
            }

            id = R.id.btnBpmInc;
            ImageButton btnBpmInc = ViewBindings.findChildViewById(rootView, id);
            if (btnBpmInc == null) {
                break missingId;
            }

            id = R.id.btnEqu;
            ImageView btnEqu = ViewBindings.findChildViewById(rootView, id);
            if (btnEqu == null) {
                break missingId;
            }

            id = R.id.btnLoadTrack;
            ImageView btnLoadTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadTrack == null) {
                break missingId;
            }

            id = R.id.btnRec;
            DJPadToggleImageButton btnRec = ViewBindings.findChildViewById(rootView, id);
            if (btnRec == null) {
                break missingId;
            }

            id = R.id.drumPadView;
            DJPadDrumPadView drumPadView = ViewBindings.findChildViewById(rootView, id);
            if (drumPadView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.layoutBpm;
            LinearLayout layoutBpm = ViewBindings.findChildViewById(rootView, id);
            if (layoutBpm == null) {
                break missingId;
            }

            id = R.id.layoutDisc;
            FrameLayout layoutDisc = ViewBindings.findChildViewById(rootView, id);
            if (layoutDisc == null) {
                break missingId;
            }

            id = R.id.layoutEnableBassDrum;
            LinearLayout layoutEnableBassDrum = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnableBassDrum == null) {
                break missingId;
            }

            id = R.id.layoutPlayer;
            LinearLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer == null) {
                break missingId;
            }

            id = R.id.layoutPlayerBtns;
            FrameLayout layoutPlayerBtns = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayerBtns == null) {
                break missingId;
            }

            id = R.id.layoutTrackInfo;
            LinearLayout layoutTrackInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrackInfo == null) {
                break missingId;
            }

            id = R.id.myWave;
            DJPadVisualizerView_Ver myWave = ViewBindings.findChildViewById(rootView, id);
            if (myWave == null) {
                break missingId;
            }

            id = R.id.playImage;
            ImageView playImage = ViewBindings.findChildViewById(rootView, id);
            if (playImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            DJPadCustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txtBpm;
            TextView txtBpm = ViewBindings.findChildViewById(rootView, id);
            if (txtBpm == null) {
                break missingId;
            }

            id = R.id.txtRecTime;
            TextView txtRecTime = ViewBindings.findChildViewById(rootView, id);
            if (txtRecTime == null) {
                break missingId;
            }

            id = R.id.txtTrackName;
            TextView txtTrackName = ViewBindings.findChildViewById(rootView, id);
            if (txtTrackName == null) {
                break missingId;
            }

            id = R.id.txtTrackTime;
            TextView txtTrackTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTrackTime == null) {
                break missingId;
            }

            id = R.id.waveLayout;
            FrameLayout waveLayout = ViewBindings.findChildViewById(rootView, id);
            if (waveLayout == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeed. The cast needs the given root to
            // be a LinearLayout, otherwise it throws ClassCastException.
            return new FragmentAdmDjpad3Binding((LinearLayout) rootView, btnBassDrumEnable,
                    btnBpmDec, btnBpmInc, btnEqu, btnLoadTrack, btnRec, drumPadView, imageView2,
                    layoutBpm, layoutDisc, layoutEnableBassDrum, layoutPlayer, layoutPlayerBtns,
                    layoutTrackInfo, myWave, playImage, progressBar, scrollView, txtBpm, txtRecTime,
                    txtTrackName, txtTrackTime, waveLayout);
        }
        // Reached only through a break. For example, if btnEqu is absent, the checks for the five
        // earlier views pass, id holds R.id.btnEqu, and getResourceName turns it into its
        // package:type/entry name for the message; later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
