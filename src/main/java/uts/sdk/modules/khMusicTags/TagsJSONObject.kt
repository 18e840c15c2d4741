/*
 * JSON shape received from JS; the four lateinit fields must be set before conversion.
 */
package uts.sdk.modules.khMusicTags

import io.dcloud.uts.UTSJSONObject

class TagsJSONObject : UTSJSONObject() {
	lateinit var audio: String
	lateinit var title: String
	lateinit var artist: String
	lateinit var album: String
	var cover: String? = null
}
