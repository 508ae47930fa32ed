/*
 * Feeds a ViewPager2 with one CommentPageFragment per comment, built through newInstance so each
 * page can be rebuilt from its own arguments with the shared background color.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page

import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class CommentPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val comments: Array<out StoreComment>,
    private val bgColor: ColorStateList?
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = comments.size

    /**
     * The pager calls this for positions 0 until getItemCount, once for each page it needs.
     */
    override fun createFragment(position: Int): Fragment =
        CommentPageFragment.newInstance(
            comment = comments[position],
            bg = bgColor
        )
}
