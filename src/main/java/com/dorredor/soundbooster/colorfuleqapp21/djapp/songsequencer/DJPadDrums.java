/*
 * Loads ten drum samples into a SoundPool from DJPadDownloadFiles.SOUND_FOLDER and stores the
 * returned sound IDs in the inherited note slots 0 to 9.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer;

import android.content.Context;
import android.media.SoundPool;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadDownloadFiles;

public class DJPadDrums extends DJPadInstrument{
	
	@Override
	public void load(SoundPool sp, Context context, int maxStreams) {

		// SoundPool.load returns an ID right away while decoding goes on asynchronously, so a slot
		// can hold an ID before its sample can be played. Every sample is loaded with priority 1.
		note[0] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"kick0.wav", 1);
		note[1] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"hat0.wav", 1);
		note[2] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"hat1.wav", 1);
		note[3] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"snare0.wav", 1);
		note[4] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"snare1.wav", 1);
		note[5] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"snare2.wav", 1);
		note[6] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"snare3.wav", 1);
		note[7] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"snare4.wav", 1);
		note[8] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"tincan.wav", 1);
		note[9] = sp.load(DJPadDownloadFiles.SOUND_FOLDER+"clap0.wav", 1);
		
	}

}
