/*
 * Backs an expandable menu list in which group titles come from the ordered title list, and each
 * group's child strings are looked up in the detail map by that title. Both row views reuse the
 * recycled row when one is passed in, or inflate a group or item layout otherwise, and then set
 * the row's text. Group rows are bolded and show an up or down arrow for their expanded state,
 * except the group titled "Početna", which shows none. Group and child ids are plain positions.
 */
package app.views.adapters

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.lannonix.R

/**
 * Every position index goes through expandableListTitle, so that list must be non-null before the
 * list view asks for any count or row, or the !! operators throw.
 */
class MenuExpandableListAdapte(
    var context: Context?,
    var expandableListTitle: MutableList<String>?,
    var expandableListDetail: LinkedHashMap<String, List<String>>
) :
    BaseExpandableListAdapter() {
    /**
     * Holds only the title view of the most recently bound group row, because each getGroupView
     * call overwrites it.
     */
    var listTitleTextView: TextView? = null

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any? {
        // Yields null when the title has no entry in the map, and getChildView then shows empty
        // text. A child index past the stored list throws instead.
        return expandableListDetail[expandableListTitle!![listPosition]]?.get(expandedListPosition)
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {
        super.registerDataSetObserver(observer)
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Ids repeat across groups, so child 0 of every group has id 0.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView = convertView
        val expandedListText = getChild(listPosition, expandedListPosition) as String?
        if (convertView == null) {
            val layoutInflater =
                this.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The layout is inflated with no parent, so the layout params declared on its root are
            // not applied.
            convertView = layoutInflater.inflate(R.layout.list_item, null)
        }
        val expandedListTextView = convertView!!
            .findViewById<View>(R.id.expandedListItem) as TextView
        expandedListTextView.text = expandedListText
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // A title missing from the map, or a null title list, makes the !! throw instead of
        // returning zero. For example, with titles [A, B] and a map holding only A,
        // getChildrenCount(1) throws.
        return this.expandableListTitle?.let {
            this.expandableListDetail[it[listPosition]]?.size
        }!!
    }

    override fun getGroup(listPosition: Int): Any {
        return this.expandableListTitle!![listPosition]
    }

    override fun getGroupCount(): Int {
        return this.expandableListTitle!!.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView = convertView
        val listTitle = getGroup(listPosition) as String
        if (convertView == null) {
            val layoutInflater = this.context!!
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.list_group, null)
        }
        this.listTitleTextView = convertView!!.findViewById<View>(R.id.listTitle) as TextView
        if (this.listTitleTextView != null) {
            this.listTitleTextView!!.setTypeface(null, Typeface.BOLD)
            this.listTitleTextView!!.text = listTitle
            // Rows are recycled, so the drawable is cleared explicitly to drop an arrow left over
            // from another group. The match is exact, and any other spelling still gets an arrow.
            if (listTitle == "Početna") {
                this.listTitleTextView!!.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            } else {
                this.listTitleTextView!!.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        this.context!!,
                        if (isExpanded) R.drawable.arrow_up_white else R.drawable.arrow_down
                    ),
                    null
                )
            }
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
