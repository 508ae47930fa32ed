/*
 * Builds one tutorial fragment per TutorialPage for a ViewPager2. The page list comes from the
 * secondary constructor; the primary one leaves it empty, so the pager shows zero items. The item
 * count always equals the list size.
 */
package com.dorredor.soundbooster.colorfuleqapp21.core.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorredor.soundbooster.colorfuleqapp21.core.configurations.TutorialPage
import com.dorredor.soundbooster.colorfuleqapp21.core.fragments.TutorialFragment

import java.util.ArrayList

class TutorialPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private var tutorialPages: List<TutorialPage> = ArrayList<TutorialPage>()

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        tutorialPages: List<TutorialPage>
    ) : this(fragmentManager, lifecycle) {
        this.tutorialPages = tutorialPages
    }

    override fun createFragment(position: Int): Fragment {
        // Passes null to the fragment when the list is empty or when position is greater than the
        // list size; otherwise it passes the page at that index.
        return if (this.tutorialPages.isEmpty() || this.tutorialPages.size < position)
            TutorialFragment.newInstance(null)
        else
            TutorialFragment.newInstance(tutorialPages[position])
    }

    override fun getItemCount(): Int {
        return tutorialPages.size
    }
}
