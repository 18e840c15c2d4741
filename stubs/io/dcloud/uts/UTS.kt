// Stand-in for the uni-app runtime's types (io.dcloud.uts), which no registry serves: only what the plugins call.
package io.dcloud.uts

open class UTSArray<T> : ArrayList<T>() {
    fun push(item: T) {
        add(item)
    }

    // as JavaScript's default sort: by each element's string form
    fun sort(): UTSArray<T> {
        sortBy { it.toString() }
        return this
    }
}

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = UTSArray<T>().apply { addAll(items) }

open class UTSObject

open class UTSJSONObject

annotation class JsonNotNull
