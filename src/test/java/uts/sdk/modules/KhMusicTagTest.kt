/*
 * Tests KhMusicTagByJs on real MP3 and FLAC files copied into a temporary folder, reading the
 * written tags back through jaudiotagger. writes() copies the resource, applies the writer twice
 * and checks that the second write's values are the ones stored. No Robolectric runner is used
 * here.
 */
package uts.sdk.modules

import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import uts.sdk.modules.khMusicTags.KhMusicTagByJs
import uts.sdk.modules.khMusicTags.TagsJSONObject

class KhMusicTagTest {
    @get:Rule val tmp = TemporaryFolder()
    val js = KhMusicTagByJs()
    val cover = File("src/test/resources/c.jpg")

    /**
     * The qualified this@KhMusicTagTest is needed because TagsJSONObject has its own cover
     * property, which would shadow the test's cover file inside apply.
     */
    fun info(audio: File, title: String) = TagsJSONObject().apply {
        this.audio = audio.path; this.title = title; artist = "A"; album = "B"; this.cover = this@KhMusicTagTest.cover.path
    }

    fun writes(name: String, write: (TagsJSONObject) -> Boolean) {
        // The copy keeps the resource unchanged, and TemporaryFolder removes it after each test.
        val audio = File("src/test/resources/$name").copyTo(tmp.root.resolve(name))
        // After writing T1 and then T2, the title must read T2 and exactly one artwork must
        // remain, so a second write replaces fields and artwork instead of adding to them.
        assertTrue(write(info(audio, "T1")) && write(info(audio, "T2")))
        val tag = AudioFileIO.read(audio).tag
        assertEquals(listOf("T2", "A", "B"), listOf(FieldKey.TITLE, FieldKey.ARTIST, FieldKey.ALBUM).map(tag::getFirst))
        assertEquals(1, tag.artworkList.size)
        assertArrayEquals(cover.readBytes(), tag.firstArtwork.binaryData)
    }

    @Test fun writesMp3() = writes("a.mp3", js::writeMp3TagByJs)

    @Test fun writesFlac() = writes("a.flac", js::writeFlacTagByJs)

    @Test fun falseOnFileThatIsNotAudio() {
        // Text content behind an audio extension must make both writers return false rather than
        // throw; the FLAC writer gets a copy named a.flac.
        val text = tmp.newFile("a.mp3").apply { writeText("text") }
        assertFalse(js.writeMp3TagByJs(info(text, "T")))
        assertFalse(js.writeFlacTagByJs(info(text.copyTo(tmp.root.resolve("a.flac")), "T")))
    }
}
