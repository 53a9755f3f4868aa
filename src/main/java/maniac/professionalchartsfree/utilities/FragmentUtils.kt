package maniac.professionalchartsfree.utilities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import maniac.professionalchartsfree.R

object FragmentUtils {

    /**
     * To load fragment from activity as per fragment tag
     * @param [FragmentManager], [Fragment], [String], [Boolean], [Boolean]
     */
    @JvmStatic
    fun loadFragment(
        fm: FragmentManager, fragment: Fragment, fragmentTag: String,
        isAnimationEnabled: Boolean, isClearBackStack: Boolean
    ) {
        // Compares against the name of the top back-stack entry, which addToBackStack below sets
        // to the tag.
        val fragmentTagFromBackStack =
            if (fm.backStackEntryCount > 0) fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name else ""

        // Reopening the fragment that is already on top does nothing. An empty back stack compares
        // against "", so any non-empty tag proceeds.
        if (fragmentTagFromBackStack?.equals(fragmentTag, true)!!) return

        val fragmentTransaction = fm.beginTransaction()

        if (isAnimationEnabled) {
            fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_right
            )
        }

        fragmentTransaction.replace(R.id.content_main, fragment, fragmentTag)

        if (!isClearBackStack) {
            fragmentTransaction.addToBackStack(fragmentTag)

            fragmentTransaction.commitAllowingStateLoss()
        } else {
            // Popping every entry inclusively before the commit leaves the replaced fragment as the
            // root, with nothing to go back to.
            //to remove from backstack
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            fragmentTransaction.commitAllowingStateLoss()
        }

    }

}
