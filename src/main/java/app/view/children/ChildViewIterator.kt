/*
 * Walks a ViewGroup's children by index and reads childCount live. remove deletes the child last
 * returned and steps back one, so the following next() does not skip a child. Calling remove
 * before next() asks for index -1.
 */
package app.view.children

import android.view.View
import android.view.ViewGroup

class ChildViewIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var position = 0

    override fun hasNext() = position < group.childCount

    override fun next() = group.getChildAt(position++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        group.removeViewAt(--position)
    }
}
