/*
 * Supplies ten ViewPager2 pages, one for each position 0 to 9, each a PagerFragment built with a
 * title string, a drawable and the evolution page layout. The order of the position checks sets
 * the page order.
 */
package com.dorredor.soundbooster.colorfuleqapp21.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorredor.soundbooster.colorfuleqapp21.R;
import com.dorredor.soundbooster.colorfuleqapp21.fragments.PagerFragment;

public class EvolutionPagerAdapter extends FragmentStateAdapter {

    public EvolutionPagerAdapter(Fragment fragment) {
        super(fragment);
    }



    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Each page passes -1 in the second slot, where MenuTutAdapter passes a description id, so
        // these pages carry only a title and an image.
        if (position == 0) {
            return PagerFragment.newInstance(R.string.evo_phonograph, -1, R.drawable.evolution_phonograph, R.layout.fragment_pager_evolution);
        }
        if (position == 1) {
            return PagerFragment.newInstance(R.string.evo_disc, -1, R.drawable.evolution_first_flat_disc, R.layout.fragment_pager_evolution);
        }
        if (position == 2) {
            return PagerFragment.newInstance(R.string.evo_electric_recorder, -1, R.drawable.evolution_electric_record_player, R.layout.fragment_pager_evolution);
        }
        if (position == 3) {
            return PagerFragment.newInstance(R.string.evo_tape_recorder, -1, R.drawable.evolution_tape_recorder, R.layout.fragment_pager_evolution);
        }
        if (position == 4) {
            return PagerFragment.newInstance(R.string.evo_transistor_radio, -1, R.drawable.evolution_transistor_radio, R.layout.fragment_pager_evolution);
        }
        if (position == 5) {
            return PagerFragment.newInstance(R.string.evo_compact_cassette, -1, R.drawable.evolution_compact_cassette, R.layout.fragment_pager_evolution);
        }
        if (position == 6) {
            return PagerFragment.newInstance(R.string.evo_cd, -1, R.drawable.evolution_cd, R.layout.fragment_pager_evolution);
        }
        if (position == 7) {
            return PagerFragment.newInstance(R.string.evo_walkman, -1, R.drawable.evolution_walkman, R.layout.fragment_pager_evolution);
        }
        if (position == 8) {
            return PagerFragment.newInstance(R.string.evo_mp3_player, -1, R.drawable.evolution_mp_player, R.layout.fragment_pager_evolution);
        }
        if (position == 9) {
            return PagerFragment.newInstance(R.string.evo_ipod, -1, R.drawable.evolution_ipod, R.layout.fragment_pager_evolution);
        }

        // Reached only for a position outside 0 to 9, which the pager does not request while
        // getItemCount returns 10; it uses the three-argument overload, so no layout is given, and
        // passes -1 in every slot.
        return PagerFragment.newInstance(-1 , -1, -1);
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of position branches above: a larger count would show
        // fallback pages, and a smaller one would hide the last pages.
        return 10;
    }

}
