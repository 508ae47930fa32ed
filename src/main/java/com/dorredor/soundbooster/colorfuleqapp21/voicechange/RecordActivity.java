package com.dorredor.soundbooster.colorfuleqapp21.voicechange;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorredor.soundbooster.colorfuleqapp21.databinding.VcActivityRecordingnewBinding;

/**
 * Voice changer: records the voice, then leads to the effects.
 */
public class RecordActivity extends AppCompatActivity {
    private VcActivityRecordingnewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VcActivityRecordingnewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
