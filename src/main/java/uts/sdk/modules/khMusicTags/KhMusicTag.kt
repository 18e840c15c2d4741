/*
 * Writes title, artist, album and optionally cover art into MP3 or FLAC files via jaudiotagger.
 * Each method reads the file, edits its tag in memory, then commits it back to disk; any exception
 * along the way is swallowed and reported as false.
 */
package uts.sdk.modules.khMusicTags

import java.io.File
import java.io.FileInputStream
import java.nio.file.Files

import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.flac.FlacTag
import org.jaudiotagger.tag.images.StandardArtwork
import org.jaudiotagger.tag.reference.PictureTypes

open class KhMusicTag {

    /**
     * 【mp3】写入完整标签等
     * @param info 要写入的音频文件及标签信息
     * @return 是否成功
    */
    fun writeMp3Tag(info: Tags): Boolean{
        try {
            val audio = AudioFileIO.read(File(info.audio))
            // Creates a default tag when the MP3 has none, so untagged files can still be written.
            val tag = audio.getTagOrCreateAndSetDefault()
            tag.setField(FieldKey.TITLE, info.title)
            tag.setField(FieldKey.ARTIST, info.artist)
            tag.setField(FieldKey.ALBUM, info.album)
            if(info.cover != null){
                val thumbal = File(info.cover as String)
                val artwork = StandardArtwork()
                artwork.setBinaryData(Files.readAllBytes(thumbal.toPath()))
                artwork.setMimeType("image/jpg")
                artwork.setPictureType(PictureTypes.DEFAULT_ID)
                // Removing old artwork first leaves the supplied image as the only picture.
                tag.deleteArtworkField()
                tag.setField(artwork)
            }
            audio.commit()
            return true
        }catch(err:Throwable){
            return false
        }
    }

    /**
     * 【flac】写入完整标签等
     * @param info 要写入的音频文件及标签信息
     * @return 是否成功
    */
    fun writeFlacTag(info: Tags): Boolean{
        try {
            val audio = AudioFileIO.read(File(info.audio))
            // The cast throws for files whose tag is absent or not a FlacTag, which ends in false.
            val tag = audio.getTag() as FlacTag
            tag.setField(FieldKey.TITLE, info.title)
            tag.setField(FieldKey.ARTIST, info.artist)
            tag.setField(FieldKey.ALBUM, info.album)
            if(info.cover != null){
                FileInputStream(info.cover!!).use { thumbal ->
                    val bytes = ByteArray(thumbal.available())
                    thumbal.read(bytes);
                    // Width 200, height 200, depth 24 and the description are fixed values, not
                    // read from the image.
                    tag.setField(tag.createArtworkField(bytes, PictureTypes.DEFAULT_ID, "image/jpg", "KHMD", 200, 200, 24, 0))
                }
            }
            audio.commit()
            return true
        }catch(err:Throwable){
            return false
        }
    }

}
