/*
 * Holds the UI state for a home screen as LiveData: the track last chosen for loading and a tempo
 * that starts at 128 and moves by whole steps.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel

class DJPadViewModel : ViewModel() {

    private val _loadTrack = MutableLiveData<DJPadAudioModel>()
    val loadTrack: LiveData<DJPadAudioModel> = _loadTrack

    private val _bpm = MutableLiveData<Int>().apply {
        value = 128
    }
    val bpm: LiveData<Int> = _bpm

    fun loadTrack(track: DJPadAudioModel) {
        // Setting value must happen on the main thread; observers then get the new track.
        _loadTrack.value = track
    }

    fun bpmInc(by: Int = 1) {
        // No bounds are applied, so repeated calls can take bpm to zero or below. For example, 128
        // with by = 5 gives 133.
        _bpm.value = _bpm.value?.plus(by)
    }

    fun bpmDec(by: Int = 1) {
        _bpm.value = _bpm.value?.minus(by)
    }
}
