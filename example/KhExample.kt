// The example: plays the uni-app host's part under Robolectric, creating both plugins and calling them,
// one call a line of the file that -Dcalls names: a JSON array of the method's name and its arguments.
package uts.sdk.modules

import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.khFile.KhFileByJs
import uts.sdk.modules.khMusicTags.KhMusicTagByJs
import uts.sdk.modules.khMusicTags.TagsJSONObject

/**
 * The Robolectric runner gives the plugins Android classes under a plain JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class KhExample {
    /**
     * The logger is kept in a field because java.util.logging holds loggers weakly, so a level set
     * on an unreferenced logger can be lost after garbage collection.
     */
    val log: Logger = Logger.getLogger("org.jaudiotagger").apply { level = Level.WARNING }

    @Test fun run() {
        val plugins = listOf(KhFileByJs(), KhMusicTagByJs())
        // Without -Dcalls the File constructor gets null and throws NullPointerException; blank
        // lines are skipped.
        File(System.getProperty("calls")).readLines().filter { it.isNotBlank() }.forEach { line ->
            val call = JSONArray(line)
            // The first plugin with a public method of that name and of arity equal to the array
            // length minus one wins; if none matches, firstNotNullOf throws and the run stops. For
            // example, ["getListByJs", "/M/", 0] matches a two-parameter getListByJs.
            val (plugin, method) = plugins.firstNotNullOf { plugin ->
                plugin.javaClass.methods.find { it.name == call.getString(0) && it.parameterCount == call.length() - 1 }?.let { plugin to it }
            }
            val args = method.parameterTypes.mapIndexed { i, type -> argument(type, call.get(i + 1)) }
            // A failure inside the plugin arrives wrapped in InvocationTargetException, so its
            // cause is printed.
            val result = runCatching { method.invoke(plugin, *args.toTypedArray()) }.getOrElse { "error: ${it.cause ?: it}" }
            println("$line -> $result")
        }
    }

    /**
     * A Number parameter gets the JSON value as it is; a JSON object becomes a TagsJSONObject;
     * anything else becomes its string form.
     */
    fun argument(type: Class<*>, value: Any): Any = when {
        type == Number::class.java -> value
        value is JSONObject -> TagsJSONObject().apply {
            audio = value.getString("audio")
            title = value.getString("title")
            artist = value.getString("artist")
            album = value.getString("album")
            // cover may be absent and then stays null, but a missing audio, title, artist or album
            // throws JSONException outside runCatching, which stops the run.
            cover = value.optString("cover", null)
        }
        else -> value.toString()
    }
}
