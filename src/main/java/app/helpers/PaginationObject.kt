/*
 * Wraps a list of page numbers; data-class equality compares the lists' contents.
 */
package app.helpers

data class PaginationObject(val arrayList: ArrayList<Int>)
