/*
 * Sets up a bass instrument on top of DJPadInstrument: the constructor numbers the twelve
 * inherited KEY_OF_ constants 0 to 11 starting from D, and initialize_full_note_list names a
 * sample file for ten slots of full_note_list.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer;

public class DJPadBass extends DJPadInstrument{
	
	public DJPadBass(){
		
		KEY_OF_D = 0;
		KEY_OF_DSHARP = 1;
		KEY_OF_E = 2;
		KEY_OF_F = 3;
		KEY_OF_FSHARP = 4;
		KEY_OF_G = 5;
		KEY_OF_GSHARP = 6;
		KEY_OF_A = 7;
		KEY_OF_ASHARP = 8;
		KEY_OF_B = 9;
		KEY_OF_C = 10;
		KEY_OF_CSHARP = 11;
	}
	
	@Override
	public void initialize_full_note_list() {
		
		//string.wav placed in the strings[]
		full_note_list[0] = "bass_d1.wav";
		// Filled slots use the offsets 0, 3, 5, 7 and 10, then repeat them 12 higher (12, 15, 17,
		// 19, 22); the slots in between are not set here.
		full_note_list[3] = "bass_f1.wav";
		full_note_list[5] = "bass_g1.wav";
		full_note_list[7] = "bass_a1.wav";
		full_note_list[10] = "bass_c2.wav";
		full_note_list[12] = "bass_d2.wav";
		full_note_list[15] = "bass_f2.wav";
		full_note_list[17] = "bass_g2.wav";
		full_note_list[19] = "bass_a2.wav";
		full_note_list[22] = "bass_c3.wav";
		
	}
	
}
