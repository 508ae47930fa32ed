package com.dorredor.soundbooster.colorfuleqapp21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorredor.soundbooster.colorfuleqapp21.databinding.FragmentCommentPageBinding
import java.text.SimpleDateFormat
import java.util.TimeZone

class CommentPageFragment : Fragment() {

    private lateinit var binding: FragmentCommentPageBinding

    private var param1: String? = null
    private var param2: String? = null
    private var param3: Int? = null

    private fun getDate(dateStr: String?): String{
        return try {
            // The stamp is read as UTC, so the same input shows a different local time on devices
            // in other zones.
            val sourceFormat = SimpleDateFormat("ddMMyyyyHHmm")
            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A null or unreadable string throws here, and the catch returns the fixed placeholder
            // instead.
            val parsed = sourceFormat.parse(dateStr)
            // Convert from UTC to the device's local time zone.
            val destFormat = SimpleDateFormat("MM.dd.yyyy HH:mm")
            destFormat.timeZone = TimeZone.getDefault()
            destFormat.format(parsed)
        } catch (e: java.lang.Exception) {
            "00-00-0000 00:00"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            // If the key is absent, getInt gives 0, not null.
            param3 = it.getInt("param3")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentCommentPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments were copied in onCreate, which runs before the view exists.
        binding.name.text = param1
        binding.date.text = getDate(param2)
        binding.comment.text = param3?.let { getString(it) }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param name Name of the commenter.
         * @param date Comment date as ddMMyyyyHHmm in UTC.
         * @param param3 String resource id of the comment text.
         * @return A new instance of fragment CommentPageFragment.
         */
        @JvmStatic
        fun newInstance(name: String, date: String, param3: Int) =
            CommentPageFragment().apply {
                // Keys must match the ones read in onCreate. The Bundle is kept when the fragment
                // is recreated.
                arguments = Bundle().apply {
                    putString("param1", name)
                    putString("param2", date)
                    putInt("param3", param3)
                }
            }
    }
}
