/*
 * Stores a video's id, cloudinaryId, duration and MP4 and MOV addresses as a Realm object that
 * Gson can also fill from JSON. Every field is private and nullable; there are setters for all
 * five fields but getters only for cloudinaryId and videoMp4.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin also generates the no-arg constructor that Realm needs.
 */
open class VideoApp(
    @SerializedName("id")
    private var id: String? = null,

    @SerializedName("cloudinary_id")
    private var cloudinaryId: String? = null,

    @SerializedName("duration")
    private var duration: Double? = 0.0,

    @SerializedName("video_mp4")
    private var videoMp4: String? = null,

    @SerializedName("video_mov")
    private var videoMov: String? = null
) : RealmObject() {

    fun setId(id: String?) {
        this.id = id
    }

    fun getCloudinaryId(): String? {
        return cloudinaryId
    }

    fun setCloudinaryId(cloudinaryId: String?) {
        this.cloudinaryId = cloudinaryId
    }

    fun setDuration(duration: Double?) {
        this.duration = duration
    }

    fun getVideoMp4(): String? {
        return videoMp4
    }

    fun setVideoMp4(videoMp4: String?) {
        this.videoMp4 = videoMp4
    }

    fun setVideoMov(videoMov: String?) {
        this.videoMov = videoMov
    }
}
