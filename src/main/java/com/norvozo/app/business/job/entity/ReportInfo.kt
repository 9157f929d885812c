package com.norvozo.app.business.job.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One report category as the report screens pass it on: its key (sent as the report type), its
 * name (value) and its note.
 */
class ReportInfo() : Parcelable {
    var key: String? = null
    var value: String? = null
    var note: String? = null

    private constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        value = parcel.readString()
        note = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(note)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportInfo> {
        override fun createFromParcel(parcel: Parcel): ReportInfo = ReportInfo(parcel)

        override fun newArray(size: Int): Array<ReportInfo?> = arrayOfNulls(size)
    }
}
