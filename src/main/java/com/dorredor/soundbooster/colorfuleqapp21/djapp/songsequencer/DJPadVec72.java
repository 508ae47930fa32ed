/*
 * Sets up a DJPadInstrument whose key constants are numbered 0 to 11 starting from G sharp, with
 * ten sample file names in full_note_list.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer;

public class DJPadVec72 extends DJPadInstrument{
	
	public DJPadVec72(){	
		
		KEY_OF_GSHARP = 0;
		KEY_OF_A = 1;
		KEY_OF_ASHARP = 2;
		KEY_OF_B = 3;
		KEY_OF_C = 4;
		KEY_OF_CSHARP = 5;
		KEY_OF_D = 6;
		KEY_OF_DSHARP = 7;
		KEY_OF_E = 8;
		KEY_OF_F = 9;
		KEY_OF_FSHARP = 10;
		KEY_OF_G = 11;
	}

	@Override
	public void initialize_full_note_list() {
		
		//string.wav placed in the strings[]
		full_note_list[0] = "vec72_gsharp3.wav";
		// The filled indices follow the offsets 0, 3, 5, 7 and 10 and repeat 12 higher at 12, 15,
		// 17, 19 and 22; the indices in between get no file.
		full_note_list[3] = "vec72_b3.wav";
		full_note_list[5] = "vec72_csharp4.wav";
		full_note_list[7] = "vec72_dsharp4.wav";
		full_note_list[10] = "vec72_fsharp4.wav";
		full_note_list[12] = "vec72_gsharp4.wav";
		full_note_list[15] = "vec72_b4.wav";
		full_note_list[17] = "vec72_csharp5.wav";
		full_note_list[19] = "vec72_dsharp5.wav";
		full_note_list[22] = "vec72_fsharp5.wav";
		
	}
	
}
