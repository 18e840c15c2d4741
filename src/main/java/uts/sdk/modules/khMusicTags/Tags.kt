/*
 * Holds the audio file path and tag text passed to KhMusicTag; cover is optional and, when null,
 * leaves the file's existing artwork untouched.
 */
package uts.sdk.modules.khMusicTags

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class Tags(
    @JsonNotNull audio: String,
    @JsonNotNull title: String,
    @JsonNotNull artist: String,
    @JsonNotNull album: String,
    cover: String? = null,
): UTSObject() {
    @JsonNotNull
    open var audio: String = audio
    @JsonNotNull
    open var title: String = title
    @JsonNotNull
    open var artist: String = artist
    @JsonNotNull
    open var album: String = album
    open var cover: String? = cover

}
