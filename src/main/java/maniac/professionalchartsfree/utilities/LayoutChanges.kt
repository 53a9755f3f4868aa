package maniac.professionalchartsfree.utilities

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import maniac.professionalchartsfree.R

/* Contains util methods that are use for
* modifying layouts based upon the requirements
* */
object LayoutChanges {

    /**
     * To change the view height which in my case is collapsed or expanded
     * @param [Context],[View],[ImageView]
     */
    @JvmStatic
    fun changeHeight(context: Context, view: View, imageView: ImageView?) {
        // Getting the dimension as a float and calling toInt truncates it; the same conversion is
        // used when collapsing, so the heights compare equal. Any other height, including an
        // unmeasured 0, is treated as expanded and collapses.
        if (view.height == context.resources.getDimension(R.dimen.collapsed_height).toInt()) {
            // imageView must not be null here despite the nullable parameter; a null throws
            // NullPointerException.
            expand(context, view, imageView!!)
        } else {
            collapse(
                context,
                view,
                context.resources.getDimension(R.dimen.collapsed_height).toInt(),
                imageView!!
            )
        }
    }

    /**
     * To expand the view layout
     * @param [Context],[View],[ImageView]
     */
    @JvmStatic
    fun expand(context: Context, view: View, imageView: ImageView) {
        imageView.setImageDrawable(context.resources.getDrawable(R.drawable.ic_arrow_down))
        // The view must sit inside a ConstraintLayout, or this cast throws ClassCastException.
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = lp
    }

    /**
     * To shrink the view layout
     * @param [Context],[View],[Int], [ImageView]
     */
    @JvmStatic
    fun collapse(context: Context, view: View, height: Int, imageView: ImageView) {
        imageView.setImageDrawable(context.resources.getDrawable(R.drawable.ic_arrow_right))
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        // The height parameter is not used; the height is read from the collapsed_height dimension
        // again.
        lp.height = context.resources.getDimension(R.dimen.collapsed_height).toInt()
        view.layoutParams = lp
    }

}
