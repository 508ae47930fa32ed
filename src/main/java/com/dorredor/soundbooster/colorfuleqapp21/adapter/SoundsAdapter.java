/*
 * Binds a list of SoundsModel items into item_sound rows, showing each item's name over a
 * background image. The adapter takes a view id at construction, and every row it binds uses the
 * background and text colour chosen for that id. As a result, one adapter shows one sound
 * category.
 */
package com.dorredor.soundbooster.colorfuleqapp21.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.models.SoundsModel;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BaseAdapter;
import com.dorredor.soundbooster.colorfuleqapp21.recyclerview.BindableViewHolder;

public class SoundsAdapter extends BaseAdapter<SoundsModel, SoundsAdapter.FartSoundsSymphonyViewHolder> {
    
    /**
     * Compared against button view ids in bindTo; it is read at each bind, so changing it affects
     * only rows bound afterwards.
     */
    public int id;
    
    public SoundsAdapter(Activity activity, int id) {
        super(activity, R.layout.item_sound);
        this.id = id;
    }

    @Override
    public FartSoundsSymphonyViewHolder createViewHolder(ViewGroup parent, int viewType, View itemView) {
        return new FartSoundsSymphonyViewHolder(itemView);
    }

    /**
     * Non-static so that bindTo can read the outer adapter's id.
     */
    public class FartSoundsSymphonyViewHolder extends BindableViewHolder<SoundsModel> {

        TextView tvTitle;
        ImageView imgBg;
        
        public FartSoundsSymphonyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgBg = itemView.findViewById(R.id.imgBg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void bindTo(Activity activity, SoundsModel s, int pos) {
            
            tvTitle.setText(s.getName());
            // The id selects one background drawable and one text colour, and several ids share a
            // colour: btnSurpriseMe and btnPoliceSiren both use text_blue. An id matching none of
            // these branches leaves the image and colour as the inflated or recycled row already
            // has them.
            if(id == R.id.btnSurpriseMe){
                imgBg.setImageResource(R.drawable.btn_fart_sounds);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_blue));
            } else if(id == R.id.btnFartSymphony){
                imgBg.setImageResource(R.drawable.btn_fart_symphony);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_blue_2));
            } else if(id == R.id.btnBurping){
                imgBg.setImageResource(R.drawable.btn_burping);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_purple));
            } else if(id == R.id.btnPoliceSiren){
                imgBg.setImageResource(R.drawable.btn_police_siren);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_blue));
            } else if(id == R.id.btnDoorBell){
                imgBg.setImageResource(R.drawable.btn_door_bell);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_orange));
            } else if(id == R.id.btnAirHorn){
                imgBg.setImageResource(R.drawable.btn_air_horn);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_red));
            } else if(id == R.id.btnCarHonk){
                imgBg.setImageResource(R.drawable.btn_car_honk);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_blue_2));
            } else if(id == R.id.btnEngineSounds){
                imgBg.setImageResource(R.drawable.car_engine_sounds);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_red_2));
            } else if(id == R.id.btnWhiteSounds){
                imgBg.setImageResource(R.drawable.btn_white_sounds);
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_orange));
            }

        }
    }
}
