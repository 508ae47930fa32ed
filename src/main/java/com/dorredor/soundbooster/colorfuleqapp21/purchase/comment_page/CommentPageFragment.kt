/*
 * Shows one store review as a pager page. newInstance packs a StoreComment and an optional
 * background color into the fragment's arguments. onCreate reads them back into fields, and
 * onViewCreated fills the inflated layout with the reviewer name, formatted date, review text and
 * one to five stars. Only the default color of the given ColorStateList goes into the Bundle, so
 * any per-state colors are dropped. If no comment can be read from the arguments, the layout stays
 * as inflated.
 */
package com.dorredor.soundbooster.colorfuleqapp21.purchase.comment_page

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorredor.soundbooster.colorfuleqapp21.apputils.ExtraUtils
import com.dorredor.soundbooster.colorfuleqapp21.purchase.R

internal class CommentPageFragment : Fragment() {
    /**
     * Read from the arguments in onCreate; while null, onViewCreated leaves every view untouched.
     */
    private var comment: StoreComment? = null
    /**
     * Background tint as a plain ARGB int, not a ColorStateList, because that is the form
     * newInstance stores in the Bundle.
     */
    private var color: Int? = null
    private var param3: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            comment = ExtraUtils.getSerializable(it,
                "param1", StoreComment::class.java)
            // "param2" is absent when newInstance got a null bg, so color then stays null.
            color = if (it.containsKey("param2")) it.getInt("param2") else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.subs_layout_comment_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        comment?.let {
            view.run {
                findViewById<TextView>(R.id.subs_comment_name).text = it.name
                findViewById<TextView>(R.id.subs_comment_date).text = it.date.toFormated()
                // commentRes is a string resource id, so the review text is resolved in the
                // current locale each time the view is built.
                findViewById<TextView>(R.id.subs_comment_comment).text = getString(it.commentRes)
                // A null color sets a null tint list, so the background is shown with no tint at
                // all.
                findViewById<LinearLayout>(R.id.subs_comment_background).backgroundTintList = color?.let{
                    c -> ColorStateList.valueOf(c)
                }
                val star1 = findViewById<View>(R.id.subs_comment_star1)
                val star2 = findViewById<View>(R.id.subs_comment_star2)
                val star3 = findViewById<View>(R.id.subs_comment_star3)
                val star4 = findViewById<View>(R.id.subs_comment_star4)
                val star5 = findViewById<View>(R.id.subs_comment_star5)
                // Stars are shown cumulatively: rate 3 shows stars 1 to 3 and hides 4 and 5. A
                // rate outside 1..5 matches no branch, so every star keeps the visibility the
                // layout file gives it.
                when(it.rate){
                    1 -> {
                        star1.visibility = View.VISIBLE
                        star2.visibility = View.GONE
                        star3.visibility = View.GONE
                        star4.visibility = View.GONE
                        star5.visibility = View.GONE
                    }
                    2 -> {
                        star1.visibility = View.VISIBLE
                        star2.visibility = View.VISIBLE
                        star3.visibility = View.GONE
                        star4.visibility = View.GONE
                        star5.visibility = View.GONE
                    }
                    3 -> {
                        star1.visibility = View.VISIBLE
                        star2.visibility = View.VISIBLE
                        star3.visibility = View.VISIBLE
                        star4.visibility = View.GONE
                        star5.visibility = View.GONE
                    }
                    4 -> {
                        star1.visibility = View.VISIBLE
                        star2.visibility = View.VISIBLE
                        star3.visibility = View.VISIBLE
                        star4.visibility = View.VISIBLE
                        star5.visibility = View.GONE
                    }
                    5 -> {
                        star1.visibility = View.VISIBLE
                        star2.visibility = View.VISIBLE
                        star3.visibility = View.VISIBLE
                        star4.visibility = View.VISIBLE
                        star5.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(comment: StoreComment, bg: ColorStateList?): CommentPageFragment {
            val fragment = CommentPageFragment()
            with(fragment){
                arguments = Bundle().apply {
                    putSerializable("param1", comment)
                    // Only the default color is kept, so the tint is one flat color whatever the
                    // view state; the comment itself goes in as Serializable.
                    bg?.let{
                        putInt("param2", it.defaultColor)
                    }
                }
            }
            return fragment
        }
    }
}
