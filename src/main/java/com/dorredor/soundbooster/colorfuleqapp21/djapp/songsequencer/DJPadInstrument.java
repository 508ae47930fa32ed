package com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer;

import android.content.Context;
import android.media.SoundPool;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadDownloadFiles;

/**
 * An instrument of the pad: one row of 10 samples. Subclasses name their samples by semitone in
 * full_note_list; init picks the 10 named ones from the given offset up.
 */
public class DJPadInstrument {

	protected int KEY_OF_C, KEY_OF_CSHARP, KEY_OF_D, KEY_OF_DSHARP, KEY_OF_E, KEY_OF_F,
			KEY_OF_FSHARP, KEY_OF_G, KEY_OF_GSHARP, KEY_OF_A, KEY_OF_ASHARP, KEY_OF_B;

	protected String[] full_note_list;

	/**
	 * SoundPool sound ids of the row, left to right.
	 */
	public int[] note = new int[10];

	private final String[] noteFiles = new String[10];

	public void init(int key) {
		full_note_list = new String[23];
		initialize_full_note_list();
		int n = 0;
		for (int i = key; i < full_note_list.length && n < noteFiles.length; i++) {
			if (full_note_list[i] != null) {
				noteFiles[n++] = full_note_list[i];
			}
		}
	}

	public void load(SoundPool sp, Context context, int maxStreams) {
		for (int i = 0; i < noteFiles.length; i++) {
			note[i] = sp.load(DJPadDownloadFiles.SOUND_FOLDER + noteFiles[i], 1);
		}
	}

	public void initialize_full_note_list() {
	}
}
