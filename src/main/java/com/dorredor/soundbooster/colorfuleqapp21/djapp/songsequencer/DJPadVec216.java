/*
 * Sets up another DJPadInstrument whose constructor numbers the twelve inherited KEY_OF_ constants
 * 0 to 11 starting from C, and whose initialize_full_note_list names ten sample files.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer;

public class DJPadVec216 extends DJPadInstrument{
	
	public DJPadVec216(){
		
		KEY_OF_C = 0;
		KEY_OF_CSHARP = 1;
		KEY_OF_D = 2;
		KEY_OF_DSHARP = 3;
		KEY_OF_E = 4;
		KEY_OF_F = 5;
		KEY_OF_FSHARP = 6;
		KEY_OF_G = 7;
		KEY_OF_GSHARP = 8;
		KEY_OF_A = 9;
		KEY_OF_ASHARP = 10;
		KEY_OF_B = 11;
	}
	
	@Override
	public void initialize_full_note_list() {
		
		//string.wav placed in the strings[]
		full_note_list[0] = "vec216_c3.wav";
		// As in the other pitched instruments, the filled slots are 0, 3, 5, 7 and 10, repeated 12
		// higher; the slots in between stay unset.
		full_note_list[3] = "vec216_dsharp3.wav";
		full_note_list[5] = "vec216_f3.wav";
		full_note_list[7] = "vec216_g3.wav";
		full_note_list[10] = "vec216_asharp3.wav";
		full_note_list[12] = "vec216_c4.wav";
		full_note_list[15] = "vec216_dsharp4.wav";
		full_note_list[17] = "vec216_f4.wav";
		full_note_list[19] = "vec216_g4.wav";
		full_note_list[22] = "vec216_asharp4.wav";
		
	}
	
}
