/*
 * Names the two tutorial kinds, BASIC and STORY.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.configurations

enum class TutorialType {
    BASIC, STORY
}
