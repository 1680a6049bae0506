/*
 * A colour pick made of six ints (hue, saturation, intensity, brightness, colour temperature and
 * gm), all defaulting to 0. It is written to and read from a Parcel one field at a time.
 */
package com.veldavio.newwer.module.control.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One picked colour of a light effect, stored in ReqSaveLightEffect.colorEffectPickDataList.
 */
data class LightEffectBean(
    var hue: Int = 0,
    var saturation: Int = 0,
    var intensity: Int = 0,
    var brightness: Int = 0,
    var colorTemperature: Int = 0,
    var gm: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the six ints in constructor order. createFromParcel reads them back by position, so
     * the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hue)
        dest.writeInt(saturation)
        dest.writeInt(intensity)
        dest.writeInt(brightness)
        dest.writeInt(colorTemperature)
        dest.writeInt(gm)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LightEffectBean> {
            override fun createFromParcel(source: Parcel) = LightEffectBean(
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt()
            )

            // Gives an array of nulls for Android to fill.
            override fun newArray(size: Int) = arrayOfNulls<LightEffectBean>(size)
        }
    }
}
