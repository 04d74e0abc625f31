package unnamed

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils

object LogBuffer {
    /**
     * One lock guards both the tag map and the listener list, including while listeners are being
     * called.
     */
    private val lock = Any()
    private val logsByTag = hashMapOf<String, ArrayList<CharSequence>>()
    private val listeners = arrayListOf<LogListener>()
    val logHelper = StopwatchRegistry()


    /**
     * Log Listener for event notifications
     */
    interface LogListener {
        /**
         * This event is triggered when a new entry is made in the log
         */
        fun onEntryAdded(tag: String, text: CharSequence)

        /**
         * This event is triggered when the log tag list changes
         */
        fun onTagsChanged(tags: List<String>)
    }

    /**
     * Logs the message
     */
    @JvmStatic
    fun log(tag: String, msg: CharSequence): Unit = synchronized(lock) {
        if (logsByTag.containsKey(tag)) {
            logsByTag[tag]!!
        } else {
            ArrayList<CharSequence>(500).apply {
                logsByTag[tag] = this
                // Tag listeners are notified before the first entry is stored, so concatText for
                // the new tag is still empty at that moment.
                notifyTagsChanged()
            }
        }
                .apply {
                    add(TextUtils.concat(msg, "\n"))
                    // At 501 entries, subList(250, 501) keeps the newest 251, so the list drops
                    // back to 251 and grows again.
                    if (size > 500) {
                        // The copy is needed because subList is a view of this list, and clear()
                        // would empty it too.
                        val copy = ArrayList(subList(250, size))
                        clear()
                        addAll(copy)
                    }
                    // Listeners get the whole concatenated text of the tag, not only the new
                    // entry.
                    notifyEntryAdded(tag)
                }

    }

    /**
     * Logs the message with a title
     */
    @JvmStatic
    fun logWithTitle(tag: String, title: CharSequence, msg: CharSequence) = log(tag, toSpanned(title, msg))

    /**
     * Registers a listener for log events (new entries and new tags)
     */
    fun addListener(listener: LogListener) = synchronized(lock) {
        // Adding the same listener twice is ignored, so each listener gets one call per event.
        if (!listeners.contains(listener))
            listeners.add(listener)
    }

    /**
     * Notifies that a new entry has been inputted in the log
     */
    fun notifyEntryAdded(tag: String) {
        // Listeners run while the lock is held. Because synchronized is reentrant, a listener can
        // call back into LogBuffer on the same thread.
        synchronized(lock) {
            val tags = concatText(tag)
            listeners.map {
                it.onEntryAdded(tag, tags)
            }
        }
    }

    /**
     * Notifies that the list of tags has changed
     */
    fun notifyTagsChanged() {
        synchronized(lock) {
            val tags = getTags()
            listeners.map {
                it.onTagsChanged(tags)
            }
        }
    }

    /**
     * Removes a tag from the log
     */
    fun removeTag(tag: String) = synchronized(lock) {
        logsByTag.remove(tag)
        notifyTagsChanged()
    }

    /**
     * Gets the tag list
     */
    fun getTags() = synchronized(lock) { ArrayList<String>(logsByTag.keys) }

    /**
     * Gets the text message of the log for a specified key
     */
    fun getText(tag: String) = synchronized(lock) { if (logsByTag.containsKey(tag)) concatText(tag) else "" }

    /**
     * Concatenates all entries in a tag
     */
    fun concatText(tag: String): CharSequence = synchronized(lock) {
        if (logsByTag.containsKey(tag)) {
            TextUtils.concat(*logsByTag[tag]!!.toTypedArray())
        } else {
            ""
        }
    }

    /**
     * Creates an html text, formatting the first argument to bold
     */
    fun toSpanned(title: CharSequence, msg: CharSequence): Spanned {
        val text = "<b>$title</b> $msg"
        // FROM_HTML_MODE_LEGACY on API 24+ keeps the parsing of the older single-argument call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }

    /**
     * Removes the specified listener
     */
    fun removeListener(listener: LogListener): Unit = synchronized(lock) {
        listeners.remove(listener)
    }
}
