/*
 * Provides Android logging at four levels that stays silent until enabled is set. Each call tags
 * its message with the class of the object passed in.
 */
package app.log

import android.util.Log

/**
 * debug log
 */
object DebugLog {
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun debug(o: Any, message: String?): Unit {
        // When disabled, the method returns before computing the tag, so disabled logging costs
        // only this check.
        if (!enabled) return
        val tag = this.classTag(o)
        if (enabled) Log.d(tag, message)
    }

    @JvmStatic
    fun error(o: Any, message: String?): Unit {
        if (!enabled) return
        val tag = this.classTag(o)
        if (enabled) Log.e(tag, message)
    }

    @JvmStatic
    fun info(o: Any, message: String?): Unit {
        if (!enabled) return
        val tag = this.classTag(o)
        if (enabled) Log.i(tag, message)
    }

    @JvmStatic
    fun warn(o: Any, message: String?): Unit {
        if (!enabled) return
        val tag = this.classTag(o)
        if (enabled) Log.w(tag, message)
    }

    /**
     * Returns the text after the last dot, for example app.bus.data.BusQueryHolder gives
     * BusQueryHolder; a null object gives a fixed placeholder tag.
     */
    fun classTag(o: Any?): String {
        if (o == null) return "obj == null"
        val name = o.javaClass.name
        val split = name.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return split[split.size - 1]
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
