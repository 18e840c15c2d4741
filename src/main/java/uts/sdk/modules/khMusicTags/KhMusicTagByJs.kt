/*
 * Converts JS-side tag objects into Tags before delegating; an unset lateinit field throws here,
 * outside the write methods' catch.
 */
package uts.sdk.modules.khMusicTags

/*
    供 JS 调用的封装
*/
class KhMusicTagByJs: KhMusicTag(){

    fun writeMp3TagByJs(info: TagsJSONObject): Boolean{
        return this.writeMp3Tag(Tags(info.audio, info.title, info.artist, info.album, info.cover))
    }
    
    fun writeFlacTagByJs(info: TagsJSONObject): Boolean{
        return this.writeFlacTag(Tags(info.audio, info.title, info.artist, info.album, info.cover))
    }

}
