/*
 * Maps each thumbnail variant to its image file name and builds image URLs for a video id, either
 * for one variant or for every variant in declaration order.
 */
package com.fennenex.utillibrary.API.Youtube

enum class YoutubeImageFormat(val file: String) {
    KEYFRAME_0("0.jpg"),
    KEYFRAME_1("1.jpg"),
    KEYFRAME_2("2.jpg"),
    KEYFRAME_3("3.jpg"),
    DEFAULT("default.jpg"),
    HQ_DEFAULT("hqdefault.jpg"),
    MQ_DEFAULT("mqdefault.jpg"),
    SD_DEFAULT("sddefault.jpg"),
    MAX_RES_DEFAULT("maxresdefault.jpg");

    fun getUrl(id: String): String {
        // The id is inserted as given, without encoding.
        return "http://img.youtube.com/vi/$id/$file"
    }

    companion object {
        fun getAllUrls(id: String): List<Pair<YoutubeImageFormat, String>> {
            return YoutubeImageFormat.values().map {
                Pair(it, it.getUrl(id))
            }
        }
    }
}
