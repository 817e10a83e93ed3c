/*
 * Wraps an HTML form body and its url so both can pass through a Parcel. Only form can be read
 * from outside the class.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class HtmlForm(val form: String? = null, private val url: String? = null) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(form)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HtmlForm> {
            // Arguments evaluate left to right, so form is read before url, matching the write
            // order.
            override fun createFromParcel(parcel: Parcel) = HtmlForm(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<HtmlForm?> = arrayOfNulls(size)
        }
    }
}
