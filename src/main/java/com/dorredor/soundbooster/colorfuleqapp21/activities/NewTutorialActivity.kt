/*
 * Supplies the base tutorial activity with three pages, a text colour, no interstitial adapter,
 * and a listener that forwards interstitial revenue to Utils.sendIntersCpmEvent.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities

import com.dorredor.soundbooster.colorfuleqapp21.R
import com.dorredor.soundbooster.colorfuleqapp21.core.RevenueListener
import com.dorredor.soundbooster.colorfuleqapp21.core.activities.BaseTutorialActivity
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialDesignConfiguration
import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialPage
import com.dorredor.soundbooster.colorfuleqapp21.utilities.Utils

class NewTutorialActivity : BaseTutorialActivity() {
    /**
     * Builds a new list on every read. The pages keep this order, and each pairs title and text
     * strings with a drawable, passing null and 0 in between.
     */
    override val tutorialPages: List<TutorialPage>
        get() {
            val tutorialPages: MutableList<TutorialPage> = ArrayList()
            tutorialPages.add(TutorialPage(R.string.tutorial_title_1, R.string.tutorial_text_1, null, 0, R.drawable.eq_tut_a))
            tutorialPages.add(TutorialPage(R.string.tutorial_title_2, R.string.tutorial_text_2, null, 0, R.drawable.eq_tut_b))
            tutorialPages.add(TutorialPage(R.string.tutorial_title_3, R.string.tutorial_text_3, null, 0, R.drawable.eq_tut_c))
            return tutorialPages
        }
    override fun getDesign(): TutorialDesignConfiguration =
        TutorialDesignConfiguration(this).setText1Color(R.color.colorPrimary)
    override val intersAdapter: Nothing?
        get() = null
    /**
     * A new listener is created on each read, and null revenue is passed through unchanged.
     */
    override val revenueListener: RevenueListener
        get() = object : RevenueListener {
            override fun revenue(revenue: Double?) {
                Utils.sendIntersCpmEvent(this@NewTutorialActivity, revenue)
            }

        }
}
