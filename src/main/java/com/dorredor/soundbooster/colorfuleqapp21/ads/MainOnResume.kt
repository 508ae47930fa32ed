/*
 * Subclasses OnResumeClass, passing the given listener straight to its constructor.
 */
package com.dorredor.soundbooster.colorfuleqapp21.ads

import com.dorredor.soundbooster.colorfuleqapp21.core.OnResumeClass

class MainOnResume(onResumeListener: OnResumeClass.OnResumeListener) :
    OnResumeClass(onResumeListener)
