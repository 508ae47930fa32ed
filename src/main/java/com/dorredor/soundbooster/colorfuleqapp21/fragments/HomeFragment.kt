/*
 * Drives the home menu screen, where each of three buttons starts the same chain: log an analytics
 * event, show the host's rate dialog, then show an interstitial from that dialog's close callback,
 * then navigate from the interstitial's close callback. Every call to the host goes through only
 * when the activity is a MainActivity; otherwise the helper returns without running its callback,
 * so the chain stops there. The funny-sounds button first checks whether its menu tutorial was
 * shown, and if not, launches the tutorial activity with request code 123. onActivityResult then
 * completes that navigation.
 */
package com.dorredor.soundbooster.colorfuleqapp21.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dorredor.soundbooster.colorfuleqapp21.R
import com.dorredor.soundbooster.colorfuleqapp21.activities.MainActivity
import com.dorredor.soundbooster.colorfuleqapp21.activities.MenuTutActivity
import com.dorredor.soundbooster.colorfuleqapp21.apputils.NavigationUtils
import com.dorredor.soundbooster.colorfuleqapp21.core.MymUtils
import com.dorredor.soundbooster.colorfuleqapp21.databinding.FragmentHomeBinding
import com.dorredor.soundbooster.colorfuleqapp21.utilities.SharedPrefUtils

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null

    /**
     * If the "funny_sounds" tutorial was already shown, this navigates at once. Otherwise it
     * starts MenuTutActivity with the host's ads value and the menu name, and navigation waits for
     * the result with request code 123.
     */
    private fun controlFunnySounds() {
        if (activity == null) { return }
        if (activity !is MainActivity) { return }
        if (SharedPrefUtils.isMenuTutShowed(activity, "funny_sounds")) {
            gotoFunnySoundsFragment()
        } else {
            val i = Intent(activity, MenuTutActivity::class.java)
            i.putExtra("ads", (activity as MainActivity).ads)
            i.putExtra("menu_name", "funny_sounds")
            startActivityForResult(i, 123);
        }
    }

    /**
     * This is a non-null view of _binding, which onCreateView assigns; reading it before then
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * This returns early when MymUtils reports the fragment's context invalid. Otherwise it passes
     * the home action and R.id.dest_home_fragment, with no arguments, to
     * NavigationUtils.navigateSafely, as do the two methods below.
     */
    private fun gotoCreateMusicFragment() {
        if (MymUtils.isContextInvalid(this)) {return}

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            R.id.action_home_to_create_music,
            R.id.dest_home_fragment, null
        )
    }
    private fun gotoFunnySoundsFragment() {
        if (MymUtils.isContextInvalid(this)) {return}

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            R.id.action_home_to_funny_sounds,
            R.id.dest_home_fragment, null
        )
    }

    private fun gotoMusicToolsFragment() {
        if (MymUtils.isContextInvalid(this)) {return}
        Log.d("MYM_", "gotoMusicToolsFragment")
        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            R.id.action_home_to_music_tools,
            R.id.dest_home_fragment, null
        )
    }

    /**
     * This and the next two helpers forward to MainActivity. For any other host, the passed
     * onClose is never run.
     */
    private fun sendAnalytics(data: String) {
        if (activity == null) { return }
        if (activity !is MainActivity) { return }
        (activity as MainActivity).sendAnalytics(data)
    }

    private fun showInters(onClose: Runnable) {
        if (activity == null) { return }
        if (activity !is MainActivity) { return }
        (activity as MainActivity).showInters(onClose)
    }

    private fun showRateDialog(onClose: Runnable) {
        if (activity == null) { return }
        if (activity !is MainActivity) { return }
        (activity as MainActivity).showRateDialog(onClose)
    }

    /**
     * Only the tutorial's request code 123 is handled, and resultCode and data are ignored, so any
     * way of leaving the tutorial leads on to the funny sounds screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123) {
            if (MymUtils.isContextInvalid(activity)) {return}
            gotoFunnySoundsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        val root: LinearLayout = binding.root

        // Analytics is sent right away, while navigation happens only after the rate dialog and
        // then the interstitial have each closed.
        binding.btnMusicTools.setOnClickListener {
            sendAnalytics("home_menu_music_tools")
            showRateDialog(Runnable {
                showInters(Runnable {
                    gotoMusicToolsFragment()
                })
            })
        }
        binding.btnFunnySounds.setOnClickListener {
            sendAnalytics("home_menu_funny_sounds")
            showRateDialog(Runnable {
                showInters(Runnable {
                    controlFunnySounds()
                })
            })
        }
        binding.btnCreateMusic.setOnClickListener {
            sendAnalytics("home_menu_create_music")
            showRateDialog(Runnable {
                showInters(Runnable {
                    gotoCreateMusicFragment()
                })
            })
        }

        return root
    }
}
