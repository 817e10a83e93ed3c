/*
 * Carries the result of validating a post-ad step: status, step name, next step type, field
 * errors, an optional draft id and an edit-mode flag. It is written to and rebuilt from a Parcel
 * field by field, with the error list stored as a count followed by each error's own fields.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.aldenex.DomainModel

class PostAdNextStepInfo(
    val draftId: String? = null,
    val status: ValidationStatus,
    val step: String,
    val nextStepType: StepType,
    val errors: List<ValidationError> = emptyList(),
    val isEditMode: Boolean = false
) : DomainModel {

    constructor(parcel: Parcel) : this(
        draftId = parcel.readString(),
        status = ValidationStatus.valueOf(parcel.readString()!!),
        step = parcel.readString()!!,
        nextStepType = StepType.valueOf(parcel.readString()!!),
        errors = mutableListOf<ValidationError>().apply {
            // Reads the count written before the errors; for example, 2 means two ValidationError
            // records follow, each read by the ValidationError companion.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ValidationError.createFromParcel(parcel))
            }
        },
        isEditMode = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(draftId)
        parcel.writeString(status.name)
        parcel.writeString(step)
        parcel.writeString(nextStepType.name)
        parcel.writeInt(errors.size)
        for (error in errors) {
            error.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isEditMode) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostAdNextStepInfo> {
            override fun createFromParcel(parcel: Parcel): PostAdNextStepInfo {
                return PostAdNextStepInfo(parcel)
            }

            override fun newArray(size: Int): Array<PostAdNextStepInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
