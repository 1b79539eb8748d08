/*
 * Supplies a pager with one fragment per entry of Utils.fragments: position 0 is the search page,
 * 1 the home page and 2 to 11 a generic section fragment. Each is created with its position, its
 * title from that array and the subsection najnovije. Page count and titles come from the same
 * array, so they stay in step with the sections.
 */
package app.lannonix;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragmenti.PocetnaStranicaFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter
{

    private FragmentManager fragmentManager;

    public ViewPagerAdapter(FragmentManager fm, Context context)
    {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position)
    {

        // The pager asks only for positions below getCount, which is 12, so the null after default
        // is not reached while the array keeps its size. A title added to the array without a case
        // here would make this method return null.
        switch (position)
        {
            case 0:
                return SearchFragment.newInstance(position, Utils.fragments[position], "najnovije");
            case 1:
                return PocetnaStranicaFragment.newInstance(position, Utils.fragments[position], "najnovije");
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return MyFragment.newInstance(position, Utils.fragments[position], "najnovije");
            default:
                break;
        }
        return null;
    }

    @Override
    public int getCount() {
        return Utils.fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Utils.fragments[position];
    }

}
