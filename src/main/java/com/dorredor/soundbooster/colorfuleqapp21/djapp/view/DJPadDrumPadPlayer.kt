/*
 * Plays drum-pad sounds on a fixed tempo grid. refresh loads four instrument banks and a bass drum
 * sample into one SoundPool, but only once all downloaded files are present. scheduleBpm then runs
 * BPMTimerTask on a Timer thread at half-beat intervals. Each tick alternates the metronome bass
 * drum and, while the pad is touched or a key was pressed, plays the note mapped to the touched
 * column and row. Pad input is therefore quantized to the tick.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.view

import android.app.Application
import android.media.AudioManager
import android.media.SoundPool

import com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer.DJPadBass
import com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer.DJPadDrumPadView
import com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer.DJPadDrums
import com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer.DJPadVec216
import com.dorredor.soundbooster.colorfuleqapp21.djapp.songsequencer.DJPadVec72
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadDownloadFiles

import java.util.Timer
import java.util.TimerTask

class DJPadDrumPadPlayer
    (val applicationContext: Application, val drumPad: DJPadDrumPadView) {
    // At most 8 streams play at once, all on the music stream.
    val soundPool = SoundPool(8, AudioManager.STREAM_MUSIC, 0)
    var bpmTask : TimerTask? = null
    val bpm_timer = Timer()
    var period: Long = 0
    private val bass = DJPadBass()
    private val drum = DJPadDrums()
    private val vec216Xylo = DJPadVec216()
    private val vec72String = DJPadVec72()

    // SoundPool sample ID of the bass drum; it stays 0 until refresh loads it.
    var bassdrum = 0

    var bassDrumEnable = true
    var bassDrumPlay = false

    var instrument_volume = 1.0f
    var bpm_volume = 0.7f

    init {
        refresh()
    }

    fun refresh() {
        // When files are missing nothing is loaded. Calling refresh again after the downloads
        // finish loads the samples.
        if (DJPadDownloadFiles.allFilesDownloaded(applicationContext)) {
            bass.init(0)
            drum.init(0)
            vec216Xylo.init(0)
            vec72String.init(0)
            bass.load(soundPool, applicationContext, 0)
            drum.load(soundPool, applicationContext, 0)
            vec216Xylo.load(soundPool, applicationContext, 0)
            vec72String.load(soundPool, applicationContext, 0)
            bassdrum = soundPool.load(DJPadDownloadFiles.SOUND_FOLDER + "bassdrum.wav", 1)
        }
    }

    fun scheduleBpm(bpm: Int) {
        if (bpm > 0) {
            // Two ticks per beat; the bass drum sounds on every second tick.
            period = 30000L / bpm
            // Cancelling the old task first keeps a single schedule running on the shared Timer.
            bpmTask?.cancel()
            bpmTask = null
            val task = BPMTimerTask()
            bpmTask = task
            if (period > 0) bpm_timer.scheduleAtFixedRate(task, 0L, period)
        }
    }

    internal inner class BPMTimerTask : TimerTask() {
        override fun run() {
            // bassDrumPlay flips on each tick, so the drum sounds on every second one. With
            // bassDrumEnable false, the flag stays true after the first tick and no drum plays.
            if (bassDrumPlay && bassDrumEnable) {
                soundPool.play(bassdrum, bpm_volume, bpm_volume, 0, 0, 1.0f)
                bassDrumPlay = false
            } else {
                bassDrumPlay = true
            }
            var note = 0
            if (drumPad.onTouch || drumPad.keyPressed) {
                // A column outside 0 to 9 ends the tick early and leaves keyPressed set.
                if (drumPad.touchPositionX < 0 || drumPad.touchPositionX >= 10) return
                drumPad.keyPressed = false
                // Rows 0 to 3 pick from bass, drum, vec72String and vec216Xylo in that order. Any
                // other row leaves note at 0.
                when (drumPad.touchPositionY) {
                    0 -> note = bass.note[drumPad.touchPositionX]
                    1 -> note = drum.note[drumPad.touchPositionX]
                    2 -> note = vec72String.note[drumPad.touchPositionX]
                    3 -> note = vec216Xylo.note[drumPad.touchPositionX]
                }
                // keyPressed was cleared above, so a key press sounds once, while a held touch
                // (onTouch) replays on every tick.
                soundPool.play(note, instrument_volume, instrument_volume, 0, 0, 1.0f)
            }
        }
    }
}
